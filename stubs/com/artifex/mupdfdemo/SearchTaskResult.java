// Plain stand-in for MuPDF's last text-search result; the stand-in viewer has no text search, so
// nothing but a clear (set(null)) reaches it.
package com.artifex.mupdfdemo;

public class SearchTaskResult {
    private static SearchTaskResult current;

    private SearchTaskResult() {
    }

    public static void set(SearchTaskResult result) {
        current = result;
    }
}
