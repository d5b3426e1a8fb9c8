// Replacement over PDFBox for the MuPDF document core (the native MuPDF library is not served): it
// opens the PDF, tells whether it needs a password, checks one, counts the pages and saves the
// file. It renders nothing; the reader views beside it are plain stand-ins.
package com.artifex.mupdfdemo;

import android.content.Context;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSObject;
import org.apache.pdfbox.io.RandomAccessBufferedFileInputStream;
import org.apache.pdfbox.pdfparser.PDFParser;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class MuPDFCore {
    private final File file;
    private final boolean locked;
    private String password = "";
    private int pageCount;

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

    /** This core makes no edits, so there is never anything unsaved. */
    public boolean hasChanges() {
        return false;
    }

    /**
     * Writes the document back over its file. The update is appended incrementally, so an
     * encrypted file keeps its encryption.
     */
    public void save() {
        File temp = new File(file.getPath() + ".saving");
        try (PDDocument document = PDDocument.load(file, password);
             OutputStream out = new FileOutputStream(temp)) {
            document.saveIncremental(out);
        } catch (IOException | RuntimeException e) {
            temp.delete();
            return;
        }
        if (!temp.renameTo(file)) temp.delete();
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
