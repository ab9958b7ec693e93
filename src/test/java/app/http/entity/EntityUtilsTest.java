/*
 * Checks EntityUtils against a hand-made entity whose content stream records when it is closed and
 * whose reported length can differ from its real body. The tests cover a full read with known and
 * unknown length, null content, a null entity, a length above Integer.MAX_VALUE, and consume on
 * streaming and repeatable entities.
 */
package app.http.entity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import cz.msebera.android.httpclient.entity.AbstractHttpEntity;

public class EntityUtilsTest {
    /**
     * streaming and repeatable are always opposite, and each getContent call returns a new stream
     * over the same bytes, all of which set the shared closed flag.
     */
    static class Entity extends AbstractHttpEntity {
        final byte[] body;
        final long length;
        final boolean streaming;
        boolean closed;

        Entity(byte[] body, long length, boolean streaming) {
            this.body = body;
            this.length = length;
            this.streaming = streaming;
        }

        public boolean isStreaming() {
            return streaming;
        }

        public boolean isRepeatable() {
            return !streaming;
        }

        /**
         * Throws, so any path that writes the entity instead of reading its content fails the
         * test.
         */
        public void writeTo(OutputStream out) {
            throw new UnsupportedOperationException();
        }

        public InputStream getContent() {
            return body == null ? null : new ByteArrayInputStream(body) {
                @Override
                public void close() {
                    closed = true;
                }
            };
        }

        public long getContentLength() {
            return length;
        }
    }

    @Test
    public void toByteArrayReadsTheWholeBodyAndClosesIt() throws Exception {
        byte[] body = new byte[10000];
        // The values 0 to 9999 cast to bytes repeat every 256, so a dropped, reordered or
        // duplicated chunk changes the array.
        for (int i = 0; i < body.length; i++) body[i] = (byte) i;
        Entity known = new Entity(body, body.length, true);
        // The same bytes with length -1, the marker for an unknown length.
        Entity unknown = new Entity(body, -1, true);

        assertArrayEquals(body, EntityUtils.toByteArray(known));
        assertArrayEquals(body, EntityUtils.toByteArray(unknown));
        assertTrue(known.closed && unknown.closed);
        // An entity without a content stream gives null rather than an empty array.
        assertNull(EntityUtils.toByteArray(new Entity(null, 0, true)));
    }

    @Test
    public void toByteArrayRefusesNoEntityAndBodiesTooLargeForMemory() throws Exception {
        try {
            EntityUtils.toByteArray(null);
            fail();
        } catch (IllegalArgumentException e) {
            // The message is compared exactly, so rewording it breaks this test.
            assertEquals("Entity may not be null", e.getMessage());
        }
        // Reports one more than Integer.MAX_VALUE while holding a single byte, so the refusal has
        // to come from the declared length, and the stream must still be closed afterwards.
        Entity huge = new Entity(new byte[1], Integer.MAX_VALUE + 1L, true);
        try {
            EntityUtils.toByteArray(huge);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(huge.closed);
        }
    }

    @Test
    public void consumeClosesOnlyStreamedContent() throws Exception {
        Entity streamed = new Entity(new byte[3], 3, true);
        Entity repeatable = new Entity(new byte[3], 3, false);

        EntityUtils.consume(streamed);
        EntityUtils.consume(repeatable);
        // Consuming null is expected to do nothing and not throw.
        EntityUtils.consume(null);

        assertTrue(streamed.closed);
        assertFalse(repeatable.closed);
    }
}
