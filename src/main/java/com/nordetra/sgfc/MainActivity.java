/*
 * Shows a WebView with JavaScript enabled, loads DataConstant.URL into it, and exposes a
 * JsToAndroid object to page scripts under the name "android". The activity registers itself with
 * EventUtils in onCreate and unregisters in onDestroy; between those calls, onMsgEvent logs the
 * type, json, code and progress of each MsgEvent it receives. At startup it also reads its own
 * versionName, sends it to NetworkUtils.postVersion as a double, and logs the reply or the error.
 */
package com.nordetra.sgfc;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.nordetra.sgfc.eventbus.EventUtils;
import com.nordetra.sgfc.eventbus.MsgEvent;
import com.nordetra.sgfc.js.JsToAndroid;
import com.nordetra.sgfc.model.DataConstant;
import com.nordetra.sgfc.net.NetworkUtils;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends Activity {

    /**
     * getSimpleName yields "MainActivity", the tag the tests use to filter these log lines.
     */
    private static final String TAG = MainActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsToAndroid(), "android");
        setContentView(webView);
        webView.loadUrl(DataConstant.URL);
        // Registration is paired with the unregister call in onDestroy, so the bus stops holding
        // this activity once it is destroyed.
        EventUtils.register(this);
        checkVersion();
    }

    private void checkVersion() {
        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG, "checkVersion: no package info", e);
            // Without package info no version request is sent at all.
            return;
        }
        // versionName must be a plain decimal; for example, "1.0" becomes 1.0 and reaches the
        // server as ver=1.0.
        NetworkUtils.postVersion(Double.parseDouble(versionName), new NetworkUtils.NetCallback() {
            @Override
            public void onSuccess(String json) {
                Log.d(TAG, "postVersion onSuccess:" + json);
            }

            @Override
            public void onFailed(Exception e) {
                Log.d(TAG, "postVersion onFailed:" + e);
            }
        });
    }

    @Subscribe
    public void onMsgEvent(MsgEvent event) {
        Log.d(TAG, "onMsgEvent:" + event.getType() + " json:" + event.getJson()
                + " code:" + event.getCode() + " progress:" + event.getProgress());
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy ends event delivery to this activity before it is
        // torn down.
        EventUtils.unregister(this);
        super.onDestroy();
    }
}
