/*
 * Routes clicks from several screens through one listener. Each constructor stores a fixed type
 * code with an object to act on and an argument. onClick switches on that code, casts both back,
 * and runs the matching action. The first four constructors give types 0 to 3. The
 * Activity-and-dialog constructor gives type 4, which the default branch handles.
 */
package app.docview;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.adapters.FileListState;
import app.adapters.SearchListAdapter;
import app.models.FileItem;

import com.alvoTia.activities.DocViewActivity;
import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;

/**
 * Click listener shared by several screens; the type picks the action.
 */
public final class ActionClickListener implements View.OnClickListener {

  /**
   * Only the constructor sets this, to a value from 0 to 4. It decides which casts onClick applies
   * to target and argument.
   */
  public final int type;
  public final Object target;
  public final Object argument;

  public ActionClickListener(DocViewActivity mPreviewScreen, Activity context) {
    this.type = 0;
    this.target = mPreviewScreen;
    this.argument = context;
  }

  public ActionClickListener(FileListState fileListState, FileItem fileItem) {
    this.type = 1;
    this.target = fileListState;
    this.argument = fileItem;
  }

  public ActionClickListener(SearchListAdapter searchListAdapter, FileItem fileItem) {
    this.type = 2;
    this.target = searchListAdapter;
    this.argument = fileItem;
  }

  public ActionClickListener(MainFragment mainFragment, AlertDialog dialog) {
    this.type = 3;
    this.target = mainFragment;
    this.argument = dialog;
  }

  /**
   * Unlike the other constructors, this one puts the dialog in target and the activity in
   * argument. The default branch of onClick reads them in that order.
   */
  public ActionClickListener(Activity activity, AlertDialog dialog) {
    this.type = 4;
    this.argument = activity;
    this.target = dialog;
  }

  @Override
  public final void onClick(View v) {
    switch (type) {
      case 0:
        DocViewActivity mPreviewScreen = (DocViewActivity) target;
        Activity context = (Activity) argument;

        // The analytic event is posted before the permission request starts.
        mPreviewScreen.postAnalytic("asking_permission");
        mPreviewScreen.getRuntimePermissions(context);
        break;
      case 1:
        FileListState fileListState = (FileListState) target;
        FileItem fileItem = (FileItem) argument;
        fileListState.onItemClick.invoke(fileItem);
        break;
      case 2:
        SearchListAdapter searchListAdapter = (SearchListAdapter) target;
        FileItem fileItem2 = (FileItem) argument;
        searchListAdapter.onItemClick.invoke(fileItem2);
        break;
      case 3:
        MainFragment mainFragment = (MainFragment) target;
        // The fragment's host activity must be a MainActivity for the analytics cast. The event is
        // logged before the sort dialog closes.
        AlertDialog sortDialog = (AlertDialog) argument;
        ((MainActivity) mainFragment.requireActivity()).postAnalytic("sorting_dismiss");
        sortDialog.dismiss();
        break;
      // Type 4 lands here, as would any other value. The activity must be a MainActivity for the
      // analytics cast.
      default:
        Activity activity = (Activity) argument;
        AlertDialog infoDialog = (AlertDialog) target;
        ((MainActivity) activity).postAnalytic("close_info_dialog");
        infoDialog.dismiss();
        break;
    }
  }
}
