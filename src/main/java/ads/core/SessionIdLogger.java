/*
 * Copies a session's log session id into a codec configuration's media format under
 * "log-session-id". The none id is skipped, so nothing is written for it, and a null holder throws
 * NullPointerException.
 */
package ads.core;

import android.media.metrics.LogSessionId;

import java.util.Objects;

public final class SessionIdLogger {
    public static void applyLogSessionId(CodecConfiguration builder, SessionInfo sessionMetrics) {
        LogSessionIdHolder sessionId = sessionMetrics.holder;
        Objects.requireNonNull(sessionId);
        LogSessionId logSessionId = sessionId.logSessionId;
        if (!logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
            builder.mediaFormat.setString("log-session-id", logSessionId.getStringId());
        }
    }
}
