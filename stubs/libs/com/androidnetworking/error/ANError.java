// Stand-in for Fast Android Networking (not served here): the error handed to onError for an
// HTTP error answer, a connection failure or a body that does not parse.
package com.androidnetworking.error;

import okhttp3.Response;

public class ANError extends Exception {

    private static final long serialVersionUID = 1L;

    public static final String CONNECTION_ERROR = "connectionError";
    public static final String PARSE_ERROR = "parseError";
    public static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";
    public static final String REQUEST_ERROR = "requestError";

    private final int errorCode;
    private final String errorDetail;
    private final String errorBody;
    private final transient Response response;

    public ANError(String message, Throwable cause, int errorCode, String errorDetail,
                   String errorBody, Response response) {
        super(message != null && !message.isEmpty() ? message : String.valueOf(errorDetail), cause);
        this.errorCode = errorCode;
        this.errorDetail = errorDetail;
        this.errorBody = errorBody;
        this.response = response;
    }

    /** The HTTP response (body already read), or null when none arrived. */
    public Response getResponse() {
        return response;
    }

    /** The HTTP status code, or 0 when no response arrived. */
    public int getErrorCode() {
        return errorCode;
    }

    /** "connectionError", "parseError", "responseFromServerError" or "requestError". */
    public String getErrorDetail() {
        return errorDetail;
    }

    /** The response body text, or null when there was none. */
    public String getErrorBody() {
        return errorBody;
    }
}
