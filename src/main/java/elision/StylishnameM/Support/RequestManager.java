package elision.StylishnameM.Support;

import java.io.UnsupportedEncodingException;

public class RequestManager {

    private static RequestManager instance = null;

    private e.d.a.a.a client = new e.d.a.a.a();

    private RequestManager() {
    }

    public static RequestManager getInstance() {

        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    /**
     * The success callback decodes the body as UTF-8 before passing it on. The failure callback
     * passes the raw bytes unchanged.
     */
    public void requestData(String url, final ResponseHandler responseHandler) {
        client.n(5000);
        client.e(url, new e.d.a.a.c_2() {
            @Override
            public void r(int statusCode, f.a.a.a.e_2[] headers, byte[] errorResponse, Throwable e) {
                responseHandler.onFailure(errorResponse);
                String message = "onFailure status:" + statusCode + " response:" + errorResponse + "e:" + e;
            }

            // when the request succeeds
            @Override
            public void w(int statusCode, f.a.a.a.e_2[] headers, byte[] response) {
                try {
                    // Every Java platform supports UTF-8, so the catch below should not run. If it
                    // did, responseHandler would get no callback.
                    String temp = new String(response, "UTF-8");
                    responseHandler.onSuccess(statusCode, headers, temp);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void v() {
            }

            @Override
            public void u(int retryNo) {

            }
        });
    }
}
