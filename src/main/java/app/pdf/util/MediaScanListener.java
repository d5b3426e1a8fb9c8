/*
 * Supplies one shared completion listener instance for MediaScannerConnection scans, so callers
 * can pass a listener without creating one for each scan.
 */
package app.pdf.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public static final MediaScanListener instance = new MediaScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // The scan result is not used.
    }

}
