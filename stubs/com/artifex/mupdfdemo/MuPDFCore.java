// Replacement over PDFBox for the MuPDF document core (the native MuPDF library is not served): it
// opens the PDF, tells whether it needs a password, checks one, counts the pages and saves the
// file with the ink drawn on its pages. It renders nothing; the reader views beside it are plain
// stand-ins.
package com.artifex.mupdfdemo;

import android.content.Context;
import android.graphics.PointF;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSObject;
import org.apache.pdfbox.io.RandomAccessBufferedFileInputStream;
import org.apache.pdfbox.pdfparser.PDFParser;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MuPDFCore {
    private final File file;
    private final boolean locked;
    private String password = "";
    private int pageCount;
    // Ink annotations not saved yet: the page and its strokes, in points from the page's top left.
    private final List<Object[]> ink = new ArrayList<>();

    /**
     * Throws when the file is not a PDF that can be read. The document is closed again after
     * each call, so a core that is never destroyed holds no file open.
     */
    public MuPDFCore(Context context, String path) throws Exception {
        file = new File(path);
        boolean needsPassword = false;
        try (PDDocument document = PDDocument.load(file)) {
            pageCount = document.getNumberOfPages();
        } catch (InvalidPasswordException e) {
            needsPassword = true;
            pageCount = countLockedPages(file);
        }
        locked = needsPassword;
    }

    /** True when the file opens only with a password; it stays true after the password is given. */
    public boolean needsPassword() {
        return locked;
    }

    public boolean authenticatePassword(String password) {
        if (!locked) return true;
        // MuPDF checks the UTF-8 bytes of the password; PDFBox reads each char as one byte.
        String bytes = new String(password.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
        try (PDDocument document = PDDocument.load(file, bytes)) {
            pageCount = document.getNumberOfPages();
            this.password = bytes;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public int countPages() {
        return pageCount;
    }

    /** The path the core was opened with. */
    public String getFileName() {
        return file.getPath();
    }

    /** The page's size in points, 0 by 0 when it can't be read. */
    public PointF getPageSize(int page) {
        try (PDDocument document = PDDocument.load(file, password)) {
            PDRectangle box = document.getPage(page).getCropBox();
            return new PointF(box.getWidth(), box.getHeight());
        } catch (IOException | RuntimeException e) {
            return new PointF();
        }
    }

    /** Adds an ink annotation of the strokes to the page; save() writes it into the file. */
    public void addInkAnnotation(int page, PointF[][] arcs) {
        // MuPDF's core adds the annotation to the open page at once; here it waits for save().
        ink.add(new Object[]{page, arcs});
    }

    /** True while ink is drawn that is not saved yet. */
    public boolean hasChanges() {
        return !ink.isEmpty();
    }

    /**
     * Writes the document back over its file. The update is appended incrementally, so an
     * encrypted file keeps its encryption.
     */
    public void save() {
        File temp = new File(file.getPath() + ".saving");
        try (PDDocument document = PDDocument.load(file, password);
             OutputStream out = new FileOutputStream(temp)) {
            Set<COSDictionary> changed = new HashSet<>();
            for (Object[] drawn : ink) {
                PDPage page = document.getPage((Integer) drawn[0]);
                List<PDAnnotation> annotations = page.getAnnotations();
                annotations.add(inkAnnotation(page.getCropBox(), (PointF[][]) drawn[1]));
                page.setAnnotations(annotations);
                changed.add(page.getCOSObject());
            }
            document.saveIncremental(out, changed);
        } catch (IOException | RuntimeException e) {
            temp.delete();
            return;
        }
        if (temp.renameTo(file)) ink.clear();
        else temp.delete();
    }

    /** A red ink annotation; PDF points count from the bottom left. */
    private static PDAnnotationMarkup inkAnnotation(PDRectangle box, PointF[][] arcs) {
        float[][] paths = new float[arcs.length][];
        float left = Float.MAX_VALUE, bottom = Float.MAX_VALUE, right = -Float.MAX_VALUE, top = -Float.MAX_VALUE;
        for (int i = 0; i < arcs.length; i++) {
            paths[i] = new float[arcs[i].length * 2];
            for (int j = 0; j < arcs[i].length; j++) {
                float x = box.getLowerLeftX() + arcs[i][j].x, y = box.getUpperRightY() - arcs[i][j].y;
                paths[i][2 * j] = x;
                paths[i][2 * j + 1] = y;
                left = Math.min(left, x); right = Math.max(right, x);
                bottom = Math.min(bottom, y); top = Math.max(top, y);
            }
        }
        PDAnnotationMarkup annotation = new PDAnnotationMarkup();
        annotation.getCOSObject().setName(COSName.SUBTYPE, PDAnnotationMarkup.SUB_TYPE_INK);
        annotation.setInkList(paths);
        annotation.setRectangle(new PDRectangle(left - 2, bottom - 2, right - left + 4, top - bottom + 4));
        annotation.setColor(new PDColor(new float[]{1, 0, 0}, PDDeviceRGB.INSTANCE));
        annotation.setPrinted(true);
        annotation.constructAppearances();
        return annotation;
    }

    /** Nothing stays open between calls, so there is nothing to release. */
    public void onDestroy() {
    }

    /**
     * Reads the page count of a locked file without its password: the page tree is not
     * encrypted, only strings and streams are. A tree kept in a compressed object stream can't
     * be read this way, and then 0 is returned.
     */
    private static int countLockedPages(File file) {
        try (RandomAccessBufferedFileInputStream in = new RandomAccessBufferedFileInputStream(file)) {
            return new PDFParser(in) {
                int count() throws IOException {
                    COSDictionary root = dictionary(parseXref(getStartxrefOffset()).getItem(COSName.ROOT));
                    return dictionary(root.getItem(COSName.PAGES)).getInt(COSName.COUNT, 0);
                }

                COSDictionary dictionary(COSBase base) throws IOException {
                    if (base instanceof COSObject) base = parseObjectDynamically((COSObject) base, false);
                    return (COSDictionary) base;
                }
            }.count();
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
