package stubs.server;

/**
 * Stand-in for the app's API server (test side): the error a route handler throws to answer with an
 * HTTP error status and the JSON body {"code":appCode,"message":message}, the shape the app's
 * ErrorHandler parses as ErrMsgBean (403013 or HTTP 401 logs the user out, 4xxxxx is toasted).
 */
public final class ApiError extends RuntimeException {
    /** App code for a session that is missing, unknown or ended: the app logs the user out. */
    public static final int SESSION_EXPIRED = 403013;

    public final int httpStatus;
    public final int appCode;

    public ApiError(int httpStatus, int appCode, String message) {
        super(message);
        this.httpStatus = httpStatus;
        this.appCode = appCode;
    }

    /** 400 / 400001: a parameter is missing or malformed. */
    public static ApiError badRequest(String message) {
        return new ApiError(400, 400001, message);
    }

    /** 403 / 403001: the current user may not do this. */
    public static ApiError forbidden(String message) {
        return new ApiError(403, 403001, message);
    }

    /** 404 / 404001: the thing asked for does not exist. */
    public static ApiError notFound(String message) {
        return new ApiError(404, 404001, message);
    }
}
