/*
 * AppSetIdCallback that carries the TaskCompletionSource which AppSetIdCallbackStub completes when
 * transaction code 1 arrives.
 */
package appset;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetTaskHandler extends AppSetIdCallback {
    public final TaskCompletionSource<AppSetIdInfo> taskSource;

    public AppSetTaskHandler(TaskCompletionSource<AppSetIdInfo> taskSource) {
        this.taskSource = taskSource;
    }
}
