// Stand-in for Fast Android Networking (not served here): callback for a body parsed with Gson.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface ParsedRequestListener<T> {
    void onResponse(T response);

    void onError(ANError anError);
}
