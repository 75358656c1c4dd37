package com.talnora.sdk.callback;

import android.os.Bundle;

import com.talnora.core.callback.EfunCallBack;

/**
 * Game callback with one method for a share that succeeds and one for a share that fails, each
 * given a Bundle.
 */
public interface EfunShareCallback extends EfunCallBack {
    void onShareSuccess(Bundle bundle);

    void onShareFail(Bundle bundle);
}
