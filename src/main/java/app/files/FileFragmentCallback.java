/*
 * Callback type that receives a FilesFragment through its single accept method.
 */
package app.files;

public interface FileFragmentCallback {
    void accept(FilesFragment fragment);
}
