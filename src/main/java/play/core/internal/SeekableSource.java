/*
 * Abstract random-access byte source with a total length and streams opened over a byte range.
 */
package play.core.internal;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public abstract class SeekableSource implements Closeable {
    public abstract InputStream openStream(long start, long length) throws IOException;
    public abstract long length();
}
