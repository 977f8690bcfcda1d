// Stand-in for Fast Android Networking (not served here): entry point that starts GET/POST
// request builders, keeps the application context and cancels in-flight requests by tag.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

public final class AndroidNetworking {

    private static Context appContext;

    private AndroidNetworking() {
    }

    public static void initialize(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static ANRequest.Builder get(String url) {
        return new ANRequest.Builder("GET", url);
    }

    public static ANRequest.Builder post(String url) {
        return new ANRequest.Builder("POST", url);
    }

    /** Cancels every in-flight request whose tag equals the given one; their listeners are not called. */
    public static void cancel(Object tag) {
        ANRequest.cancelByTag(tag);
    }
}
