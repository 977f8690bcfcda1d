// Stand-in for Fast Android Networking (not served here): a built request and its builder.
// The HTTP work goes to OkHttp (enqueue), bodies are parsed with Gson or org.json, and the
// listener is called on the Android main thread unless the request was cancelled.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ANRequest {

    private static OkHttpClient sharedClient;
    private static final Gson GSON = new Gson();
    private static final List<ANRequest> IN_FLIGHT = new ArrayList<>();
    private static Handler mainHandler;

    private final String method;
    private final String url;
    private final Object tag;
    private final Priority priority;
    private final List<String[]> queryParameters;
    private final List<String[]> bodyParameters;
    private final List<String[]> headers;
    private final OkHttpClient client;
    private volatile boolean cancelled;
    private volatile Call call;

    private ANRequest(Builder b) {
        method = b.method;
        url = b.url;
        tag = b.tag;
        priority = b.priority;
        queryParameters = new ArrayList<>(b.queryParameters);
        bodyParameters = new ArrayList<>(b.bodyParameters);
        headers = new ArrayList<>(b.headers);
        client = b.client;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * Only stored: nothing here reads the priority, whereas the library uses it to order queued
     * requests.
     */
    public Priority getPriority() {
        return priority;
    }

    /** Parses the answer with Gson into objectClass. */
    public <T> void getAsObject(final Class<T> objectClass, final ParsedRequestListener<T> listener) {
        execute(new BodyHandler() {
            @Override
            public void onBody(String body, Response response) {
                final T parsed;
                try {
                    parsed = GSON.fromJson(body, objectClass);
                } catch (RuntimeException e) {
                    fail(listener, parseError(e, body, response));
                    return;
                }
                if (parsed == null) {
                    fail(listener, parseError(null, body, response));
                    return;
                }
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(parsed);
                    }
                });
            }

            @Override
            public void onError(ANError error) {
                fail(listener, error);
            }
        });
    }

    /** Parses the answer as an org.json.JSONObject. */
    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        execute(new BodyHandler() {
            @Override
            public void onBody(String body, Response response) {
                final JSONObject parsed;
                try {
                    parsed = new JSONObject(body);
                } catch (Exception e) {
                    onError(parseError(e, body, response));
                    return;
                }
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(parsed);
                    }
                });
            }

            @Override
            public void onError(final ANError error) {
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(error);
                    }
                });
            }
        });
    }

    /** Cancels the in-flight requests whose tag equals the given tag. */
    public static void cancelByTag(Object tag) {
        List<ANRequest> matching = new ArrayList<>();
        synchronized (IN_FLIGHT) {
            for (ANRequest r : IN_FLIGHT) {
                if (tag == null ? r.tag == null : tag.equals(r.tag)) {
                    matching.add(r);
                }
            }
            IN_FLIGHT.removeAll(matching);
        }
        for (ANRequest r : matching) {
            r.cancelled = true;
            Call c = r.call;
            if (c != null) {
                c.cancel();
            }
        }
    }

    /** Builds the OkHttp request: query parameters appended in order, form body for POST. */
    Request toOkHttpRequest() {
        HttpUrl parsed = HttpUrl.parse(url == null ? "" : url);
        if (parsed == null) {
            throw new IllegalArgumentException("Invalid URL: " + url);
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (String[] p : queryParameters) {
            urlBuilder.addQueryParameter(p[0], p[1]);
        }
        Request.Builder rb = new Request.Builder().url(urlBuilder.build());
        for (String[] h : headers) {
            rb.addHeader(h[0], h[1]);
        }
        if ("POST".equals(method)) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] p : bodyParameters) {
                form.add(p[0], p[1]);
            }
            rb.post(form.build());
        } else {
            rb.get();
        }
        if (tag != null) {
            rb.tag(tag);
        }
        return rb.build();
    }

    private interface BodyHandler {
        void onBody(String body, Response response);

        void onError(ANError error);
    }

    private void execute(final BodyHandler handler) {
        final Request request;
        try {
            request = toOkHttpRequest();
        } catch (RuntimeException e) {
            handler.onError(new ANError("Could not build request: " + e.getMessage(), e, 0,
                    ANError.REQUEST_ERROR, null, null));
            return;
        }
        synchronized (IN_FLIGHT) {
            IN_FLIGHT.add(this);
        }
        call = (client != null ? client : sharedClient()).newCall(request);
        if (cancelled) {
            call.cancel();
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                finish();
                if (!cancelled) {
                    handler.onError(new ANError("Connection failed: " + e, e, 0,
                            ANError.CONNECTION_ERROR, null, null));
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                finish();
                String body;
                try {
                    ResponseBody rb = response.body();
                    body = rb == null ? "" : rb.string();
                } catch (IOException e) {
                    if (!cancelled) {
                        handler.onError(new ANError("Connection failed while reading body: " + e, e,
                                response.code(), ANError.CONNECTION_ERROR, null, response));
                    }
                    return;
                } finally {
                    response.close();
                }
                if (cancelled) {
                    return;
                }
                if (!response.isSuccessful()) {
                    handler.onError(new ANError("HTTP " + response.code() + " " + response.message()
                            + " from " + request.url(), null, response.code(),
                            ANError.RESPONSE_FROM_SERVER_ERROR, body, response));
                    return;
                }
                handler.onBody(body, response);
            }
        });
    }

    private void finish() {
        synchronized (IN_FLIGHT) {
            IN_FLIGHT.remove(this);
        }
    }

    /** A 2xx answer whose body did not parse: code 0, but the body and response are kept. */
    private ANError parseError(Exception e, String body, Response response) {
        String why = e == null ? "empty or null result" : e.toString();
        return new ANError("Could not parse response from " + url + ": " + why, e, 0,
                ANError.PARSE_ERROR, body, response);
    }

    private <T> void fail(final ParsedRequestListener<T> listener, final ANError error) {
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }

    /** Runs the callback on the main thread, dropping it if the request was cancelled meanwhile. */
    private void deliver(final Runnable callback) {
        Runnable guarded = new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    callback.run();
                }
            }
        };
        Handler handler = mainHandler();
        // With no main looper the listener runs on OkHttp's callback thread; the library always
        // hands callbacks to the main thread.
        if (handler == null) {
            guarded.run();
        } else {
            handler.post(guarded);
        }
    }

    /** The one OkHttpClient shared by requests that were not given their own. */
    private static synchronized OkHttpClient sharedClient() {
        if (sharedClient == null) {
            sharedClient = new OkHttpClient();
        }
        return sharedClient;
    }

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            Looper looper = Looper.getMainLooper();
            if (looper == null) {
                return null;
            }
            mainHandler = new Handler(looper);
        }
        return mainHandler;
    }

    /** Builder returned by AndroidNetworking.get/post. */
    public static class Builder {
        private final String method;
        private final String url;
        private Object tag;
        private Priority priority = Priority.MEDIUM;
        private final List<String[]> queryParameters = new ArrayList<>();
        private final List<String[]> bodyParameters = new ArrayList<>();
        private final List<String[]> headers = new ArrayList<>();
        private OkHttpClient client;

        public Builder(String method, String url) {
            this.method = method;
            this.url = url;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public Builder setOkHttpClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder addQueryParameter(String key, String value) {
            if (key != null) {
                queryParameters.add(new String[]{key, value});
            }
            return this;
        }

        /** Adds one form field (POST only); null keys or values are skipped. */
        public Builder addBodyParameter(String key, String value) {
            if (key != null && value != null) {
                bodyParameters.add(new String[]{key, value});
            }
            return this;
        }

        /** Adds the object's fields, as Gson serialises them, as form fields; nulls are skipped. */
        public Builder addBodyParameter(Object object) {
            addPrimitiveMembers(object, bodyParameters);
            return this;
        }

        public Builder addHeaders(String key, String value) {
            if (key != null && !key.trim().isEmpty() && value != null) {
                headers.add(new String[]{key.trim(), value});
            }
            return this;
        }

        /**
         * Adds headers from a Map, from an object's Gson fields, or from a "Name: value" string.
         * A blank string (or anything without a usable name) adds nothing.
         */
        public Builder addHeaders(Object headerObject) {
            if (headerObject instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) headerObject).entrySet()) {
                    if (e.getKey() != null && e.getValue() != null) {
                        addHeaders(e.getKey().toString(), e.getValue().toString());
                    }
                }
            } else if (headerObject instanceof CharSequence) {
                String s = headerObject.toString();
                int colon = s.indexOf(':');
                if (colon > 0) {
                    addHeaders(s.substring(0, colon), s.substring(colon + 1).trim());
                }
            } else if (headerObject != null) {
                List<String[]> fields = new ArrayList<>();
                addPrimitiveMembers(headerObject, fields);
                for (String[] f : fields) {
                    addHeaders(f[0], f[1]);
                }
            }
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }

        private static void addPrimitiveMembers(Object object, List<String[]> out) {
            if (object == null) {
                return;
            }
            JsonElement tree = GSON.toJsonTree(object);
            if (!tree.isJsonObject()) {
                return;
            }
            for (Map.Entry<String, JsonElement> e : ((JsonObject) tree).entrySet()) {
                JsonElement v = e.getValue();
                if (v != null && v.isJsonPrimitive()) {
                    out.add(new String[]{e.getKey(), v.getAsString()});
                }
            }
        }
    }
}
