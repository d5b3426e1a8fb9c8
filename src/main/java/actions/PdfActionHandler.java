package actions;

/**
 * Print and share actions of the open PDF, called from the viewer's overflow menu.
 */
public interface PdfActionHandler {
    /**
     * Each method acts on the PDF that is currently open in the viewer.
     */
    void printPDF();

    void sharePDF();
}
