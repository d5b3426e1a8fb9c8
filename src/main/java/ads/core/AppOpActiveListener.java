/*
 * Tracks an app op's active state for an AppOpMonitor. Going active stamps the time and sets the
 * flag; going inactive records the time elapsed since the monitor's tracking start and clears the
 * flag.
 */
package ads.core;

import android.app.AppOpsManager;

public final class AppOpActiveListener implements AppOpsManager.OnOpActiveChangedListener {
    public final AppOpMonitor owner;

    @Override
    public final void onOpActiveChanged(String op, int uid, String packageName, boolean active) {
        if (active) {
            AppOpMonitor monitor = this.owner;
            monitor.lastActiveMillis = System.currentTimeMillis();
            monitor.active = true;
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        AppOpMonitor monitor = this.owner;
        long start = monitor.trackingStartMillis;
        // The duration updates only when a start is set and the clock is not behind it. For
        // example, start 1000 and now 1600 gives 600, while now 900 keeps the old duration.
        if (start > 0 && currentTimeMillis >= start) {
            monitor.durationMillis = currentTimeMillis - start;
        }
        monitor.active = false;
    }

    public AppOpActiveListener(AppOpMonitor monitor) {
        this.owner = monitor;
    }
}
