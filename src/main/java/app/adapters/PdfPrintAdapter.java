/*
 * Feeds a PDF file stored at a given path to the Android print framework. Layout reports a
 * document under a fixed name, and write copies the file's bytes unchanged into the descriptor the
 * print system supplies, then reports all pages as written.
 */
package app.adapters;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

/**
 * This adapter provides the PDF to the print system.
 */
public final class PdfPrintAdapter extends PrintDocumentAdapter {

    /**
     * The file at this path is opened only in onWrite, so a missing file shows up as a write
     * failure.
     */
    public final String filePath;

     @Override
    public void onLayout(PrintAttributes printAttributes, PrintAttributes printAttributes1, CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback, Bundle bundle) {
        // A layout the system has already cancelled is reported as cancelled and no document info
        // is built.
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            layoutResultCallback.onLayoutCancelled();
            return;
        }
        PrintDocumentInfo build = new PrintDocumentInfo.Builder(" file name")
                .setContentType(0)
                .setPageCount(-1)
                .build();
        layoutResultCallback.onLayoutFinished(build, Intrinsics.areEqual(printAttributes1, printAttributes));
    }

    public PdfPrintAdapter(String str) {
        this.filePath = str;
    }

    /**
     * Copies in 8 KB chunks until read returns -1. The requested page ranges are not consulted:
     * the whole file is copied and ALL_PAGES reported.
     */
    @Override
    public final void onWrite(PageRange[] pageRangeArr, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, WriteResultCallback writeResultCallback) {
        try {
            InputStream fileInputStream = new FileInputStream(new File(this.filePath));
            try {
                OutputStream fileOutputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
                try {
                    final byte[] bArr = new byte[8192];
                    while (true) {
                        int read = fileInputStream.read(bArr);
                        if (read < 0) {
                            break;
                        }
                        fileOutputStream.write(bArr, 0, read);
                    }
                    fileOutputStream.close();
                    fileInputStream.close();
                    // Cancellation is checked only after the copy, so a cancelled job still copies
                    // the entire file first.
                    if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                        writeResultCallback.onWriteCancelled();
                        return;
                    }
                    PageRange pageRange = PageRange.ALL_PAGES;
                    writeResultCallback.onWriteFinished(new PageRange[]{pageRange});
                } finally {
                    fileOutputStream.close();
                }
            } finally {
                fileInputStream.close();
            }
        } catch (FileNotFoundException e) {
            writeResultCallback.onWriteFailed(e.getMessage());
        } catch (Exception e2) {
            writeResultCallback.onWriteFailed(e2.getMessage());
        }
    }
}
