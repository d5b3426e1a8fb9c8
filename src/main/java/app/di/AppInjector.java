/*
 * Lets the root component fill MyApplication's fields during startup.
 */
package app.di;

import com.alvoTia.MyApplication;

public interface AppInjector {
    void injectMyApplication(MyApplication application);
}
