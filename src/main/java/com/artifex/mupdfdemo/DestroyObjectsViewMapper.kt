/*
 * Releases the bitmaps of each mapped view, which must be a MuPDFView or the cast throws.
 */
package com.artifex.mupdfdemo

import android.view.View

class DestroyObjectsViewMapper : ReaderView.ViewMapper() {
    override fun applyToView(view: View) {
        // freeing the memory
        (view as MuPDFView).releaseBitmaps()
    }
}
