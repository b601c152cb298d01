/*
 * Holds the version-check values that Gson writes as app_id, channel, ver and os in declaration
 * order. The class has setters but no getters.
 */
package com.nordetra.sgfc.model.bean;

public class VersionCheckBean {

    String app_id;
    String channel;
    double ver;
    int os;

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setVer(double ver) {
        this.ver = ver;
    }

    public void setOs(int os) {
        this.os = os;
    }
}
