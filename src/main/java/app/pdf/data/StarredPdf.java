/*
 * Immutable record of a starred document, shaped like RecentPdf but without a name, with equality,
 * hashing and printing over all five fields.
 */
package app.pdf.data;

import kotlin.jvm.internal.Intrinsics;

public final class StarredPdf {


    public final int id ;

    public final String pdfPath ;
    public final String sizeTime ;
    public final boolean isStarred ;
    public final String extension ;

    /**
     * pdfPath, sizeTime and extension must be non-null or the Intrinsics check throws at
     * construction; this is what lets hashCode call their hashCode directly.
     */
    public StarredPdf(int id, String pdfPath, String sizeTime, boolean isStarred, String extension) {
        Intrinsics.checkNotNullParameter(pdfPath, "pdfPath");
        Intrinsics.checkNotNullParameter(sizeTime, "sizeTime");
        Intrinsics.checkNotNullParameter(extension, "extension");
        this.id = id;
        this.pdfPath = pdfPath;
        this.sizeTime = sizeTime;
        this.isStarred = isStarred;
        this.extension = extension;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StarredPdf)) return false;
        // All five fields take part in equality, id included.
        return this.id == ((StarredPdf) other).id && Intrinsics.areEqual(this.pdfPath, ((StarredPdf) other).pdfPath) && Intrinsics.areEqual(this.sizeTime, ((StarredPdf) other).sizeTime) && this.isStarred == ((StarredPdf) other).isStarred && Intrinsics.areEqual(this.extension, ((StarredPdf) other).extension);
    }

    @Override
    public int hashCode() {
        // Starts from id, then for each later field multiplies by 31 and adds that field's hash,
        // with isStarred giving 1 for true and 0 for false.
        int result = id;
        result = 31 * result + pdfPath.hashCode();
        result = 31 * result + sizeTime.hashCode();
        result = 31 * result + (isStarred ? 1 : 0);
        result = 31 * result + extension.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Labels the output StarredPDF.
        return "StarredPDF(id=" + id + ", pdfPath=" + this.pdfPath + ", sizeTime=" + this.sizeTime + ", isStarred=" + isStarred + ", extension=" + this.extension + ')';
    }
}
