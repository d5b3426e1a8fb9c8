package listeners;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * When Play reports an update that may be installed at once, the immediate update flow starts; its
 * result comes back to the activity with request code 1000.
 */
public final class UpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    public final AppUpdateManager appUpdateManager;
    public final Activity activity;

    public UpdateInfoListener(AppUpdateManager appUpdateManager, Activity activity) {
        this.appUpdateManager = appUpdateManager;
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        // Both checks are needed, because an update can be available while the immediate type is
        // not allowed for it.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                // 1000 is the request code the activity has to match when the update flow's result
                // comes back.
                this.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this.activity, 1000);
            } catch (IntentSender.SendIntentException e) {
                // If the intent cannot be sent, the trace is printed and no update starts.
                e.printStackTrace();
            }
        }
    }
}
