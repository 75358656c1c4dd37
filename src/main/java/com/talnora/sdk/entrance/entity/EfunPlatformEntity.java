package com.talnora.sdk.entrance.entity;

/**
 * A role entity extended with a server name and an int platform status; it is the argument of
 * efunShowPlatform and efunPlatformByStatu.
 */
public class EfunPlatformEntity extends EfunRoleEntity {
    private String serverName;
    private int platformStatu;

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public int getPlatformStatu() {
        return platformStatu;
    }

    public void setPlatformStatu(int platformStatu) {
        this.platformStatu = platformStatu;
    }
}
