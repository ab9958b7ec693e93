package elision.StylishnameM.Support;

/**
 * Response handler with two callbacks: onSuccess and onFailure.
 */
public interface ResponseHandler {
    /**
     * errorResponse is the raw failure body, as received.
     */
    void onFailure(byte[] errorResponse);

    /**
     * response is the body already decoded as UTF-8.
     */
    void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String response);
}
