package com.talnora.sdk.entrance.constant;

/**
 * Payment type stored in EfunPayEntity; only Google payment is defined.
 */
public enum EfunPayType {
    PAY_GOOGLE
}
