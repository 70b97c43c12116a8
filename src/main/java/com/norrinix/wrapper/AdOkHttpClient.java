/*
 * A single enum constant builds one shared iq at class initialization and hands it to every
 * caller.
 */
package com.norrinix.wrapper;

import com.norrinix.iq;
import com.norrinix.x1;

import java.util.concurrent.TimeUnit;

public enum AdOkHttpClient {
    INSTANCE;

    /**
     * The field is public and non-final, so a reassignment changes what getOkHttpClient returns.
     */
    public iq mClient = new iq.b().b(x1.f0, TimeUnit.MILLISECONDS).c(true).a();

    public iq getOkHttpClient() {
        return mClient;
    }
}
