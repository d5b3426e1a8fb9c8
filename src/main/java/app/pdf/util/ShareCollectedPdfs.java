/*
 * Final step of the share flow, run on the main dispatcher. invokeSuspend passes the collected
 * file list to the hosting activity's shareMultipleFiles, then calls updateToolbar on the fragment
 * with all three flags false. create rebuilds the block around the same context, list and fragment
 * for a new completion, and invoke runs it right away with Unit.
 */
package app.pdf.util;

import android.content.Context;

import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;

import java.io.File;
import java.util.ArrayList;

@DebugMetadata(
   c = "com.alvoTia.utils.PopWindowUtils$showToolBarOption$7$1$2",
   f = "PopWindowUtils.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ShareCollectedPdfs extends SuspendLambda implements Function1<Object, Object> {
   public final Context $context;
   public final ArrayList<File> $files;
   public final MainFragment $fragment;

   public ShareCollectedPdfs(Context context, ArrayList<File> files, MainFragment fragment, Continuation<? super ShareCollectedPdfs> completion) {
      // Arity 1 matches Function1, because invoke receives only the completion.
      super(1, (Continuation) completion);
      this.$context = context;
      this.$files = files;
      this.$fragment = fragment;
   }

   @Override
   public final Continuation<Unit> create(Continuation<?> completion) {
      return (Continuation) (new ShareCollectedPdfs(this.$context, this.$files, this.$fragment, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object completion) {
      return ((ShareCollectedPdfs) (Continuation) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Has no suspension points, so the result is only ever the Unit passed in by invoke.
      ResultKt.throwOnFailure(result);
      ((MainActivity) this.$context).shareMultipleFiles(this.$files);
      // The toolbar reset runs after the share call returns. If the context is not a MainActivity,
      // the cast on the line above throws ClassCastException and this line is not reached.
      MainFragment.Companion.updateToolbar(this.$fragment, false, false, false);
      return Unit.INSTANCE;
   }
}
