/*
 * Binder interface for asset pack extraction callbacks: status, progress and error reports, each
 * carried in Bundles.
 */
package play.core.internal;

import android.os.Bundle;
import android.os.IInterface;

public interface AssetPackExtractionCallback extends IInterface {

    void onExtractionStatus(Bundle bundle);
    void onExtractionProgress(Bundle bundle, Bundle bundle2);
    void onExtractionError(Bundle bundle);
}
