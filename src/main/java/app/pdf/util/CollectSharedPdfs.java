/*
 * Collects the files to share and hands them on: invokeSuspend appends the file of each item from
 * the fragment's getFileItems list to the shared files list, then launches ShareCollectedPdfs on a
 * main-dispatcher scope. SharePdfsAction starts it on an IO-dispatcher scope, so collection runs
 * off the main thread. The main-thread share is launched only after the loop finishes.
 */
package app.pdf.util;

import android.content.Context;

import com.alvoTia.ui.MainFragment;

import app.models.FileItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(
   c = "com.alvoTia.utils.PopWindowUtils$showToolBarOption$7$1",
   f = "PopWindowUtils.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CollectSharedPdfs extends SuspendLambda implements Function1<Object, Object> {
   public final MainFragment $fragment;
   // The same list instance comes in from SharePdfsAction and goes on to ShareCollectedPdfs. Items
   // appended here are the ones shared, after anything the list already held.
   public final ArrayList<File> $files;
   public final Context $context;

   public CollectSharedPdfs(MainFragment fragment, ArrayList<File> files, Context context, Continuation<? super CollectSharedPdfs> completion) {
      // Arity 1 matches Function1, because invoke takes only the completion.
      super(1, (Continuation) completion);
      this.$fragment = fragment;
      this.$files = files;
      this.$context = context;
   }

   @Override
   public final Continuation<Unit> create(Continuation<?> completion) {
      // Each call builds a fresh instance holding the same captured references, bound to the given
      // completion.
      return (Continuation) (new CollectSharedPdfs(this.$fragment, this.$files, this.$context, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object completion) {
      // Builds a new instance and runs its body at once, with Unit as the resumed value.
      return ((CollectSharedPdfs) (Continuation) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The body has no suspension points, so the only value it gets is the Unit passed by invoke.
      ResultKt.throwOnFailure(result);
      Iterable model = this.$fragment.getFileItems();
      // A null list skips collection, but sharing is still launched with whatever $files holds,
      // which may be empty.
      if (model != null) {
         ArrayList<File> files = this.$files;
         Iterator iterator = model.iterator();

         while (iterator.hasNext()) {
            Object element = iterator.next();
            // Each element must be a FileItem, or the cast throws ClassCastException. Duplicate
            // files are not filtered out.
            files.add(((FileItem) element).file);
         }
      }

      ShareCollectedPdfs share = new ShareCollectedPdfs(this.$context, this.$files, this.$fragment, (Continuation) null);
      // share the collected files on the main dispatcher
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainCoroutineBlock(share, null));
      // Returns as soon as the share is scheduled, without waiting for it to run.
      return Unit.INSTANCE;
   }
}
