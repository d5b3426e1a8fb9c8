package ads.core;

import android.os.IInterface;

import dynamic.ObjectWrapper;

public interface ServiceFactory extends IInterface {
    AdService createService(ObjectWrapper host, AdRequestInfo requestInfo, int flags);
}
