// Stand-in for the publisher's Facebook invite (a sign-in service not rebuilt here): records the
// invite it is asked for, then closes, as the invite page does when the player leaves it.
package com.talnora.invite.entry;

import android.content.Context;

import com.talnora.invite.listener.FbInviteFeedCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EfunFBInviteEntry {
    public static final List<List<String>> invites = new ArrayList<List<String>>();

    public static void startFbInvite(Context context, String userId, String language, String roleId, String roleName,
                                     String serverCode, String platUserName,
                                     FbInviteFeedCallback.EfunFBCallBack callBack) {
        invites.add(Arrays.asList(userId, language, roleId, roleName, serverCode, platUserName));
        callBack.closeFbInvite();
    }
}
