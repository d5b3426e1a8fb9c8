package ads.core;

import android.graphics.SurfaceTexture;

import java.util.concurrent.TimeUnit;

import callbacks.FrameRunnable;
import client.AdConfig;
import util.Threads;

public final class FrameThrottle {
    public final long intervalNanos;
    public long lastTimestamp;
    public boolean firstFrame;

    public FrameThrottle() {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        LongFlag flag = Flags.FRAME_INTERVAL_MS;
        long delay = (Long) AdConfig.settings.values.get(flag);
        this.intervalNanos = unit.toNanos(delay);
        this.firstFrame = true;
    }

    public final void onFrameAvailable(SurfaceTexture st,
                                       FrameCallback listener) {
        if (listener == null) {
            return;
        }
        long timestamp = st.getTimestamp();
        boolean ready = !this.firstFrame;
        if (ready) {
            long delta = Math.abs(timestamp - this.lastTimestamp);
            ready = delta < this.intervalNanos;
        }
        if (ready) {
            return;
        }
        this.firstFrame = false;
        this.lastTimestamp = timestamp;
        Threads.MAIN_HANDLER.post(new FrameRunnable(listener));
    }
}
