// Part of a small replacement over PDFBox for the iText kernel (not served): the permission and
// encryption values, as iText numbers them.
package com.itextpdf.kernel.pdf;

public final class EncryptionConstants {
    /** Printing at full quality: PDF permission bits 3 and 12. */
    public static final int ALLOW_PRINTING = 4 + 2048;
    public static final int ENCRYPTION_AES_128 = 2;
    /** PDFBox 2.0 always encrypts the metadata, so this flag has no effect here. */
    public static final int DO_NOT_ENCRYPT_METADATA = 8;

    private EncryptionConstants() {
    }
}
