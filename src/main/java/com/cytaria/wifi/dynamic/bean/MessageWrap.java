/*
 * Immutable wrapper around one string message; getInstance builds a new instance on each call,
 * like the constructor.
 */
package com.cytaria.wifi.dynamic.bean;

public class MessageWrap {
    public final String message;
    public MessageWrap(String message){
        this.message = message;
    }
    public static MessageWrap getInstance(String string){
        return new MessageWrap(string);
    }
}
