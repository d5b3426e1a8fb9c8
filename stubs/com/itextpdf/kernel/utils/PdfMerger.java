// Part of a small replacement over PDFBox for the iText kernel (not served): appends pages of
// other documents to one destination document.
package com.itextpdf.kernel.utils;

import com.itextpdf.kernel.pdf.PdfDocument;

import java.io.IOException;

public class PdfMerger {
    private final PdfDocument destination;

    public PdfMerger(PdfDocument destination) {
        this.destination = destination;
    }

    /** Appends pages fromPage to toPage (1-based, inclusive) of from. */
    public PdfMerger merge(PdfDocument from, int fromPage, int toPage) throws IOException {
        destination.append(from, fromPage, toPage);
        return this;
    }

    /** Closes, and so writes, the destination document. */
    public void close() throws IOException {
        destination.close();
    }
}
