package ads.core;

public final class UnboundedSeekMap extends NativeAdLoader implements SeekMap {
    public UnboundedSeekMap() {
        super(-9223372036854775807L, 0L);
    }

    @Override
    public final long getTimeUs() {
        return -1L;
    }

    @Override
    public final long getOffsetUs(long timeUs) {
        return 0L;
    }
}
