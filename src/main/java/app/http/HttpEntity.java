package app.http;

import java.io.IOException;
import java.io.InputStream;

/**
 * The body of an HTTP message, as EntityUtils reads it.
 */
public interface HttpEntity {
    /**
     * Whether the content is a stream that has to be closed to release the connection.
     */
    boolean f();

    InputStream getContent() throws IOException;

    /**
     * The length in bytes, or a negative number when it is not known.
     */
    long getContentLength();
}
