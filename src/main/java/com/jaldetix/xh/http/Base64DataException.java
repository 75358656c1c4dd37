/*
 * An IOException subtype that carries only a detail message.
 */
package com.jaldetix.xh.http;

import java.io.IOException;

public class Base64DataException extends IOException {
    public Base64DataException(String detailMessage) {
        super(detailMessage);
    }
}
