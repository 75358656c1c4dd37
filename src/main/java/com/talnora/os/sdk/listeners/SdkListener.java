/*
 * Answers the login page's requests. A login request calls the sign-in service with the account
 * and password. A back request builds parameters that carry CODE_BACK. Any other type is ignored.
 * For a login or back request, the code goes to sdkNotifyChange and the parameters go to the
 * game's login listener.
 */
package com.talnora.os.sdk.listeners;

import android.content.Context;

import com.talnora.os.control.SdkManager;
import com.talnora.platform.login.comm.SignInService;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.xh.se.R;

/**
 * SdkManager's implementation: asks the sign-in service and hands each result to the login page
 * and to the game's login listener.
 */
public class SdkListener extends SdkManager {
    public static final String CODE_BACK = "1101";
    /**
     * These fields are static, so the values from a successful login stay for the whole process
     * until the next success overwrites them.
     */
    public static String plat_userName;
    public static String plat_sign;
    public static String plat_timeStamp;
    public static String plat_loginType;

    @Override
    public String sdkClauseContent(Context context) {
        return context.getString(R.string.efun_clause);
    }

    @Override
    public void sdkRequest(Context activity, Request request) {
        LoginParameters parameters;
        if (request.getRequestType() == Request.REQUEST_LOGIN_EFUN) {
            String[] values = request.getContentValues();
            // values[0] is the account and values[1] the password, the order in which
            // PageContainer builds them.
            parameters = SignInService.login(activity, values[0], values[1]);
            if (SignInService.CODE_SUCCESS.equals(parameters.getCode())) {
                plat_userName = values[0];
                plat_sign = parameters.getSign();
                plat_timeStamp = String.valueOf(parameters.getTimestamp());
                plat_loginType = "efun";
            }
        } else if (request.getRequestType() == Request.REQUEST_BACK) {
            parameters = new LoginParameters();
            parameters.setCode(CODE_BACK);
        } else {
            // Unknown request types return here without notifying anyone or calling the listener.
            return;
        }
        sdkNotifyChange(parameters.getCode());
        getEfunLoginListener().onFinishLoginProcess(parameters);
    }
}
