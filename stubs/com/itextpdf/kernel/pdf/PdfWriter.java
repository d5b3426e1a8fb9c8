// Part of a small replacement over PDFBox for the iText kernel (not served): the file a
// PdfDocument is written to when it is closed, encrypted when the properties say so.
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class PdfWriter {
    private final File file;
    private final WriterProperties properties;

    public PdfWriter(String path) {
        this(new File(path));
    }

    public PdfWriter(File file) {
        this(file, new WriterProperties());
    }

    public PdfWriter(String path, WriterProperties properties) {
        this(new File(path), properties);
    }

    private PdfWriter(File file, WriterProperties properties) {
        this.file = file;
        this.properties = properties;
    }

    /** Writes the document; without encryption properties any encryption it was read with goes. */
    void write(PDDocument document) throws IOException {
        if (properties.encrypted) {
            // The reserved bits of the permission value are set, as the PDF format asks.
            AccessPermission permission = new AccessPermission(properties.permissions | 0xFFFFF0C0);
            StandardProtectionPolicy policy = new StandardProtectionPolicy(
                    text(properties.ownerPassword), text(properties.userPassword), permission);
            // The mask drops DO_NOT_ENCRYPT_METADATA (8), so the metadata is always encrypted,
            // where iText would leave it plain.
            int algorithm = properties.encryptionAlgorithm & 7;
            // 0: 40-bit RC4, 1: 128-bit RC4, 2: 128-bit AES, 3: 256-bit AES
            policy.setEncryptionKeyLength(algorithm == 0 ? 40 : algorithm == 3 ? 256 : 128);
            policy.setPreferAES(algorithm >= 2);
            document.protect(policy);
        } else {
            document.setAllSecurityToBeRemoved(true);
        }
        document.save(file);
    }

    /** Password bytes as PDFBox takes them: one char per byte. */
    static String text(byte[] password) {
        return password == null ? "" : new String(password, StandardCharsets.ISO_8859_1);
    }
}
