/*
 * Callback interface that receives the StarredFragment a result is delivered for.
 */
package app.files;

public interface PdfResultCallback {
  void onResult(StarredFragment controller);
}
