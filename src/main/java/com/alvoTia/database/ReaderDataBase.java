/*
 * Room database definition that exposes PdfDao as its one data access object.
 */
package com.alvoTia.database;

import app.pdf.data.PdfDao;

import androidx.room.RoomDatabase;

// Файл: com.alvoTia.database.ReaderDataBase
public abstract class ReaderDataBase extends RoomDatabase {
    public abstract PdfDao pdfDao();
}
