package com.itextpdf.commons.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipOutputStream;

/**
 * A class implementing a writer, writing data to a zip entry.
 */
public final class a_2 implements ZipFileWriter.ZipWriter {
    /**
     * 0 means b is an arbitrary object, 1 means b is an InputStream.
     */
    public final int a;
    public final Object b;

    /**
     * Instantiates a new object based zip writer.
     *
     * @param source the object to write
     */
    public a_2(Object source) {
        a = 0;
        b = source;
    }

    /**
     * Instantiates a new Stream based zip writer.
     *
     * @param inputStream the input stream
     */
    public a_2(InputStream inputStream) {
        a = 1;
        b = inputStream;
    }

    @Override
    public void write(ZipOutputStream zipOutputStream) throws IOException {
        // Only a selects the path; a is fixed by the constructor, so the InputStream cast cannot
        // fail for objects built here.
        if (a == 0) {
            ZipFileWriter.f(b, zipOutputStream);
        } else {
            ZipFileWriter.c((InputStream) b, zipOutputStream);
        }
    }
}
