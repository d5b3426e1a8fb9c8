package app.pdf.util;

import android.content.Context;

import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;

import ca.Unit;
import ea.Continuation;
import ga.DebugMetadata;
import ga.SuspendLambda;
import la.Function1;
import ads.core.ig2;

import java.io.File;
import java.util.ArrayList;

@DebugMetadata(
   c = "com.alvoTia.utils.PopWindowUtils$showToolBarOption$7$1$2",
   f = "PopWindowUtils.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ShareCollectedPdfs extends SuspendLambda implements Function1 {
   public final Context $context;
   public final ArrayList<File> $files;
   public final MainFragment $fragment;

   public ShareCollectedPdfs(Context context, ArrayList<File> files, MainFragment fragment, Continuation<? super ShareCollectedPdfs> completion) {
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
      return ((ShareCollectedPdfs) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ig2.e(result);
      ((MainActivity) this.$context).shareMultipleFiles(this.$files);
      // Runs only after the share call returns, so the refresh never comes before the share.
      MainFragment.refreshItems$default(this.$fragment, false, false, false, 4);
      return Unit.INSTANCE;
   }
}
