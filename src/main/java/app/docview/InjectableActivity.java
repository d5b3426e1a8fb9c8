/*
 * Base activity that registers a context-available listener in its constructor and performs
 * injection at most once. It casts the generated component to MainActivityInjector and itself to
 * MainActivity.
 */
package app.docview;

import com.alvoTia.activities.MainActivity;

public abstract class InjectableActivity extends FileScanActivity {

  public boolean injected = false;

  public InjectableActivity() {
    addOnContextAvailableListener(new ContextInjectListener(this));
  }

  @Override
  public void inject() {
    // The flag keeps a second call to inject from injecting again.
    if (!this.injected) {
      this.injected = true;
      ((MainActivityInjector) this.generatedComponent()).inject((MainActivity) this);
    }
  }
}
