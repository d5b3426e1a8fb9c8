/*
 * Handles two kinds of click on a row of the FileListState list, picked by the kind field that
 * each constructor fixes. Kind 0 serves the options icon. For a file still on disk it logs an
 * analytics event and hands the item and icon to the list's onOptionsClick callback; otherwise it
 * shows a missing-file toast. Kind 1 toggles the item in the list's shared selectedItems, swaps
 * the row's select icon and rewrites the main fragment's toolbar title. When the last item is
 * deselected, kind 1 also leaves selection mode.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;
import android.widget.Toast;

import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import ads.core.FragmentBinding;
import app.models.FileItem;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Only the constructors set this, to 0 or 1; onClick reads it to pick its branch, and any
     * value other than 0 takes the selection branch.
     */
    public final int kind;
    public final FileItem field;
    public final FileListState arg2;
    public final FileListState.ItemViewHolder arg3;

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0: {
                final FileItem item = this.field;
                final FileListState fragment = this.arg2;
                FileListState.ItemViewHolder holder = this.arg3;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");

                // The file is checked at click time because it may have been deleted or moved
                // after the list was built.
                if (item.file.exists()) {
                    ((MainActivity) fragment.activity).postAnalytic("open_Options");
                    fragment.onOptionsClick.invoke(item, holder.optionsIcon);
                } else {
                    Context context = holder.optionsIcon.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "holder.ivOptions.context");
                    String toastString = holder.optionsIcon.getContext().getString(R.string.fileNotExisted);
                    Intrinsics.checkNotNullExpressionValue(toastString, "holder.ivOptions.context…(R.string.fileNotExisted)");
                    // Below API 31 the message goes into an inflated custom layout shown for a
                    // long duration; from 31 on, a plain text toast with a short duration is shown
                    // instead.
                    if (Build.VERSION.SDK_INT < 31) {
                    // Custom toast layout for versions that still allow custom toast views.
                    Toast toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
                    View toastView = toast.getView();
                    ViewParent parent = toastView == null ? null : toastView.getParent();
                    View customView = LayoutInflater.from(context).inflate(R.layout.view_custom_toast, parent instanceof ViewGroup ? (ViewGroup) parent : null);
                    toast.setView(customView);
                    TextView toastText = (TextView)customView.findViewById(R.id.toastText);
                    toastText.setText((CharSequence)toastString);
                    toast.show();
                } else {
                    Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();
                }
                }
                break;
            }
            default: {
                final FileItem file = this.field;
                final FileListState fragment = this.arg2;
                FileListState.ItemViewHolder holder = this.arg3;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(file, "$item");
                Intrinsics.checkNotNullParameter(holder, "$holder");

                    // A second click on the same item removes it again, so the list holds each
                    // file at most once through this path.
                    if (fragment.selectedItems.contains(file)){
                        fragment.selectedItems.remove(file);
                        holder.selectIcon.setImageResource(R.drawable.ic_unselected);
                    }else{
                        fragment.selectedItems.add(file);
                        holder.selectIcon.setImageResource(R.drawable.ic_selected);
                    }

                TextView selectedCountText = null;
                // Emptying the selection ends selection mode: the toolbar goes back to its normal
                // state and notifyDataSetChanged rebinds every row.
                if (fragment.selectedItems.isEmpty()) {
                    MainFragment mainFragment = fragment.host.getMainFragment();
                    if (mainFragment != null) {
                        MainFragment.updateToolbar(mainFragment, false, true, false);
                    }
                    fragment.selectedItems.clear();
                    fragment.notifyDataSetChanged();

                    ((View)holder.optionsIcon).setVisibility(View.VISIBLE);
                    holder.selectIcon.setVisibility(View.GONE);
                    mainFragment = fragment.host.getMainFragment();
                    if (mainFragment != null) {
                        FragmentBinding binding = mainFragment.getBinding().toolbar;
                        if (binding != null) {
                            selectedCountText = binding.tvTitle;
                        }
                    }

                    // The title falls back to the files label with the total item count; for
                    // example, 12 items fill R.string.brackets with the files string and "12".
                    if (selectedCountText != null) {
                        Activity activity = fragment.activity;
                        CharSequence countLabel = (CharSequence) activity.getString(R.string.brackets, activity.getString(R.string.files), String.valueOf(fragment.items.size()));
                        selectedCountText.setText(countLabel);

                    }
               } else {
                    // While items are still selected, the title shows their count; for example,
                    // three selected items fill R.string._1_s_files_selected with "3".
                    MainFragment mainFragment = fragment.host.getMainFragment();
                    if (mainFragment != null) {
                        FragmentBinding binding = mainFragment.getBinding().toolbar;
                        if (binding != null) {
                            selectedCountText = binding.tvTitle;
                        }
                    }

                    if (selectedCountText != null) {
                        selectedCountText.setText((CharSequence) fragment.activity.getString(R.string._1_s_files_selected, String.valueOf(fragment.selectedItems.size())));
                    }
                }
                break;
            }
        }

    }

    /**
     * Builds the options-icon listener (kind 0).
     */
    public ItemClickListener(FileItem field, FileListState arg2, FileListState.ItemViewHolder arg3) {
        this.kind = 0;
        this.field = field;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }


    /**
     * Builds the selection-toggle listener (kind 1); here the list comes first, unlike in the kind
     * 0 constructor.
     */
    public ItemClickListener(FileListState host, FileItem tmp, FileListState.ItemViewHolder holder) {
        this.kind = 1;
        this.field = tmp;
        this.arg2 = host;
        this.arg3 = holder;
    }
}
