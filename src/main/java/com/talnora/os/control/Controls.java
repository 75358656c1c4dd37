/*
 * Holds one shared instance with a login type and an assigned language. The language can be read
 * back and reset to null, which the tests do before each launch.
 */
package com.talnora.os.control;

/**
 * Process-wide SDK state set at login.
 */
public class Controls {
    private static final Controls INSTANCE = new Controls();
    private int platformLoginType;
    private String assignLanguage;

    public static Controls instance() {
        return INSTANCE;
    }

    public void setPlatformLoginType(int platformLoginType) {
        this.platformLoginType = platformLoginType;
    }

    public String getAssignLanguage() {
        return assignLanguage;
    }

    public void setAssignLanguage(String assignLanguage) {
        this.assignLanguage = assignLanguage;
    }
}
