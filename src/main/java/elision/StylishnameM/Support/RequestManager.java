/*
 * Sends asynchronous GET requests through one shared HTTP client and forwards each outcome to a
 * ResponseHandler. Callers get the object from getInstance, which creates it on first use, and
 * then call requestData. Results arrive later through the handler, not as return values.
 */
package elision.StylishnameM.Support;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

public class RequestManager {

    private static RequestManager instance = null;

    private AsyncHttpClient client = new AsyncHttpClient();

    private RequestManager() {
    }

    public static RequestManager getInstance() {

        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public void requestData(String url, final ResponseHandler responseHandler) {
        // Sets a 5000 ms timeout on the shared client before each request.
        client.setTimeout(5000);
        client.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // Only the error body is passed on; the status code, headers and exception are
                // dropped.
                responseHandler.onFailure(errorResponse);
            }

            // when the request succeeds
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                try {
                    // Decodes the body as UTF-8 before handing it on. If decoding throws, the
                    // trace is printed and the handler gets no callback.
                    String body = new String(response, "UTF-8");
                    responseHandler.onSuccess(statusCode, headers, body);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onRetry(int retryNo) {

            }
        });
    }
}
