/*
 * Holds an event type plus at most one payload (an int code, a float progress or a JSON string),
 * chosen by the constructor used. There are no setters, and unset fields keep the Java defaults 0,
 * 0.0 and null, which appear in logs as "code:0 progress:0.0" or "json:null".
 */
package com.nordetra.sgfc.eventbus;

public class MsgEvent {

    private String type;
    private int code;
    private float progress;
    private String json;

    public MsgEvent(String type) {
        this.type = type;
    }

    public MsgEvent(String type, int code) {
        this.type = type;
        this.code = code;
    }

    public MsgEvent(String type, float progress) {
        this.type = type;
        this.progress = progress;
    }

    public MsgEvent(String type, String json) {
        this.type = type;
        this.json = json;
    }

    public String getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public float getProgress() {
        return progress;
    }

    public String getJson() {
        return json;
    }
}
