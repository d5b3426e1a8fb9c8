package com.artifex.mupdfdemo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * The app's custom toast: the toast layout becomes the toast's view, and its text view is returned
 * for the caller to fill.
 */
public final class CustomToastFactory {
    public static View inflateToastView(LayoutInflater inflater, int layout, ViewGroup parent, Toast toast, int textId) {
        // With a non-null parent, the view is attached and the parent is returned. textId is then
        // looked up in the parent's tree.
        View view = inflater.inflate(layout, parent);
        toast.setView(view);
        return view.findViewById(textId);
    }
}
