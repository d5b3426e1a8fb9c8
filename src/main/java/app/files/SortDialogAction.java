/*
 * Opens the sort-order dialog for MainFragment, unless FileScanActivity's static isFetchingPDF is
 * set, in which case a please-wait toast is shown instead. It inflates dialog_sort, requires each
 * child view, shows an AlertDialog and checks the radio button matching the stored sortingBy
 * preference. The radio group's listener and the debounced Sort action both receive one Ref.IntRef
 * holding the chosen option, and Cancel receives the fragment and the dialog. A missing child view
 * ends the call with a NullPointerException naming that view.
 */
package app.files;

import com.artifex.mupdfdemo.CustomToastFactory;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.docview.ActionClickListener;
import app.docview.FileScanActivity;
import app.pdf.util.DebouncedClickListener;
import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;

import java.util.Objects;

public final class SortDialogAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The host fragment, which supplies the context, layout inflater, preferences and hosting
     * activity.
     */
    public final /* synthetic */ MainFragment fragment;

    @Override
    public Unit invoke() {
        Objects.requireNonNull(FileScanActivity.Companion);
        // The busy flag is read once per tap. If a scan is running at that moment, the tap only
        // gets the toast, and another tap is needed once it ends.
        if (!FileScanActivity.isFetchingPDF) {
            MainFragment mainFragment = this.fragment;
            boolean adLoaded = MainFragment.nativeAdEnabled;
            ((MainActivity) mainFragment.requireActivity()).postAnalytic("sort_dialog_cal");
            // Inflated with a null parent and attachToRoot false because the root becomes the
            // dialog's content view. The later cast relies on the layout's root being a
            // ConstraintLayout.
            View inflate = mainFragment.getLayoutInflater().inflate(com.pdfviewer.pdfreader.eagle.apps.R.layout.dialog_sort, (ViewGroup) null, false);
            // missingId is set to each id just before that id is looked up. So when a lookup
            // returns null, the throw after the nested checks reports exactly that view.
            int missingId = com.pdfviewer.pdfreader.eagle.apps.R.id.cbNameSortZToA;
            RadioButton nameZToA = (RadioButton) ViewBindings.findChildViewById(inflate, com.pdfviewer.pdfreader.eagle.apps.R.id.cbNameSortZToA);
            if (nameZToA != null) {
                missingId = com.pdfviewer.pdfreader.eagle.apps.R.id.rbDateNewToOld;
                RadioButton dateNewToOld = (RadioButton) ViewBindings.findChildViewById(inflate, com.pdfviewer.pdfreader.eagle.apps.R.id.rbDateNewToOld);
                if (dateNewToOld != null) {
                    missingId = com.pdfviewer.pdfreader.eagle.apps.R.id.rbDateOldToNew;
                    RadioButton dateOldToNew = (RadioButton) ViewBindings.findChildViewById(inflate, com.pdfviewer.pdfreader.eagle.apps.R.id.rbDateOldToNew);
                    if (dateOldToNew != null) {
                        missingId = com.pdfviewer.pdfreader.eagle.apps.R.id.rbNameSortAToZ;
                        RadioButton nameAToZ = (RadioButton) ViewBindings.findChildViewById(inflate, com.pdfviewer.pdfreader.eagle.apps.R.id.rbNameSortAToZ);
                        if (nameAToZ != null) {
                            missingId = com.pdfviewer.pdfreader.eagle.apps.R.id.rbSizeHighToLow;
                            RadioButton sizeHighToLow = (RadioButton) ViewBindings.findChildViewById(inflate, com.pdfviewer.pdfreader.eagle.apps.R.id.rbSizeHighToLow);
                            if (sizeHighToLow != null) {
                                missingId = com.pdfviewer.pdfreader.eagle.apps.R.id.rbSizeLowToHigh;
                                RadioButton sizeLowToHigh = (RadioButton) ViewBindings.findChildViewById(inflate, com.pdfviewer.pdfreader.eagle.apps.R.id.rbSizeLowToHigh);
                                if (sizeLowToHigh != null) {
                                    missingId = com.pdfviewer.pdfreader.eagle.apps.R.id.rgSort;
                                    RadioGroup sortGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, com.pdfviewer.pdfreader.eagle.apps.R.id.rgSort);
                                    if (sortGroup != null) {
                                        missingId = com.pdfviewer.pdfreader.eagle.apps.R.id.title;
                                        TextView titleView = (TextView) ViewBindings.findChildViewById(inflate, com.pdfviewer.pdfreader.eagle.apps.R.id.title);
                                        if (titleView != null) {
                                            missingId = com.pdfviewer.pdfreader.eagle.apps.R.id.tvCancel;
                                            TextView cancelView = (TextView) ViewBindings.findChildViewById(inflate, com.pdfviewer.pdfreader.eagle.apps.R.id.tvCancel);
                                            if (cancelView != null) {
                                                missingId = com.pdfviewer.pdfreader.eagle.apps.R.id.tvSort;
                                                TextView sortView = (TextView) ViewBindings.findChildViewById(inflate, com.pdfviewer.pdfreader.eagle.apps.R.id.tvSort);
                                                if (sortView != null) {
                                                    // All ten lookups have succeeded at this point. The
                                                    // root is cast and becomes the dialog content under
                                                    // the CustomAlertDialog style.
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(mainFragment.requireContext(), com.pdfviewer.pdfreader.eagle.apps.R.style.CustomAlertDialog);
                                                    builder.setView(constraintLayout);
                                                    AlertDialog dialog = builder.create();
                                                    dialog.show();
                                                    // A mutable box passed by reference to both
                                                    // SortOptionListener and SortingAppliedAction, so
                                                    // they work on the same value rather than on
                                                    // separate copies.
                                                    final Ref.IntRef sortOption = new Ref.IntRef();
                                                    // Both reads use 2, the default the lists are sorted
                                                    // with, so with no stored choice the dialog preselects
                                                    // name Z to A.
                                                    sortOption.element = mainFragment.getPref().getInt("sortingBy", 2);
                                                    int sortingBy = mainFragment.getPref().getInt("sortingBy", 2);
                                                    // Maps stored values to buttons: 1 is name A to Z, 2
                                                    // is name Z to A, 3 is size low to high, 4 is size
                                                    // high to low, 5 is date old to new, and 6 is date
                                                    // new to old. Any other value leaves the group
                                                    // unchecked, while sortOption still holds that
                                                    // value.
                                                    if (sortingBy != 1) {
                                                        if (sortingBy != 2) {
                                                            if (sortingBy != 3) {
                                                                if (sortingBy != 4) {
                                                                    if (sortingBy != 5) {
                                                                        if (sortingBy == 6) {
                                                                            dateNewToOld.setChecked(true);
                                                                        }
                                                                    } else {
                                                                        dateOldToNew.setChecked(true);
                                                                    }
                                                                } else {
                                                                    sizeHighToLow.setChecked(true);
                                                                }
                                                            } else {
                                                                sizeLowToHigh.setChecked(true);
                                                            }
                                                        } else {
                                                            nameZToA.setChecked(true);
                                                        }
                                                    } else {
                                                        nameAToZ.setChecked(true);
                                                    }
                                                    // Attached after the preselection, so the setChecked
                                                    // calls above never reach this listener, and without
                                                    // a tap sortOption keeps the stored value.
                                                    sortGroup.setOnCheckedChangeListener(new SortOptionListener(sortOption));
                                                    Intrinsics.checkNotNullExpressionValue(sortView, "view.tvSort");
                                                    SortingAppliedAction action = new SortingAppliedAction(mainFragment, sortOption, dialog);
                                                    Intrinsics.checkNotNullParameter(sortView, "<this>");
                                                    Intrinsics.checkNotNullParameter(action, "action");
                                                    // Taps on Sort are wrapped in DebouncedClickListener
                                                    // with 400 ms before SortingAppliedAction runs with
                                                    // the fragment, the option box and the dialog.
                                                    sortView.setOnClickListener(new DebouncedClickListener(400L, action));
                                                    // Cancel receives the fragment and the dialog, but
                                                    // not the option box.
                                                    cancelView.setOnClickListener(new ActionClickListener(mainFragment, dialog));
                                                    // Returns right after wiring, so only a failed
                                                    // lookup reaches the throw below.
                                                    return Unit.INSTANCE;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the nested lookups returned null. The message carries the
            // resource name of that id, such as the rgSort entry when the radio group is missing.
            String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // isFetchingPDF is set, so no dialog is built and the message is shown as a toast instead.
        Context context = this.fragment.requireContext();
        String string = this.fragment.getString(com.pdfviewer.pdfreader.eagle.apps.R.string.pleaseWaitFetchingPDFFiles);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.pleaseWaitFetchingPDFFiles)");
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(string, "message");
        // Below API 31 the message goes into the custom view_custom_toast layout with a long
        // duration. From API 31 on, a plain short text toast is used.
        if (Build.VERSION.SDK_INT < 31) {
            Toast makeText = Toast.makeText(context, "", Toast.LENGTH_LONG);
            LayoutInflater inflater = LayoutInflater.from(context);
            View toastView = makeText.getView();
            // A missing toast view, or a parent that is not a ViewGroup, passes null as the parent
            // for inflating the custom toast layout.
            ViewParent parent = toastView == null ? null : toastView.getParent();
            ((TextView) CustomToastFactory.inflateToastView(inflater, com.pdfviewer.pdfreader.eagle.apps.R.layout.view_custom_toast,
                    parent instanceof ViewGroup ? (ViewGroup) parent : null, makeText,
                    com.pdfviewer.pdfreader.eagle.apps.R.id.toastText)).setText(string);
            makeText.show();
        } else {
            Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }

    public SortDialogAction(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }
}
