/*
 * Asks the version endpoint about the running version with an asynchronous GET. It hands the raw
 * response body, or the failure, to a callback supplied by the caller.
 */
package com.nordetra.sgfc.net;

import com.nordetra.sgfc.model.DataConstant;
import com.nordetra.sgfc.model.JsonParser;
import com.nordetra.sgfc.model.bean.VersionCheckBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkUtils {

    private static String TAG = NetworkUtils.class.getSimpleName();

    public static void postVersion(double currentVersion, NetCallback callback) {

        VersionCheckBean bean = new VersionCheckBean();
        bean.setApp_id("tzby");
        bean.setChannel("selfhost");
        bean.setVer(currentVersion);
        bean.setOs(2);

        JsonParser.createJson(bean);
        // The query carries fixed app id, channel and os values plus the version. Because
        // currentVersion is a double, a version of 2 is sent as ver=2.0.
        String url = DataConstant.VERSION_CHECK_URL + "?" + "app_id=tzby" + "&channel=selfhost" + "&ver=" + currentVersion + "&os=2";
        Request request = new Request.Builder().get().url(url).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once, and the callback runs later on an OkHttp worker thread, so
        // NetCallback methods must not touch views directly.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFailed(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the body with string() also closes it. With no callback, the response is
                // closed here instead so its connection is released.
                if (callback != null) {
                    callback.onSuccess(response.body().string());
                } else {
                    response.close();
                }
            }
        });


    }

    public interface NetCallback {

        void onSuccess(String json);

        void onFailed(Exception e);
    }

}
