package com.oblanor.rtnetworkcamera;

public final class R {
    private R() {
    }
}
