/*
 * Event carried on the app's Rx bus: an int code selects the meaning, and object holds an untyped
 * payload that receivers must cast.
 */
package com.a3733.gamebox.bean.rxbus;

public class RxBusBaseMessage {

    public int code;
    public Object object;

    public RxBusBaseMessage() {
    }

    public RxBusBaseMessage(int code, Object obj) {
        this.code = code;
        object = obj;
    }

    public int getCode() {
        return code;
    }

    public Object getObject() {
        return object;
    }
}
