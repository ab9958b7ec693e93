/*
 * Helpers for HTTP entities: one closes a streaming entity's content stream, and the other reads
 * the whole body into a byte array.
 */
package app.http.entity;

import java.io.IOException;
import java.io.InputStream;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.util.Args;
import cz.msebera.android.httpclient.util.ByteArrayBuffer;

public final class EntityUtils {
	/**
	 * Null and non-streaming entities are left as they are; only a non-null content stream is
	 * closed.
	 */
	public static void consume(HttpEntity entity) throws IOException {
		if(entity != null) {
			if(entity.isStreaming()) {
				InputStream content = entity.getContent();
				if(content != null) {
					content.close();
				}
			}
		}
	}

	/**
	 * Returns null when the entity has no content stream, and throws if the entity is null or
	 * declares a length above Integer.MAX_VALUE.
	 */
	public static byte[] toByteArray(HttpEntity entity) throws IOException {
		Args.notNull(entity, "Entity");
		InputStream content = entity.getContent();
		if(content == null) {
			return null;
		} else {
			byte[] result;
			try {
				Args.check(entity.getContentLength() <= Integer.MAX_VALUE, "HTTP entity too large to be buffered in memory");
				int capacity = (int)entity.getContentLength();
				// Unknown length falls back to a default buffer size
				if(capacity < 0) {
					capacity = 4096;
				}

				// The declared length presizes the buffer, so 10000 bytes gives a capacity of
				// 10000; append grows it if more data arrives.
				ByteArrayBuffer buffer = new ByteArrayBuffer(capacity);
				byte[] chunk = new byte[4096];

				while(true) {
					int read = content.read(chunk);
					if(read == -1) {
						result = buffer.toByteArray();
						break;
					}

					buffer.append(chunk, 0, read);
				}
			} finally {
				// The stream is closed even when the length check or a read throws.
				content.close();
			}

			return result;
		}
	}
}
