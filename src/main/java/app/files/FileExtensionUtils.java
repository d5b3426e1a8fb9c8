/*
 * A case-sensitive check that a path's extension, the text after the last dot in its file name,
 * equals the given string.
 */
package app.files;

import kotlin.jvm.internal.Intrinsics;
import kotlin.io.FilesKt;
import java.io.File;

public final class FileExtensionUtils {
    public static boolean hasExtension(String filePath, String extension) {
        return Intrinsics.areEqual(FilesKt.getExtension(new File(filePath)), extension);
    }
}
