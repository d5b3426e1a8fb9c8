/*
 * Presents a byte range of another SeekableSource as a source of its own, with its bounds clamped
 * to the wrapped source's length.
 */
package play.core.internal;

import java.io.IOException;
import java.io.InputStream;

public final class SlicedSource extends SeekableSource {
    public final SeekableSource source;
    public final long start;
    public final long end;

    public SlicedSource(SeekableSource source, long start, long length) {
        this.source = source;

        // Example: with a wrapped length of 100, start 90 and length 20 give start 90 and end 100,
        // so length() returns 10.
        this.start = clampOffset(start);
        this.end = clampOffset(this.start + length);
    }

    @Override
    public long length() {
        return end - start;
    }

    @Override
    public void close() {}

    @Override
    public InputStream openStream(long start, long length) throws IOException {
        long from = clampOffset(this.start);
        long to   = clampOffset(from + length);
        return source.openStream(from, to - from);
    }

    /* offset must be relative to beginning of stream */
    public final long clampOffset(long offset) {
        // Negative offsets become 0, and offsets past the end become source.length().
        if(offset < 0)
            return 0;
        return offset > source.length() ? source.length() : offset;
    }
}
