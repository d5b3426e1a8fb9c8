// Part of a small replacement over PDFBox for the iText kernel (not served): a PDF opened from a
// PdfReader and/or written to a PdfWriter on close; pages copy from one document to another.
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.multipdf.PDFMergerUtility;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;

import java.io.IOException;
import java.util.List;

public class PdfDocument {
    private final PDDocument document;
    private final PdfWriter writer;
    private boolean closed;

    /** Opens the reader's file to read; a wrong or missing password throws BadPasswordException. */
    public PdfDocument(PdfReader reader) throws IOException {
        this(reader.open(), null);
    }

    /** A new empty document, written to the writer's file on close. */
    public PdfDocument(PdfWriter writer) {
        this(new PDDocument(), writer);
    }

    /** The reader's document, written again (with the writer's encryption or none) on close. */
    public PdfDocument(PdfReader reader, PdfWriter writer) throws IOException {
        this(reader.open(), writer);
    }

    private PdfDocument(PDDocument document, PdfWriter writer) {
        this.document = document;
        this.writer = writer;
    }

    public int getNumberOfPages() {
        return document.getNumberOfPages();
    }

    /** Outlines are not copied with pages here, so there is nothing to prepare. */
    public void initializeOutlines() {
    }

    /**
     * Copies the pages with the given 1-based numbers, in that order, to the end of toDocument.
     * The copies share fonts and images with this document, so this one must stay open until
     * toDocument is closed.
     */
    public void copyPagesTo(List<Integer> pageNumbers, PdfDocument toDocument) throws IOException {
        for (int number : pageNumbers) copyPage(number, toDocument.document);
    }

    /** Copies pages pageFrom to pageTo (1-based, inclusive); see copyPagesTo(List, PdfDocument). */
    public void copyPagesTo(int pageFrom, int pageTo, PdfDocument toDocument) throws IOException {
        for (int number = pageFrom; number <= pageTo; number++) copyPage(number, toDocument.document);
    }

    private void copyPage(int number, PDDocument to) throws IOException {
        PDPage page = document.getPage(number - 1);
        PDPage copy = to.importPage(page);
        // Resources inherited from the page tree would be lost on the copy.
        copy.setResources(page.getResources());
        // Annotations and links must not point back into this document, or the writer would
        // write all of its pages too.
        for (PDAnnotation annotation : copy.getAnnotations()) {
            annotation.setPage(null);
            if (annotation instanceof PDAnnotationLink) {
                PDAnnotationLink link = (PDAnnotationLink) annotation;
                PDDestination destination = link.getDestination();
                PDAction action = link.getAction();
                if (destination == null && action instanceof PDActionGoTo) destination = ((PDActionGoTo) action).getDestination();
                if (destination instanceof PDPageDestination) ((PDPageDestination) destination).setPage(null);
            }
        }
    }

    /**
     * PdfMerger's work: appends pages pageFrom to pageTo of from, with its outline when it is
     * taken whole. They are copied whole, so from may be closed first.
     */
    public void append(PdfDocument from, int pageFrom, int pageTo) throws IOException {
        PDFMergerUtility merger = new PDFMergerUtility();
        // iText's merger also copies outline entries for a part of a document; here only a whole
        // document brings its outline.
        if (pageFrom == 1 && pageTo == from.getNumberOfPages()) {
            merger.appendDocument(document, from.document);
            return;
        }
        try (PDDocument part = new PDDocument()) {
            for (int number = pageFrom; number <= pageTo; number++) from.copyPage(number, part);
            merger.appendDocument(document, part);
        }
    }

    /** Writes the document if it has a writer; a second close does nothing. */
    public void close() throws IOException {
        if (closed) return;
        closed = true;
        try {
            if (writer != null) writer.write(document);
        } finally {
            document.close();
        }
    }
}
