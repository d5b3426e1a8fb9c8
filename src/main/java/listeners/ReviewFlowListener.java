package listeners;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Receives the requested review flow; when the request succeeded, the review is launched over the
 * activity. Play decides whether anything is shown.
 */
public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager manager;
    public final Activity activity;

    public ReviewFlowListener(ReviewManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        // A failed request is dropped without notice, because getResult throws on a task that did
        // not succeed.
        if (task.isSuccessful()) {
            // Uses the activity captured at construction.
            this.manager.launchReviewFlow(this.activity, task.getResult());
        }
    }
}
