// Part of a small replacement over PDFBox for the iText kernel (not served): thrown when a PDF is
// opened with a wrong password or none.
package com.itextpdf.kernel.exceptions;

public class BadPasswordException extends RuntimeException {
    public BadPasswordException(String message) {
        super(message);
    }
}
