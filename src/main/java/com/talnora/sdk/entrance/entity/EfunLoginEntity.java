package com.talnora.sdk.entrance.entity;

/**
 * Login request: the inherited callback plus a showNotice flag, passed to efunLogin.
 */
public class EfunLoginEntity extends EfunBaseEntity {
    private boolean showNotice;

    public void setShowNotice(boolean showNotice) {
        this.showNotice = showNotice;
    }
}
