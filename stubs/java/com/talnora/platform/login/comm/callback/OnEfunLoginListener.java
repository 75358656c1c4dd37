// Stand-in for the publisher SDK's login listener: the game receives the login result here.
package com.talnora.platform.login.comm.callback;

import com.talnora.core.callback.EfunCallBack;
import com.talnora.platform.login.comm.bean.LoginParameters;

public interface OnEfunLoginListener extends EfunCallBack {
    void onFinishLoginProcess(LoginParameters loginParameters);
}
