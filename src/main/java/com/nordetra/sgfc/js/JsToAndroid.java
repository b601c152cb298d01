/*
 * Exposes methods that page JavaScript calls through a WebView bridge and turns each call into a
 * bus event. Each method logs, then posts the DataConstant type matching its own name, and passes
 * any JSON through unparsed.
 */
package com.nordetra.sgfc.js;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.nordetra.sgfc.eventbus.EventUtils;
import com.nordetra.sgfc.model.DataConstant;

public class JsToAndroid {

    private static final String TAG = JsToAndroid.class.getSimpleName();
    /**
     * WebView runs these methods on its own background thread, not the UI thread, so any UI work
     * belongs in the event subscriber.
     */
    @JavascriptInterface
    public void advertisements(String json) {
        Log.d(TAG, "advertisements:"+json);
        EventUtils.postMsgEvent(DataConstant.JS_ADVERTISEMENTS,json);
    }

    @JavascriptInterface
    public void showBannerAd() {
        Log.d(TAG, "showBannerAd");
        EventUtils.postMsgEvent(DataConstant.JS_SHOW_BANNER_AD);
    }

    @JavascriptInterface
    public void closeBannerAd() {
        Log.d(TAG, "closeBannerAd");
        EventUtils.postMsgEvent(DataConstant.JS_CLOSE_BANNER_AD);
    }

    @JavascriptInterface
    public void weChatAuthorization() {
        Log.d(TAG, "weChatAuthorization");
        EventUtils.postMsgEvent(DataConstant.JS_WECHAT_AUTHOR);
    }

    @JavascriptInterface
    public void wechatShare(String json) {
        Log.d(TAG, "wechatShare:"+json);
        EventUtils.postMsgEvent(DataConstant.JS_WECHAT_SHARE,json);
    }
}
