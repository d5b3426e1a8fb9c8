/*
 * No-argument callback for a share option in a popup window. It logs the share_pdfs event through
 * the activity, then launches CollectSharedPdfs on an IO-dispatcher scope to gather and share the
 * files, then dismisses the popup. The coroutine receives the same files list this object was
 * built with and appends to it.
 */
package app.pdf.util;

import android.content.Context;
import android.widget.PopupWindow;

import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.ArrayList;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class SharePdfsAction extends Lambda implements Function0 {
   public final Context $context;
   public final PopupWindow $window;
   public final MainFragment $fragment;
   public final ArrayList<File> $files;

   public SharePdfsAction(Context context, PopupWindow window, MainFragment fragment, ArrayList<File> files) {
      super(0);
      this.$context = context;
      this.$window = window;
      this.$fragment = fragment;
      this.$files = files;
   }

   @Override
   public final Object invoke() {
      ((MainActivity) this.$context).postAnalytic("share_pdfs");
      CollectSharedPdfs collect = new CollectSharedPdfs(this.$fragment, this.$files, this.$context, (Continuation) null);
      // collect the selected files off the main thread
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IoCoroutineBlock(collect, null));
      // Dismissal comes right after the launch and does not wait for collection or sharing to
      // finish.
      this.$window.dismiss();
      return Unit.INSTANCE;
   }
}
