/*
 * Returns activity.getString(resId) after two Kotlin null checks: one on the string, reported with
 * message, and one on activity2, reported with contextName.
 */
package app.pdf.util;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceStrings {
    public static String resolveString(Activity activity, int resId, String message, Activity activity2, String contextName, String tag) {
        String string = activity.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, message);
        Intrinsics.checkNotNullParameter(activity2, contextName);
        return string;
    }
}
