package app.http.entity;

import java.util.Arrays;

/**
 * A byte buffer that grows as bytes are appended.
 */
final class ByteArrayBuffer {
    private byte[] buffer;
    private int length;

    ByteArrayBuffer(int capacity) {
        buffer = new byte[capacity];
    }

    void append(byte[] bytes, int off, int len) {
        int newLength = length + len;
        if (newLength > buffer.length) {
            buffer = Arrays.copyOf(buffer, Math.max(buffer.length << 1, newLength));
        }
        System.arraycopy(bytes, off, buffer, length, len);
        length = newLength;
    }

    /**
     * Returns a copy of the bytes appended so far.
     */
    byte[] m() {
        return Arrays.copyOf(buffer, length);
    }
}
