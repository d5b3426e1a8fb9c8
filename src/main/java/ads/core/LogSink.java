package ads.core;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LogSink extends LogBase {
    public final Object target;
    public final int mode;

    public LogSink(String name, int mode) {
        super(1);
        this.mode = mode;
        if (mode != 1) {
            this.target = name;
        } else {
            this.target = Logger.getLogger(name);
        }
    }

    @Override
    public final void logDebug(String msg) {
        int mode = this.mode;
        if (mode != 0) {
            Logger logger = (Logger) this.target;
            logger.logp(Level.FINE, "com.googlecode.mp4parser.util.JuliLogger", "logDebug", msg);
        } else {
            String s = (String) this.target;
            String s2 = String.valueOf(s);
            StringBuilder sb = new StringBuilder(
                    s2.length() + 1 + String.valueOf(msg).length())
                    .append(s2).append(":").append(msg);
            Log.d("isoparser", sb.toString());
        }
    }
}
