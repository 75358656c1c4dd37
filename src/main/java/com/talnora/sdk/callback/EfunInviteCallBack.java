package com.talnora.sdk.callback;

import android.os.Bundle;

import com.talnora.core.callback.EfunCallBack;

/**
 * Game callback the SDK calls when an invitation closes, passing a Bundle.
 */
public interface EfunInviteCallBack extends EfunCallBack {
    void onCloseInvite(Bundle bundle);
}
