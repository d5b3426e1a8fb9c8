package ads.core;

import com.google.android.gms.internal.ads.Assertions;

public final class AudioFrameReader implements StreamReader {
    public final String language;
    public final ParsableByteArray header;
    public final EditTextFocusRunnable headerParser;
    public String mimeType;
    public NavOptions output;
    public int state;
    public int frameBytesRead;
    public boolean sync;
    public long timestampUs;
    public int frameSize;
    public boolean formatSent;
    public long frameDurationUs;

    public AudioFrameReader(String language) {
        this.state = 0;
        header = new ParsableByteArray(4);
        byte[] buffer = this.header.data;
        buffer[0] = -1;
        headerParser = new EditTextFocusRunnable();
        timestampUs = -9223372036854775807L;
        this.language = language;
    }

    @Override
    public final void initialize(TrackOutputProvider provider, TrackIdGenerator generator) {
        generator.generateNewId();
        mimeType = generator.getFormatId();
        output = provider.track(generator.getTrackId(), 1);
    }

    @Override
    public final void release() {
    }

    @Override
    public final void seek(long time, int flags) {
        if (time != -9223372036854775807L) {
            timestampUs = time;
        }
    }

    @Override
    public final void consume(ParsableByteArray data) {
        Assertions.checkNotNull(output);
        outer:
        while (data.bytesLeft() > 0) {
            int i;
            int i2 = state;
            if (i2 == 0) {
                byte[] arr = data.data;
                int pos = data.position;
                int limit = data.limit;
                // frame sync: a 0xFF byte followed by a byte with its top three bits set
                while (pos < limit) {
                    i = (arr[pos] & 255) == 255 ? 1 : 0;
                    boolean sync = this.sync && (arr[pos] & 224) == 224;
                    this.sync = i != 0;
                    if (sync) {
                        data.setPosition(pos + 1);
                        this.sync = false;
                        byte[] hdr = this.header.data;
                        hdr[1] = arr[pos];
                        this.frameBytesRead = 2;
                        this.state = 1;
                        continue outer;
                    }
                    pos++;
                }
                data.setPosition(limit);
            } else if (i2 != 1) {
                i = Math.min(data.bytesLeft(), this.frameSize - frameBytesRead);
                output.sampleData(data, i);
                frameBytesRead = frameBytesRead + i;
                if (frameBytesRead >= frameSize) {
                    long ts = timestampUs;
                    if (ts != -9223372036854775807L) {
                        long dur = frameDurationUs;
                        output.sampleMetadata(ts, 1, frameSize, 0, null);
                        timestampUs = ts + dur;
                    }
                    frameBytesRead = 0;
                    state = 0;
                }
            } else {
                i = Math.min(data.bytesLeft(), 4 - frameBytesRead);
                data.readBytes(header.data, frameBytesRead, i);
                frameBytesRead = frameBytesRead + i;
                if (frameBytesRead < 4) {
                    continue;
                }
                header.setPosition(0);
                if (!headerParser.parse(header.readInt())) {
                    frameBytesRead = 0;
                    state = 1;
                } else {
                    frameSize = headerParser.frameSize;
                    if (!formatSent) {
                        long dur = 1000000L * ((long) headerParser.samplesPerFrame);
                        frameDurationUs = dur / (long) headerParser.sampleRate;
                        FormatBuilder fb = new FormatBuilder();
                        fb.id = mimeType;
                        fb.sampleMimeType = (String) headerParser.mimeType;
                        fb.maxInputSize = 4096;
                        fb.channelCount = headerParser.channelCount;
                        fb.sampleRate = headerParser.sampleRate;
                        fb.language = language;
                        Format format = new Format(fb);
                        output.format(format);
                        formatSent = true;
                    }
                    header.setPosition(0);
                    output.sampleData(header, 4);
                    state = 2;
                }
            }
        }
    }

    @Override
    public final void reset() {
        state = 0;
        frameBytesRead = 0;
        sync = false;
        timestampUs = -9223372036854775807L;
    }
}
