// Stand-in for the publisher's Facebook-invite callbacks.
package com.talnora.invite.listener;

public class FbInviteFeedCallback {
    public interface EfunFBCallBack {
        void closeFbInvite();
    }
}
