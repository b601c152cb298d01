package com.nordetra.sgfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.nordetra.sgfc.js.JsToAndroid;
import com.nordetra.sgfc.model.DataConstant;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Starts the app as Android would; its server is MockWebServer on 127.0.0.1:80 (appserver.example). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The success log line is "postVersion onSuccess:" followed by exactly this text, which is
     * what the first test waits for.
     */
    private static final String ANSWER = "{\"ver\":\"1.0\"}";

    private MockWebServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void startServerAndApp() throws Exception {
        server = new MockWebServer();
        // The reply is queued before the activity starts, because the version request goes out
        // during setup().
        server.enqueue(new MockResponse().setBody(ANSWER));
        server.start(InetAddress.getByName("127.0.0.1"), 80);
        // setup() drives create, start and resume, so onCreate has already loaded the page and
        // sent the version request before any test body runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void stop() throws Exception {
        // The first test destroys the activity itself; this check skips a second destroy in that
        // case.
        if (!controller.get().isDestroyed()) {
            controller.destroy();
        }
        server.shutdown();
    }

    private WebView webView() {
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // The WebView passed to setContentView is the only child of the content frame, hence index
        // 0.
        return (WebView) content.getChildAt(0);
    }

    private List<String> log() {
        // Only message texts are kept, so assertions compare whole log lines as strings.
        return ShadowLog.getLogsForTag("MainActivity").stream()
                .map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void startLoadsPageBindsBridgeChecksVersionAndUnregistersOnDestroy() throws Exception {
        assertEquals(DataConstant.URL, shadowOf(webView()).getLastLoadedUrl());
        assertTrue(webView().getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(webView()).getJavascriptInterface("android") instanceof JsToAndroid);
        // ver=1.0 comes from the app's versionName parsed to a double; the other three parameters
        // are expected to be fixed values.
        assertEquals("/pb/ver?app_id=tzby&channel=selfhost&ver=1.0&os=2",
                server.takeRequest(10, TimeUnit.SECONDS).getPath());
        // The success callback arrives asynchronously, so the log is polled every 50 ms for up to
        // 10 seconds; the final assertion prints the whole log if the line never appears.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!log().contains("postVersion onSuccess:" + ANSWER) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertTrue(log().toString(), log().contains("postVersion onSuccess:" + ANSWER));

        MainActivity activity = controller.get();
        assertTrue(EventBus.getDefault().isRegistered(activity));
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }

    @Test
    public void bridgeCallsReachTheSubscriberWithTheirTypeAndJson() {
        // The bridge is taken from the shadow, so these calls go to the same instance the page
        // would reach as "android".
        JsToAndroid bridge = (JsToAndroid) shadowOf(webView()).getJavascriptInterface("android");
        bridge.advertisements("{\"ad\":\"reward\"}");
        bridge.showBannerAd();
        bridge.closeBannerAd();
        bridge.weChatAuthorization();
        bridge.wechatShare("{\"to\":\"friend\"}");

        // The log is read right after the calls with no waiting, so each bridge call is expected
        // to reach onMsgEvent before it returns.
        List<String> log = log();
        assertTrue(log.contains("onMsgEvent:" + DataConstant.JS_ADVERTISEMENTS + " json:{\"ad\":\"reward\"} code:0 progress:0.0"));
        // Calls without an argument produce json:null, and every event shows code:0 and
        // progress:0.0 because those fields are never set.
        assertTrue(log.contains("onMsgEvent:" + DataConstant.JS_SHOW_BANNER_AD + " json:null code:0 progress:0.0"));
        assertTrue(log.contains("onMsgEvent:" + DataConstant.JS_CLOSE_BANNER_AD + " json:null code:0 progress:0.0"));
        assertTrue(log.contains("onMsgEvent:" + DataConstant.JS_WECHAT_AUTHOR + " json:null code:0 progress:0.0"));
        assertTrue(log.contains("onMsgEvent:" + DataConstant.JS_WECHAT_SHARE + " json:{\"to\":\"friend\"} code:0 progress:0.0"));
    }
}
