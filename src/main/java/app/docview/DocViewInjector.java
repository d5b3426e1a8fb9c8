/*
 * Implemented by the object generatedComponent returns; injects a DocViewActivity's dependencies.
 */
package app.docview;

import com.alvoTia.activities.DocViewActivity;

public interface DocViewInjector {
   void inject(DocViewActivity activity);
}
