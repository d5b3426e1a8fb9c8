/*
 * Injection entry point that the generated component must implement, so that InjectableActivity
 * can inject a MainActivity.
 */
package app.docview;

import com.alvoTia.activities.MainActivity;

public interface MainActivityInjector {
  void inject(MainActivity activity);
}
