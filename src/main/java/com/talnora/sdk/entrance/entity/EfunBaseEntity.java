package com.talnora.sdk.entrance.entity;

import com.talnora.core.callback.EfunCallBack;

/**
 * Base of the entities that carry the game's callback to the SDK.
 */
public class EfunBaseEntity {
    private EfunCallBack efunCallBack;

    public EfunCallBack getEfunCallBack() {
        return efunCallBack;
    }

    public void setEfunCallBack(EfunCallBack efunCallBack) {
        this.efunCallBack = efunCallBack;
    }
}
