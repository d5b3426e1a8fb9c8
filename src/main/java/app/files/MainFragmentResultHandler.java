package app.files;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResultCallback;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.alvoTia.activities.DocViewActivity;
import com.alvoTia.ui.MainFragment;
import v2.Intrinsics;

import java.util.Iterator;
import java.util.Map;

public final class MainFragmentResultHandler implements ActivityResultCallback, BottomNavigationView.b_2 {
   public final int type;
   public final MainFragment fragment;

   public MainFragmentResultHandler(MainFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public void onActivityResult(Object result) {
      // Type 0 handles a picked document Uri. Any other type handles a permission-result map.
      switch (this.type) {
         case 0: {
            MainFragment mainFragment = this.fragment;
            Uri uri = (Uri)result;
            boolean firstLaunch = MainFragment.isFirstLaunch;
            Intrinsics.g(mainFragment, "this$0");
            if (uri != null) {
               Context context = mainFragment.q0();
               // The extension comes from the content resolver's MIME type, not the Uri name. A
               // null type or an unlisted extension opens nothing.
               String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
               if (extension != null) {
                  Intent intent;
                  switch (extension) {
                     case "PDF":
                     case "pdf":
                        intent = new Intent(mainFragment.requireActivity(), MuPDFActivity.class);
                        break;
                     case "doc":
                     case "docx":
                     case "html":
                     case "ppt":
                     case "pptx":
                     case "txt":
                     case "xls":
                     case "xlsx":
                        intent = new Intent(mainFragment.requireActivity(), DocViewActivity.class);
                        break;
                     default:
                        return;
                  }

                  intent.setAction("android.intent.action.VIEW");
                  intent.setData(uri);
                  Context resolverContext = mainFragment.q0();
                  // The MIME type is resolved a second time for the extra, for example
                  // "pdf_open_inside_app_gallery".
                  intent.putExtra("openFrom", Intrinsics.k(MimeTypeMap.getSingleton().getExtensionFromMimeType(resolverContext.getContentResolver().getType(uri)), "_open_inside_app_gallery"));
                  mainFragment.startActivity(intent, null);
               }
            }
            return;
         }
         default: {
            MainFragment mainFragment = this.fragment;
            Map permissions = (Map)result;
            boolean firstLaunch = MainFragment.isFirstLaunch;
            Intrinsics.g(mainFragment, "this$0");
            Iterator iterator = permissions.entrySet().iterator();

            boolean anyGranted = false;
            // Each denied entry prompts the notification-permission request again, so two denials
            // prompt twice. anyGranted is set but nothing reads it.
            while (iterator.hasNext()) {
               Boolean isGranted = (Boolean)((Map.Entry)iterator.next()).getValue();
               Intrinsics.f(isGranted, "isGranted");
               if (isGranted) {
                  if (!anyGranted) {
                     anyGranted = true;
                  }
                  continue;
               }

               d0.a_2.d(mainFragment.requireActivity(), "android.permission.POST_NOTIFICATIONS");
            }
            return;
         }
      }
   }
}
