package com.talnora.sdk.entrance.constant;

/**
 * Share type set on EfunShareEntity; the only constant is Facebook sharing.
 */
public enum EfunShareType {
    EFUN_SHARE_FACEBOOK
}
