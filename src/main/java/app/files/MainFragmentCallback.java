/*
 * Callback type that receives a MainFragment through its single accept method.
 */
package app.files;

import com.alvoTia.ui.MainFragment;

public interface MainFragmentCallback {
    void accept(MainFragment fragment);
}
