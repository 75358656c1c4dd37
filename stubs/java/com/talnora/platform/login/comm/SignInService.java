// Stand-in for the publisher's sign-in server: accounts are kept on this device, each with a user
// id fixed on its first login, and every login is signed with the app key as the server does.
package com.talnora.platform.login.comm;

import android.content.Context;
import android.content.SharedPreferences;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.platform.login.comm.bean.LoginParameters;

public class SignInService {
    public static final String CODE_SUCCESS = "1000";
    public static final String CODE_REFUSED = "1001";
    private static final long FIRST_USER_ID = 10001;

    /**
     * Code 1000 with the account's user id, the time now and sign = upper-case
     * MD5(appKey + userId + timestamp); an empty account or password gets 1001 and no sign.
     */
    public static LoginParameters login(Context context, String account, String password) {
        LoginParameters parameters = new LoginParameters();
        if (EfunStringUtil.isEmpty(account) || EfunStringUtil.isEmpty(password)) {
            parameters.setCode(CODE_REFUSED);
            return parameters;
        }
        SharedPreferences accounts = context.getSharedPreferences("efun_sign_in", Context.MODE_PRIVATE);
        long userId = accounts.getLong(account, 0);
        if (userId == 0) {
            userId = FIRST_USER_ID + accounts.getAll().size();
            accounts.edit().putLong(account, userId).commit();
        }
        long timestamp = System.currentTimeMillis();
        parameters.setCode(CODE_SUCCESS);
        parameters.setUserId(userId);
        parameters.setTimestamp(timestamp);
        parameters.setSign(EfunStringUtil.toMd5(EfunResConfiguration.getAppKey(context) + userId + timestamp, false));
        return parameters;
    }
}
