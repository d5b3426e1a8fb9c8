/*
 * Immutable value for one file entry: the file, its list position, a selection flag, a
 * preformatted size-and-time label and an extension string.
 */
package app.models;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class FileItem {
    public final File file;
    public final int position;
    public final boolean selected;
    public final String sizeTimeLabel;
    public final String extension;

    public FileItem(int position, File file, boolean selected, String sizeTime, String extension) {
        // A null file, sizeTime or extension throws here. position and selected are primitives, so
        // any int is accepted, negatives included.
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(sizeTime, "sizeTime");
        Intrinsics.checkNotNullParameter(extension, "extension");
        this.position = position;
        this.file = file;
        this.selected = selected;
        this.sizeTimeLabel = sizeTime;
        this.extension = extension;
    }
}
