/*
 * Coroutine body, as a SuspendLambda taking a scope and a continuation, that calls the activity's
 * loadPath with a null path and completes with Unit. It has no suspension points, so it runs to
 * the end in a single step.
 */
package app.docview;

import com.alvoTia.activities.DocViewActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(
   c = "com.alvoTia.activities.DocViewActivity$getPathFromUri$3",
   f = "DocViewActivity.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PathFromUriSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final DocViewActivity activity;

   public PathFromUriSuspendLambda(DocViewActivity activity, Continuation<? super PathFromUriSuspendLambda> continuation) {
      super(2, (Continuation) continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The coroutine machinery needs a fresh instance per start; this one is bound to the same
      // activity and the given completion.
      return (Continuation<Unit>) (Continuation) (new PathFromUriSuspendLambda(this.activity, (Continuation) completion));
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      // Starting the lambda builds a fresh instance and runs its body at once with Unit.
      return ((PathFromUriSuspendLambda) (Continuation) this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the incoming result carries a failure, before any work runs.
      ResultKt.throwOnFailure(result);
      // Passes null, so loadPath receives no path from this lambda.
      this.activity.loadPath((String)null);
      return Unit.INSTANCE;
   }
}
