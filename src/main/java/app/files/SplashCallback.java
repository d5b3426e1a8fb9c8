/*
 * Callback contract that takes a SplashFragment to act on during splash handling.
 */
package app.files;

import com.alvoTia.ui.SplashFragment;

public interface SplashCallback {
    void handleSplash(SplashFragment fragment);
}
