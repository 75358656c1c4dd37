// Stand-in for the publisher SDK's bean of the game's service addresses.
package com.talnora.core.beans;

public class UrlBean {
    private final String preferredUrl;
    private final String spareUrl;

    public UrlBean(String preferredUrl, String spareUrl) {
        this.preferredUrl = preferredUrl;
        this.spareUrl = spareUrl;
    }
}
