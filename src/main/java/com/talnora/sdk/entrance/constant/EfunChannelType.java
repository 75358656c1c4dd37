package com.talnora.sdk.entrance.constant;

/**
 * Channel choice passed to efunChannelType; the only constant is the Google channel.
 */
public enum EfunChannelType {
    CHANNEL_GOOGLE
}
