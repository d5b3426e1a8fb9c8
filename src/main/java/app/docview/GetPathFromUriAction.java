/*
 * Coroutine body, written as a two-argument Kotlin SuspendLambda, that calls back into
 * DocViewActivity. Both invoke and create build a fresh instance bound to the same activity.
 * invokeSuspend finishes in one step: it rethrows any failure carried in its input, then calls
 * onPathResolved with null and completes with Unit.
 */
package app.docview;

import com.alvoTia.activities.DocViewActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

@DebugMetadata(c = "com.alvoTia.activities.DocViewActivity$getPathFromUri$2", f = "DocViewActivity.kt", l = {}, m = "invokeSuspend")
public final class GetPathFromUriAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public final DocViewActivity activity;

  public GetPathFromUriAction(DocViewActivity docViewActivity, Continuation<? super GetPathFromUriAction> continuation) {
    // The arity 2 given to SuspendLambda matches the two-argument Function2 this class implements.
    super(2, (Continuation) continuation);
    this.activity = docViewActivity;
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    return new GetPathFromUriAction(this.activity, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new GetPathFromUriAction(this.activity, (Continuation) continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // throwOnFailure rethrows when the resumed value is a failure result, so onPathResolved runs
    // only after a successful resume.
    ResultKt.throwOnFailure(obj);
    this.activity.onPathResolved(null);
    return Unit.INSTANCE;
  }
}
