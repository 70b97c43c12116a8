// Stand-in for the UNAD ad SDK, which no registry serves (see README): every load reports "no ad".
package com.unad.sdk.dto;

public class UnadError {
    private final int code;
    private final String message;

    public UnadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
