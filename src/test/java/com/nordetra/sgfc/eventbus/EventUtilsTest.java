/*
 * Checks that EventUtils delivers MsgEvents to a registered subscriber in posting order, with the
 * payload of the postMsgEvent overload used, and that unregistering stops delivery.
 */
package com.nordetra.sgfc.eventbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nordetra.sgfc.model.DataConstant;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventUtilsTest {

    /**
     * Keeps events in arrival order, so list indices 0 to 3 match the four posts in order.
     */
    public static class Recorder {
        final List<MsgEvent> events = new ArrayList<>();

        @Subscribe
        public void onMsgEvent(MsgEvent event) {
            events.add(event);
        }
    }

    @Test
    public void registeredSubscriberGetsExactlyTheTypeAndValuePosted() {
        Recorder recorder = new Recorder();
        EventUtils.register(recorder);
        // The finally block unregisters even if a post throws, so the recorder never stays on the
        // shared bus into later tests.
        try {
            EventUtils.postMsgEvent(DataConstant.DOWNLOAD_FINISH);
            EventUtils.postMsgEvent(DataConstant.DOWNLOAD_ERROR, 404);
            EventUtils.postMsgEvent(DataConstant.DOWNLOAD_PROGRESS, 0.5f);
            EventUtils.postMsgEvent(DataConstant.JS_WECHAT_SHARE, "{\"to\":\"friend\"}");
        } finally {
            EventUtils.unregister(recorder);
        }

        // The count is checked immediately after posting, which relies on delivery happening
        // during each postMsgEvent call.
        assertEquals(4, recorder.events.size());
        assertEquals(DataConstant.DOWNLOAD_FINISH, recorder.events.get(0).getType());
        assertEquals(DataConstant.DOWNLOAD_ERROR, recorder.events.get(1).getType());
        assertEquals(404, recorder.events.get(1).getCode());
        assertEquals(DataConstant.DOWNLOAD_PROGRESS, recorder.events.get(2).getType());
        assertEquals(0.5f, recorder.events.get(2).getProgress(), 0f);
        assertEquals(DataConstant.JS_WECHAT_SHARE, recorder.events.get(3).getType());
        assertEquals("{\"to\":\"friend\"}", recorder.events.get(3).getJson());
    }

    @Test
    public void unregisterIgnoresStrangersAndStopsDelivery() {
        // Unregistering an object that was never registered must not throw.
        EventUtils.unregister(new Recorder());

        Recorder recorder = new Recorder();
        EventUtils.register(recorder);
        EventUtils.unregister(recorder);
        // This post comes after unregistering, so the recorder's list must stay empty.
        EventUtils.postMsgEvent(DataConstant.DOWNLOAD_FINISH);

        assertTrue(recorder.events.isEmpty());
    }
}
