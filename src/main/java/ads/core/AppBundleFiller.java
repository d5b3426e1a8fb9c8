package ads.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

public final class AppBundleFiller implements SignalProvider,
        BundleFiller {
    public final ApplicationInfo applicationInfo;
    public final PackageInfo packageInfo;

    public AppBundleFiller(ApplicationInfo ai, PackageInfo pi) {
        this.applicationInfo = ai;
        this.packageInfo = pi;
    }

    @Override
    public final void fillBundle(Object o) {
        Bundle bundle = (Bundle) o;
        String packageName = this.applicationInfo.packageName;
        PackageInfo pi = this.packageInfo;
        Integer versionCode =
                pi == null ? null : Integer.valueOf(pi.versionCode);
        bundle.putString("", packageName);
        if (versionCode != null) {
            bundle.putInt("", versionCode.intValue());
        }
        PackageInfo pi2 = this.packageInfo;
        String name = pi2 == null ? null : pi2.versionName;
        if (name != null) {
            bundle.putString("", name);
        }
    }

    @Override
    public final int getType() {
        return 29;
    }

    @Override
    public final ListenableFuture load() {
        return Futures.immediateFuture(this);
    }
}
