/*
 * Holds a single type string behind a plain getter and setter.
 */
package com.nordetra.sgfc.model.bean;

public class TypeBean {

    String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
