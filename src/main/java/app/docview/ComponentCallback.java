/*
 * Single-method callback that hands a FileScanActivity to its implementer through onResult.
 */
package app.docview;

public interface ComponentCallback {
  public void onResult(FileScanActivity activity);
}
