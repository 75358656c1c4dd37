// Stand-in for the publisher's Facebook share: the share goes to the device's share screen, started
// for result with request code 2; a share screen answers result code 10000 when shared.
package com.talnora.facebook.share.activity;

import android.app.Activity;
import android.content.Intent;

public class EfunFacebookCommonUtil {
    public static final int REQUEST_CODE_SHARE = 2;

    public static void efunFacebookShare(Activity activity, String link, String picture, String name,
                                         String caption, String description) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, link);
        intent.putExtra(Intent.EXTRA_SUBJECT, name);
        intent.putExtra("picture", picture);
        intent.putExtra("caption", caption);
        intent.putExtra("description", description);
        activity.startActivityForResult(intent, REQUEST_CODE_SHARE);
    }
}
