// Stand-in for the Huawei HMS SDK's API exception (no registry serves the SDK).
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
