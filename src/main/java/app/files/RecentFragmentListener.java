/*
 * A single-method callback that receives a RecentFragment instance.
 */
package app.files;

public interface RecentFragmentListener {
    void onRecentFragmentReady(RecentFragment recentFragment);
}
