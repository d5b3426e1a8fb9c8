/*
 * Saved state for DocViewActivity.getPathFromUri. It holds the resume result, a label and two
 * saved locals. On resume it re-enters getPathFromUri, passing itself.
 */
package app.docview;

import com.alvoTia.activities.DocViewActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "com.alvoTia.activities.DocViewActivity",
    f = "DocViewActivity.kt",
    l = {246, 258},
    m = "getPathFromUri")
public final class PathFromUriContinuation extends ContinuationImpl {

  public Object result;
  public int label;
  public Object file;
  public Object uri;
  public final DocViewActivity activity;

  public PathFromUriContinuation(DocViewActivity docViewActivity, Continuation<? super PathFromUriContinuation> continuation) {
    super((Continuation) continuation);
    this.activity = docViewActivity;
  }

  @Override
  public final Object invokeSuspend(Object outcome) {
    this.result = outcome;
    // The label keeps its low bits and gains the sign bit, Integer.MIN_VALUE, on every resume,
    // before getPathFromUri is called again with this object.
    this.label |= Integer.MIN_VALUE;
    outcome = DocViewActivity.getPathFromUri(activity, this);
    return outcome;
  }
}
