/*
 * An immutable result carrying either data or an error code and message, built only through the
 * static factories because the constructor is private.
 */
package com.oblanor.rtp2pcore.common;

/**
 * The result every request hands to its RTCallback: success with data, or an error code and message.
 */
public class RTResp<T> {
    private final boolean success;
    private final int code;
    private final String message;
    private final T data;

    private RTResp(boolean success, int code, String message, T data) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /**
     * Both success factories set code 0 and an empty message; this one leaves data null.
     */
    public static <T> RTResp<T> successBuild() {
        return new RTResp<>(true, 0, "", null);
    }

    public static <T> RTResp<T> successBuild(T data) {
        return new RTResp<>(true, 0, "", data);
    }

    /**
     * Error results always have null data, so read getCode and getMessage when getSuccess is
     * false.
     */
    public static <T> RTResp<T> errorBuild(int code, String message) {
        return new RTResp<>(false, code, message, null);
    }

    public boolean getSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "RTResp{success=" + success + ", code=" + code + ", message='" + message + "', data=" + data + '}';
    }
}
