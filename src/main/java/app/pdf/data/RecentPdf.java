/*
 * Immutable record of a recently opened document holding an id, name, path, sizeTime string,
 * starred flag and extension, with equality, hashing and printing over every field.
 */
package app.pdf.data;

import kotlin.jvm.internal.Intrinsics;

public final class RecentPdf {
    
    /**
     * Part of equality, so two records with the same path but different ids are not equal.
     */
    public final int id ;
    
    public final String pdfName ;
    public final String pdfPath ;
    public final String sizeTime ;
    /**
     * A plain copy of the flag held in this record; this class does not link it to any StarredPdf.
     */
    public final boolean isStarred ;
    public final String extension ;

    /**
     * Every String argument is rejected when null, which is what lets hashCode call hashCode on
     * each String field without a null check; id and isStarred are primitives and need no check.
     */
    public RecentPdf(int id, String pdfName, String pdfPath, String sizeTime, boolean isStarred, String extension) {
       Intrinsics.checkNotNullParameter(pdfName, "pdfName");
        Intrinsics.checkNotNullParameter(pdfPath, "pdfPath");
        Intrinsics.checkNotNullParameter(sizeTime, "sizeTime");
        Intrinsics.checkNotNullParameter(extension, "extension");
        this.id = id;
        this.pdfName = pdfName;
        this.pdfPath = pdfPath;
        this.sizeTime = sizeTime;
        this.isStarred = isStarred;
        this.extension = extension;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RecentPdf)) return false;
        // Two records are equal only when every field matches, id and isStarred included.
        return this.id == ((RecentPdf) other).id && Intrinsics.areEqual(this.pdfName, ((RecentPdf) other).pdfName) && Intrinsics.areEqual(this.pdfPath, ((RecentPdf) other).pdfPath) && Intrinsics.areEqual(this.sizeTime, ((RecentPdf) other).sizeTime) && this.isStarred == ((RecentPdf) other).isStarred && Intrinsics.areEqual(this.extension, ((RecentPdf) other).extension);
    }

    @Override
    public int hashCode() {
        // Starts from id and folds in each later field with multiplier 31; isStarred adds 1 or
        // 0.
        int result = id;
        result = 31 * result + pdfName.hashCode();
        result = 31 * result + pdfPath.hashCode();
        result = 31 * result + sizeTime.hashCode();
        result = 31 * result + (isStarred ? 1 : 0);
        result = 31 * result + extension.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Printed with the label RecentPDF and id= for id.
        return "RecentPDF(id=" + id + ", pdfName=" + this.pdfName + ", pdfPath=" + this.pdfPath + ", sizeTime=" + this.sizeTime + ", isStarred=" + isStarred + ", extension=" + this.extension + ')';
    }
}
