package ads.core;

import android.content.Context;

public final class ContextSupplier implements Supplier {
    public final Context context;

    public ContextSupplier(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        return AdvertisingIds.fetch(this.context);
    }
}
