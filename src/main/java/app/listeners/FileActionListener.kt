package app.listeners

import app.models.FileItem

/**
 * The actions of the per-item popup menu (PopWindowUtils.showOptionMenu), handled by the screen
 * that shows the list.
 */
interface FileActionListener {
    /**
     * Each callback receives the one item whose popup entry was tapped.
     */
    fun onShare(modelPDF: FileItem)

    fun onStar(modelPDF: FileItem)

    fun onRename(modelPDF: FileItem)

    fun onDelete(modelPDF: FileItem)

    fun onAddToHome(modelPDF: FileItem)
}
