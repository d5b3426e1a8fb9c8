// Part of a small replacement over PDFBox for the iText kernel (not served): the password
// encryption a PdfWriter writes its file with.
package com.itextpdf.kernel.pdf;

public class WriterProperties {
    byte[] userPassword;
    byte[] ownerPassword;
    int permissions;
    int encryptionAlgorithm;
    boolean encrypted;

    /**
     * permissions are EncryptionConstants.ALLOW_* bits; encryptionAlgorithm is one
     * EncryptionConstants encryption type, possibly with DO_NOT_ENCRYPT_METADATA added.
     */
    public WriterProperties setStandardEncryption(byte[] userPassword, byte[] ownerPassword, int permissions, int encryptionAlgorithm) {
        this.userPassword = userPassword;
        this.ownerPassword = ownerPassword;
        this.permissions = permissions;
        this.encryptionAlgorithm = encryptionAlgorithm;
        encrypted = true;
        return this;
    }
}
