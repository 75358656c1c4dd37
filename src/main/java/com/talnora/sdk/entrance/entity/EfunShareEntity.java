/*
 * Share request for efunShare: link URL and name, picture URL, caption, description and share
 * type, plus the game's callback from EfunBaseEntity. Each field is null until it is set. The
 * caption has a getter but no setter, and shareType has a setter but no getter.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.sdk.entrance.constant.EfunShareType;

public class EfunShareEntity extends EfunBaseEntity {
    private String shareLinkUrl;
    private String shareLinkName;
    private String sharePictureUrl;
    private String shareCaption;
    private String shareDescrition;
    private EfunShareType shareType;

    public String getShareLinkUrl() {
        return shareLinkUrl;
    }

    public void setShareLinkUrl(String shareLinkUrl) {
        this.shareLinkUrl = shareLinkUrl;
    }

    public String getShareLinkName() {
        return shareLinkName;
    }

    public void setShareLinkName(String shareLinkName) {
        this.shareLinkName = shareLinkName;
    }

    public String getSharePictureUrl() {
        return sharePictureUrl;
    }

    public void setSharePictureUrl(String sharePictureUrl) {
        this.sharePictureUrl = sharePictureUrl;
    }

    public String getShareCaption() {
        return shareCaption;
    }

    public String getShareDescrition() {
        return shareDescrition;
    }

    public void setShareDescrition(String shareDescrition) {
        this.shareDescrition = shareDescrition;
    }

    public void setShareType(EfunShareType shareType) {
        this.shareType = shareType;
    }
}
