package app.files;

import java.io.File;

/**
 * Compares a file's extension with the given one, case-sensitively.
 */
public final class FileExtensionUtils {
    public static boolean hasExtension(String filePath, String extension) {
        return v2.w_2.c(ka.c_2.c(new File(filePath)), extension);
    }
}
