/*
 * Implementers supply their value as a byte array through getEscapedJsonValue.
 */
package com.jaldetix.xh.http;

public interface JsonValueInterface {
    byte[] getEscapedJsonValue();
}
