/*
 * Tracking request for efunTrackingEvent that holds one event name, null until it is set.
 */
package com.talnora.sdk.entrance.entity;

public class EfunTrackingEventEntity {
    private String event;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
