package ads;

import android.os.Handler;

import androidx.lifecycle.Observer;

import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.SplashFragment;

/**
 * Observes the activity's permission trigger on the splash screen: once storage permission is
 * granted, the file scan starts and the splash progress runs.
 */
public final class PermissionObserver implements Observer<Boolean> {

    public final Object target;

    public PermissionObserver(SplashFragment target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Boolean obj) {
        // The target is stored as Object, so this cast relies on the constructor having been given
        // a SplashFragment.
        SplashFragment fragment = (SplashFragment) this.target;
        Boolean ready = (Boolean) obj;
        // isAdded is checked first because requireActivity throws once the fragment has left its
        // activity. A false value does nothing.
        if (ready && fragment.isAdded()) {
            ((MainActivity) fragment.requireActivity()).addList();
            Handler handler = fragment.handler;
            Runnable runnable = fragment.runnable;
            // The runnable is queued on the handler's looper instead of running inside onChanged.
            handler.postDelayed(runnable, 1L);
        }
    }
}
