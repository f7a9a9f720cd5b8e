// Stand-in for the maker's SDK (bafenyilib) remote configuration. There is no server: a
// parameter is the caller's default unless it was set locally (setOtherParams, stored in
// PreferenceUtil); the more-app pictures are null unless set.
package com.bafenyi.zh.bafenyilib.config;

import android.text.TextUtils;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BFYConfig {
    private static final String PARAM = "bfy_param_";
    private static final String PICS = "bfy_moreAppPics";

    public static String getOtherParamsForKey(String key, String defaultValue) {
        return PreferenceUtil.getString(PARAM + key, defaultValue);
    }

    /** Sets a remote parameter locally (for tests and local setups). */
    public static void setOtherParams(String key, String value) {
        PreferenceUtil.put(PARAM + key, value);
    }

    public static String getAdServer() {
        return getOtherParamsForKey("adServer", "tt");
    }

    public static ArrayList<String> getMoreAppPics() {
        String pics = PreferenceUtil.getString(PICS, null);
        return pics == null ? null : TextUtils.isEmpty(pics) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(pics.split("\n")));
    }

    /** Sets the more-app picture urls locally. */
    public static void setMoreAppPics(List<String> urls) {
        PreferenceUtil.put(PICS, TextUtils.join("\n", urls));
    }
}
