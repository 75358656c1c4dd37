/*
 * The login screen creates an SdkListener and registers itself as an observer of a
 * SdkManager.Response. In update, the response's code decides the outcome: success finishes the
 * page, and any other code is shown in a refusal message. Clicking login sends the account, first
 * passed through getUserName, and the password as a login request. Pressing back sends a back
 * request, then finishes.
 */
package com.talnora.os.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talnora.os.control.SdkManager;
import com.talnora.os.sdk.listeners.SdkListener;
import com.talnora.platform.login.comm.SignInService;
import com.talnora.xh.se.R;

import java.util.Observable;
import java.util.Observer;

/**
 * The login page: sends the account and password through SdkListener and closes once the login
 * succeeds; any other answer is shown on the page.
 */
public class PageContainer extends Activity implements Observer, View.OnClickListener {
    private SdkManager sdkManager;
    private SdkManager.Response response;
    private EditText account;
    private EditText password;
    private TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.efun_page_container);
        account = (EditText) findViewById(R.id.efun_account);
        password = (EditText) findViewById(R.id.efun_password);
        message = (TextView) findViewById(R.id.efun_message);
        sdkManager = new SdkListener();
        response = new SdkManager.Response();
        response.addObserver(this);
        ((TextView) findViewById(R.id.efun_clause)).setText(sdkManager.sdkClauseContent(this));
        findViewById(R.id.efun_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The account goes first and the password second, the order SdkListener reads them in.
        String[] values = {sdkManager.getUserName(this, account.getText().toString()), password.getText().toString()};
        sdkManager.sdkRequest(this, new SdkManager.Request()
                .setRequestType(SdkManager.Request.REQUEST_LOGIN_EFUN).setContentValues(values));
    }

    @Override
    public void onBackPressed() {
        sdkManager.sdkRequest(this, new SdkManager.Request().setRequestType(SdkManager.Request.REQUEST_BACK));
        // The back request runs before finish, so the listener hears of the back while the page is
        // still open.
        finish();
    }

    @Override
    public void update(Observable observable, Object data) {
        String code = response.getCode();
        if (SignInService.CODE_SUCCESS.equals(code)) {
            finish();
        } else {
            message.setText(getString(R.string.efun_login_refused, code));
        }
    }

    @Override
    protected void onDestroy() {
        // The observer is removed before the page is torn down, so the response can no longer call
        // update on a destroyed activity.
        response.deleteObserver(this);
        super.onDestroy();
    }
}
