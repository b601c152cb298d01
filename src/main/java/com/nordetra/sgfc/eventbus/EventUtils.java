/*
 * Wraps the default EventBus so callers can post MsgEvent objects keyed by a type string, and can
 * register or unregister subscribers, without calling EventBus directly.
 */
package com.nordetra.sgfc.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventUtils {

    /**
     * Each overload pairs the type with at most one payload and posts it to the same shared
     * default bus.
     */
    public static void postMsgEvent(String type){
        EventBus.getDefault().post(new MsgEvent(type));
    }

    public static void postMsgEvent(String type, int code){
        EventBus.getDefault().post(new MsgEvent(type,code));
    }

    public static void postMsgEvent(String type, float progress){
        EventBus.getDefault().post(new MsgEvent(type,progress));
    }

    public static void postMsgEvent(String type, String json){
        EventBus.getDefault().post(new MsgEvent(type,json));
    }

    public static void register(Object observer){
        EventBus.getDefault().register(observer);
    }

    /**
     * The isRegistered check turns unregistering an observer that was never registered, or was
     * already removed, into a no-op.
     */
    public static void unregister(Object observer){
        if (EventBus.getDefault().isRegistered(observer)){
            EventBus.getDefault().unregister(observer);
        }
    }
}
