package com.nordetra.sgfc.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nordetra.sgfc.model.JsonParser;
import com.nordetra.sgfc.model.bean.VersionCheckBean;

import org.junit.Test;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The app's server is reached as appserver.example, which the test hosts file maps to 127.0.0.1. */
public class NetworkUtilsTest {

    /** Completes with the body passed to onSuccess or the exception passed to onFailed. */
    static class Outcome extends CompletableFuture<Object> implements NetworkUtils.NetCallback {
        @Override
        public void onSuccess(String json) {
            // complete keeps only the first value, so any later callback on the same Outcome has
            // no effect.
            complete(json);
        }

        @Override
        public void onFailed(Exception e) {
            complete(e);
        }
    }

    @Test
    public void postVersionAsksServerAndHandsBodyToOnSuccess() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"ver\":\"1.3\"}"));
        server.start(InetAddress.getByName("127.0.0.1"), 80);
        try {
            Outcome outcome = new Outcome();
            NetworkUtils.postVersion(1.2, outcome);

            // The double 1.2 passed above appears as ver=1.2 in the query string.
            assertEquals("/pb/ver?app_id=tzby&channel=selfhost&ver=1.2&os=2",
                    server.takeRequest(10, TimeUnit.SECONDS).getPath());
            assertEquals("{\"ver\":\"1.3\"}", outcome.get(10, TimeUnit.SECONDS));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void postVersionEndsInOnFailedWhenServerIsUnreachable() throws Exception {
        // No server is started here, so the connection fails and the error must reach onFailed as
        // an IOException.
        Outcome outcome = new Outcome();
        NetworkUtils.postVersion(1.2, outcome);

        assertTrue(outcome.get(10, TimeUnit.SECONDS) instanceof IOException);
    }

    @Test
    public void createJsonWritesTheBeanFields() {
        VersionCheckBean bean = new VersionCheckBean();
        bean.setApp_id("tzby");
        bean.setChannel("selfhost");
        bean.setVer(1.2);
        bean.setOs(2);

        // Gson writes the fields in declaration order, with ver as the number 1.2 and os as the
        // integer 2.
        assertEquals("{\"app_id\":\"tzby\",\"channel\":\"selfhost\",\"ver\":1.2,\"os\":2}",
                JsonParser.createJson(bean));
    }
}
