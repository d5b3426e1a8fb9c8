// Part of a small replacement over PDFBox for the iText kernel (not served): the password a
// PdfReader opens its file with.
package com.itextpdf.kernel.pdf;

public class ReaderProperties {
    byte[] password;

    /** null opens without a password. */
    public ReaderProperties setPassword(byte[] password) {
        this.password = password;
        return this;
    }
}
