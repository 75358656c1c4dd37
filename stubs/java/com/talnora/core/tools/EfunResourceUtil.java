// Stand-in for the publisher SDK's resource helper: looks up the app's string resources by name.
package com.talnora.core.tools;

import android.content.Context;

public class EfunResourceUtil {

    /** The id of the app's string of that name, 0 when there is none. */
    public static int findStringIdByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    /** The app's string of that name, "" when there is none. */
    public static String findStringByName(Context context, String name) {
        int id = findStringIdByName(context, name);
        return id == 0 ? "" : context.getString(id);
    }
}
