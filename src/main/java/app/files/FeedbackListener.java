/*
 * Callback that receives a FeedbackFragment for its implementer to show.
 */
package app.files;

import com.alvoTia.ui.FeedbackFragment;

public interface FeedbackListener {
   void showFeedback(FeedbackFragment fragment);
}
