// Stand-in for the "Reaper" ad SDK, which no registry serves: argument checks.
package com.norrinix;

public class NullChecker {
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
