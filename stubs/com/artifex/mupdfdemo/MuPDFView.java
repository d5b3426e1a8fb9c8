// Plain stand-in for the MuPDF page-view interface: what the viewer calls on the shown page.
package com.artifex.mupdfdemo;

public interface MuPDFView {
    void releaseBitmaps();

    void deselectText();

    void deselectAnnotation();
}
