/*
 * Links login-style requests to one observable response through static fields. Constructing a
 * Request or Response stores it as the current one, so the newest of each is the one used.
 * Subclasses implement sdkRequest and sdkClauseContent. sdkNotifyChange writes a result code and
 * then copies the current request's type and values into the response, which notifies its
 * Observers. A login listener is also held statically for callers to set and read.
 */
package com.talnora.os.control;

import android.content.Context;

import com.talnora.core.tools.EfunStringUtil;
import com.talnora.os.constant.AppUiConfiguration;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

import java.util.Observable;

public abstract class SdkManager {
    /**
     * Static, so every SdkManager subclass and caller shares the same current request, response
     * and listener.
     */
    private static Request mRequest;
    private static Response mResponse;
    private static OnEfunLoginListener mEfunLoginListener;

    public static OnEfunLoginListener getEfunLoginListener() {
        return mEfunLoginListener;
    }


    public static void setEfunLoginListener(OnEfunLoginListener efunLoginListener) {
        mEfunLoginListener = efunLoginListener;
    }

    public abstract String sdkClauseContent(Context context);

    public abstract void sdkRequest(Context activity, Request request);


    /**
     * Does nothing until both a Request and a Response have been constructed. Example: after new
     * Request().setRequestType(REQUEST_LOGIN_EFUN) and a Response with an observer,
     * sdkNotifyChange("x") sets code "x" and status 1, then notifies the observers.
     */
    public void sdkNotifyChange(String content) {
        if (mResponse != null && mRequest != null) {
            // The code is set before setStatus, so observers notified from setStatus already see
            // the new code.
            mResponse.setCode(content);
            mResponse.setStatus(mRequest.getRequestType(), mRequest.getContentValues());
        }
    }

    /**
     * 返回数据类
     */
    public static class Response extends Observable {
        /**
         * Stays -1 until the first setStatus call; no request type constant uses -1.
         */
        private int status = -1;
        private String code;

        private String[] inputs;


        public Response() {
            // Registers this object as the response that sdkNotifyChange updates, replacing any
            // earlier one.
            SdkManager.mResponse = this;
        }


        public int getStatus() {
            return status;
        }

        /**
         * Returns this same object; no new Response is created.
         */
        public Response newstance() {
            return this;
        }


        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String[] getInputs() {
            return inputs;
        }

        public void setStatus(int status, String[] inputs) {
            this.status = status;
            this.inputs = inputs;
            // Observable.notifyObservers does nothing unless setChanged has marked the object
            // changed.
            setChanged();
            notifyObservers();
        }


    }

    /**
     * 请求数据类
     */
    public static class Request {
        /**
         * These values become the Response status that observers receive.
         */
        public static final int REQUEST_LOGIN_EFUN = 1;
        public static final int REQUEST_LOGIN_MAC = 2;
        public static final int REQUEST_LOGIN_FACEBOOK = 3;
        public static final int REQUEST_LOGIN_GOOGLE = 5;
        public static final int REQUEST_LOGIN_TWITTER = 6;
        public static final int REQUEST_REGISTER = 7;
        public static final int REQUEST_RESET_PASSWORD = 8;
        public static final int REQUEST_RETRIEVE_PASSWORD = 9;
        public static final int REQUEST_BIND_MAC = 10;
        public static final int REQUEST_BIND_FACEBOOK = 11;
        public static final int REQUEST_BACK = 12;
        private String[] contentValues;
        private String language;
        private int requestType;

        public Request() {
            // The newest Request replaces any earlier one as the source for sdkNotifyChange.
            SdkManager.mRequest = this;
        }

        public Request setContentValues(String[] contentValues) {
            this.contentValues = contentValues;
            return this;
        }

        public String[] getContentValues() {
            return this.contentValues;
        }

        public Request setRequestType(int requestType) {
            this.requestType = requestType;
            return this;
        }

        public int getRequestType() {
            return this.requestType;
        }

        public String getLanguage() {
            return this.language;
        }

    }


    /**
     * 获取用户名
     *
     * @param context
     * @param userName
     * @return
     */
    public String getUserName(Context context, String userName) {
        String prefixName = AppUiConfiguration.getPrefixName(context);
        // Example: prefix "ab" and user "123" give "ab123"; a null or empty prefix returns the
        // user name unchanged.
        if (prefixName == null || EfunStringUtil.isEmpty(prefixName)) {
            return userName;
        }
        return prefixName + userName;
    }


}
