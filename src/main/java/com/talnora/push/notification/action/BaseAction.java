/*
 * Posts a parameter map to a primary base URL joined with the endpoint name held in DomianSuffix,
 * and falls back to a spare base URL when the primary is unset or returns nothing. Subclasses set
 * the endpoint name and both URLs before calling httpRequest.
 */
package com.talnora.push.notification.action;

import android.text.TextUtils;
import android.util.Log;

import com.talnora.core.http.HttpRequest;
import com.talnora.core.tools.EfunLogUtil;

import java.util.Map;

/**
 * 请求基类
 */
public abstract class BaseAction implements Action {

    protected String DomianSuffix = "";// 接口名称
    protected String prefUrl;
    protected String spareUrl;

    /**
     * 获取接口名称
     */
    public String getDomianSuffix() {
        return DomianSuffix;
    }

    /**
     * 设置接口名称
     */
    public void setDomianSuffix(String domianSuffix) {
        DomianSuffix = domianSuffix;
    }

    public String getPrefUrl() {
        return prefUrl;
    }

    public void setPrefUrl(String prefUrl) {
        this.prefUrl = prefUrl;
    }

    public String getSpareUrl() {
        return spareUrl;
    }

    public void setSpareUrl(String spareUrl) {
        this.spareUrl = spareUrl;
    }

    /**
     * 请求
     * <p>
     * 根据地址，请求数据
     *
     * @param map 请求参数
     */
    protected String httpRequest(Map<String, String> map) {
        String result = "";
        // A null or empty map returns null without any request, while a map with neither URL set
        // returns the empty string.
        if (map == null || map.isEmpty()) {
            return null;
        }
        Log.d("efun", "map:" + map.toString());
        EfunLogUtil.logD("prefUrl:" + prefUrl);
        EfunLogUtil.logD("spareUrl:" + spareUrl);

        // 首先请求主地址，如果没有获取到数据，再请求备份地址
        if (!TextUtils.isEmpty(prefUrl)) {
            if (!prefUrl.endsWith("/")) {
                // The slash is written back into the field, so later calls reuse it; a base of "a"
                // with suffix "b" posts to "a/b".
                prefUrl += "/";
            }
            result = HttpRequest.post(prefUrl + DomianSuffix, map);
        }
        // The spare URL is tried whenever the primary result is empty or null, including when the
        // primary was never set.
        if (TextUtils.isEmpty(result) && !TextUtils.isEmpty(spareUrl)) {
            if (!spareUrl.endsWith("/")) {
                spareUrl += "/";
            }
            result = HttpRequest.post(spareUrl + DomianSuffix, map);
        }
        Log.d("efun", "push result:" + result);
        return result;
    }
}
