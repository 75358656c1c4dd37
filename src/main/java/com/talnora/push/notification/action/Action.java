package com.talnora.push.notification.action;

/**
 * Marks a push request.
 */
public interface Action {
}
