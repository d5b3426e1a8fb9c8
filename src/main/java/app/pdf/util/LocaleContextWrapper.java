/*
 * Returns a context whose resources use the given language code. An empty code, or one equal to
 * the current language, keeps the current locale, but the configuration is still applied.
 */
package app.pdf.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

public class LocaleContextWrapper extends ContextWrapper {
    public LocaleContextWrapper(Context context) {
        super(context);
    }

    public static ContextWrapper wrapWithLocale(Context context, String str) {
        Configuration configuration = context.getResources().getConfiguration();
        // Newer API levels read the primary locale from the locale list; older ones use the single
        // locale field.
        Locale locale = Build.VERSION.SDK_INT > 24 ? configuration.getLocales().get(0) : configuration.locale;
        if (!str.equals("") && !locale.getLanguage().equals(str)) {
            locale = new Locale(str);
            // Also changes the process-wide default Locale, which affects formatting everywhere in
            // the app.
            Locale.setDefault(locale);
            if (Build.VERSION.SDK_INT >= 24) {
                configuration.setLocale(locale);
            } else {
                configuration.locale = locale;
            }
        }
        if (Build.VERSION.SDK_INT >= 24) {
            // Newer API levels get a new context built from the configuration; older ones update
            // the existing resources in place.
            context = context.createConfigurationContext(configuration);
        } else {
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        }
        return new LocaleContextWrapper(context);
    }
}
