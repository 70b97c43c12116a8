package com.dormenix.rtsypush;

public final class R {
    private R() {
    }
}
