package viewer;

/**
 * The PDF viewer as its overflow menu sees it (day/night, edit, go-to page, swipe direction).
 */
public interface PdfViewer {
    /**
     * Each method backs one menu entry and takes no arguments.
     */
    void dayNightPDF();

    void editPDF();

    void callGotoDialog();

    void pageSwipeDirection();
}
