package observers;

import androidx.lifecycle.Observer;

import com.alvoTia.activities.MainActivity;

import app.files.FilesFragment;

/**
 * Observes the activity's native-ad state for the Files screen: once the activity reports its
 * native ad loaded, the screen places its own native ad.
 */
public final class AdLoadedObserver implements Observer<Boolean> {
    public final FilesFragment fragment;
    public final MainActivity activity;

    public AdLoadedObserver(FilesFragment fragment, MainActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean loaded) {
        // The Boolean is unboxed, so a null value would throw. The ad is skipped while the
        // activity is finishing or the fragment is detached.
        if (loaded && !activity.isFinishing() && fragment.isAdded()) {
            fragment.loadFilesAd();
        }
    }
}
