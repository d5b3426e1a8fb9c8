// Part of a small replacement over PDFBox for the iText kernel (not served): the source file of a
// PdfDocument and the password it opens with.
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.exceptions.BadPasswordException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.File;
import java.io.IOException;

public class PdfReader {
    private final File file;
    private final byte[] password;

    public PdfReader(String path) {
        this(path, new ReaderProperties());
    }

    public PdfReader(String path, ReaderProperties properties) {
        file = new File(path);
        password = properties.password;
    }

    PDDocument open() throws IOException {
        try {
            return PDDocument.load(file, PdfWriter.text(password));
        } catch (InvalidPasswordException e) {
            throw new BadPasswordException(e.getMessage());
        }
    }
}
