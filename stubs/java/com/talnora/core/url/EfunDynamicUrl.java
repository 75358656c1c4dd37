// Stand-in for the publisher's dynamic-domain service: there is no domain server here, so the
// lookup answers with the addresses it was given.
package com.talnora.core.url;

import android.content.Context;

import com.talnora.core.beans.UrlBean;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.impl.EfunDynamicUrlCmd;

public class EfunDynamicUrl {

    public static void initDynamicUrl(Context context, String gameCode, String preferredUrl, String spareUrl,
                                      EfunCommandCallBack callBack) {
        callBack.cmdCallBack(new EfunDynamicUrlCmd(new UrlBean(preferredUrl, spareUrl)));
    }
}
