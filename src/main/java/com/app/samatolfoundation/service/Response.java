package com.app.samatolfoundation.service;

/**
 * The server's envelope: {"status": bool, "message": text, "data": ...}.
 */
public class Response<T> {

    boolean status;
    String message;
    T data;

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
