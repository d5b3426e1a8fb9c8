/*
 * Logs a toolBar_Options analytics event, then builds a popup menu and shows it under the toolbar
 * options icon. When the search icon is not visible it shows the selection menu (share, remove or
 * delete, merge). That menu's labels, hidden items and click handlers depend on
 * FileScanActivity.showingFragment and on the current tab of the matching fragment's view pager.
 * When the search icon is visible it shows the general menu (layout mode, night mode, share app,
 * feedback, remove ads, rate, privacy, language, import). Every handler is given the popup window.
 * Each required child view is looked up first, and a missing one raises a NullPointerException
 * that names it.
 */
package app.files;

import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alvoTia.activities.MainActivity;
import com.alvoTia.ui.MainFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import java.util.ArrayList;
import java.util.Objects;

import ads.core.FragmentBinding;
import app.adapters.ActionClickListener;
import app.ads.interstitial.BillingManager;
import app.docview.FileScanActivity;
import app.pdf.data.PdfDao;
import app.pdf.util.ActivityActionHandler;
import app.pdf.util.ConnectionCheckLambda;
import app.pdf.util.DebouncedClickListener;
import app.pdf.util.DeletePdfsAction;
import app.pdf.util.FeedbackMenuClick;
import app.pdf.util.LanguagesMenuClick;
import app.pdf.util.MergeAction;
import app.pdf.util.MergeProgressAction;
import app.pdf.util.PopWindowUtils;
import app.pdf.util.RateUsClick;
import app.pdf.util.RemoveAction;
import app.pdf.util.RemoveClick;
import app.pdf.util.ShareAction;
import app.pdf.util.ShareClick;
import app.pdf.util.SharePdfsAction;
import app.pdf.util.ShowAddingFilesAction;
import app.pdf.util.OpenGalleryAction;
import app.pdf.util.RemoveAdsConnectionLambda;
import app.pdf.util.ToggleDayNightAction;
import app.pdf.util.ViewUtils;
import app.pdf.util.VtkPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A zero-argument Kotlin function object. The host calls invoke() to open the menu and gets Unit
 * back.
 */
public final class ToolbarOptionsAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The main fragment supplies the toolbar binding, the sub-fragments whose pagers are read, the
     * preferences and the PDF DAO. It is also handed to most of the menu handlers.
     */
    public final MainFragment fragment;

    public ToolbarOptionsAction(MainFragment fragment) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        int i;
        ((MainActivity) this.fragment.requireActivity()).postAnalytic("toolBar_Options");
        // The binding is cast to FragmentBinding to reach the toolbar's ivMainSearch view, whose
        // visibility decides which menu is built.
        View view = (View) ((FragmentBinding) this.fragment.getBinding().toolbar).ivMainSearch;
        Intrinsics.checkNotNullExpressionValue(view, "binding.toolbar.ivMainSearch");
        // 0 is View.VISIBLE, so this branch runs when the search icon is INVISIBLE or GONE. For
        // example, a GONE (8) icon makes the ternary yield 0, which selects the selection menu.
        if ((view.getVisibility() == 0 ? 1 : 0) == 0) {
            PopWindowUtils popWindowUtils2 = PopWindowUtils.INSTANCE;
            FragmentActivity requireActivity2 = this.fragment.requireActivity();
            // ivOptions is the anchor the popup is dropped from, and its width feeds the
            // horizontal offset below.
            View view3 = (ImageView) ((FragmentBinding) this.fragment.getBinding().toolbar).ivOptions;
            Intrinsics.checkNotNullExpressionValue(view3, "binding.toolbar.ivOptions");
            PdfDao pdfDao = this.fragment.pdfDao;
            // A null DAO means the lateinit property was never set. The Kotlin runtime then throws
            // UninitializedPropertyAccessException, so the throw on the next line is never
            // reached.
            if (pdfDao == null) {
                Intrinsics.throwUninitializedPropertyAccessException("readerDao");
                throw null;
            }
            // Each check throws a NullPointerException naming the argument if that argument is
            // null.
            Intrinsics.checkNotNullParameter(requireActivity2, "context");
            Intrinsics.checkNotNullParameter(this.fragment, "fragment");
            Intrinsics.checkNotNullParameter(view3, "triggerView");
            Intrinsics.checkNotNullParameter(pdfDao, "readerDao");
            // The activity is used as a Context and then cast to MainActivity for its layout
            // inflater, so any other host activity throws ClassCastException.
            Context context = (Context) requireActivity2;
            // The layout is inflated with no parent, so its root layout attributes are not
            // resolved against a container, and the popup sizes it instead.
            View inflate = ((MainActivity) context).getLayoutInflater().inflate(R.layout.option_menu_toolbar, (ViewGroup) null, false);
            // i2 always holds the id currently being looked up. When a lookup returns null, the
            // throw after the nesting reports that view's resource name.
            int i2 = R.id.tvDeletePDFs;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i2);
            if (textView != null) {
                i2 = R.id.tvMergePDF;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                if (textView2 != null) {
                    i2 = R.id.tvRemovePDFs;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                    if (textView3 != null) {
                        i2 = R.id.tvSharePDFs;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                        if (textView4 != null) {
                            i2 = R.id.viewMerge;
                            View findChildViewById = ViewBindings.findChildViewById(inflate, i2);
                            if (findChildViewById != null) {
                                i2 = R.id.viewRemovePDF;
                                View findChildViewById2 = ViewBindings.findChildViewById(inflate, i2);
                                if (findChildViewById2 != null) {
                                    // The layout root must be a LinearLayout, or this cast throws
                                    // ClassCastException.
                                    LinearLayout linearLayout = (LinearLayout) inflate;
                                    // -2 is WRAP_CONTENT for both width and height. The final true
                                    // makes the window focusable, so it receives key events such
                                    // as Back.
                                    PopupWindow popupWindow = new PopupWindow((View) linearLayout, -2, -2, true);
                                    popupWindow.setOutsideTouchable(true);
                                    popupWindow.setTouchable(true);
                                    popupWindow.setFocusable(true);
                                    popupWindow.setBackgroundDrawable(null);
                                    // Clipping keeps the popup within the screen bounds. The
                                    // elevation of 5 px gives it a shadow even though it has no
                                    // background drawable.
                                    popupWindow.setClippingEnabled(true);
                                    popupWindow.setElevation(5.0f);
                                    // This one empty list instance is handed to both the share and
                                    // the merge handlers of whichever branch runs, so anything one
                                    // of them adds is seen by the other.
                                    ArrayList arrayList = new ArrayList<>();
                                    FileScanActivity.Companion companion = FileScanActivity.Companion;
                                    Objects.requireNonNull(companion);
                                    // This static value names the visible screen. 1 selects the
                                    // recent fragment, 2 the bookmark fragment, and any other
                                    // value the file fragment, and each branch reads that
                                    // fragment's pager.
                                    int i3 = FileScanActivity.showingFragment;
                                    if (i3 == 1) {
                                        // Merge and its divider are made visible only on pager tab
                                        // 0 or 1. On any other tab they keep the visibility set in
                                        // the layout.
                                        if (this.fragment.getRecentFragment().getBinding().viewPager.getCurrentItem() == 0 || this.fragment.getRecentFragment().getBinding().viewPager.getCurrentItem() == 1) {
                                            Intrinsics.checkNotNullExpressionValue(textView2, "contentView.tvMergePDF");
                                            Intrinsics.checkNotNullParameter(textView2, "<this>");
                                            textView2.setVisibility(View.VISIBLE);
                                            Intrinsics.checkNotNullExpressionValue(findChildViewById, "contentView.viewMerge");
                                            Intrinsics.checkNotNullParameter(findChildViewById, "<this>");
                                            findChildViewById.setVisibility(View.VISIBLE);
                                        }
                                        // In the recent view the remove item is relabelled with
                                        // recentRemove_, while the delete item and the
                                        // viewRemovePDF divider are hidden.
                                        textView3.setText(context.getResources().getString(R.string.recentRemove_));
                                        Intrinsics.checkNotNullExpressionValue(textView, "contentView.tvDeletePDFs");
                                        Intrinsics.checkNotNullParameter(textView, "<this>");
                                        textView.setVisibility(View.GONE);
                                        Intrinsics.checkNotNullExpressionValue(findChildViewById2, "contentView.viewRemovePDF");
                                        Intrinsics.checkNotNullParameter(findChildViewById2, "<this>");
                                        findChildViewById2.setVisibility(View.GONE);
                                        Intrinsics.checkNotNullExpressionValue(textView4, "contentView.tvSharePDFs");
                                        // Share in the recent view uses ShareClick with the
                                        // activity, the popup, the fragment and the shared list.
                                        ShareClick shareClick = new ShareClick(requireActivity2, popupWindow, this.fragment, arrayList);
                                        Intrinsics.checkNotNullParameter(textView4, "<this>");
                                        Intrinsics.checkNotNullParameter(shareClick, "action");
                                        // Every selection-menu item is wrapped in
                                        // DebouncedClickListener with the same 400L interval.
                                        textView4.setOnClickListener(new DebouncedClickListener(400L, shareClick));
                                        Intrinsics.checkNotNullExpressionValue(textView3, "contentView.tvRemovePDFs");
                                        // Remove receives the DAO in place of the shared list.
                                        RemoveClick removeClick = new RemoveClick(requireActivity2, popupWindow, this.fragment, pdfDao);
                                        Intrinsics.checkNotNullParameter(textView3, "<this>");
                                        Intrinsics.checkNotNullParameter(removeClick, "action");
                                        textView3.setOnClickListener(new DebouncedClickListener(400L, removeClick));
                                        Intrinsics.checkNotNullExpressionValue(textView2, "contentView.tvMergePDF");
                                        // Merge in the recent view uses MergeProgressAction with
                                        // the shared list.
                                        MergeProgressAction mergeProgressAction = new MergeProgressAction(requireActivity2, popupWindow, this.fragment, arrayList);
                                        Intrinsics.checkNotNullParameter(textView2, "<this>");
                                        Intrinsics.checkNotNullParameter(mergeProgressAction, "action");
                                        textView2.setOnClickListener(new DebouncedClickListener(400L, mergeProgressAction));
                                        Intrinsics.checkNotNullExpressionValue(linearLayout, "contentView.root");
                                        // Only the vertical offset at index 1 is taken from
                                        // computePopupOffsets. The horizontal offset is worked out
                                        // just below from the anchor width.
                                        int[] computePopupOffsets = popWindowUtils2.computePopupOffsets(view3, linearLayout, requireActivity2);
                                        if (!popWindowUtils2.isRtlLayout(requireActivity2)) {
                                            // Left-to-right layouts use half the anchor width
                                            // minus 160 dp. Example: a 48 px anchor with
                                            // dpToPx(160) returning 320 gives 24 - 320 = -296, so
                                            // the popup sits 296 px left of the anchor's left
                                            // edge.
                                            i = view3.getWidth() / 2 + (-popWindowUtils2.dpToPx(160.0f, requireActivity2));
                                        } else {
                                            // Right-to-left layouts shift by only 25 dp. With a 48
                                            // px anchor and dpToPx(25) returning 50, the offset is
                                            // 24 - 50 = -26.
                                            i = (-popWindowUtils2.dpToPx(25.0f, requireActivity2)) + (view3.getWidth() / 2);
                                        }
                                        // showAsDropDown places the popup below the anchor, moved
                                        // by these offsets, and the method ends there with Unit.
                                        popupWindow.showAsDropDown(view3, i, computePopupOffsets[1]);
                                        return Unit.INSTANCE;
                                    } else if (i3 != 2) {
                                        if (this.fragment.getFileFragment().getBinding().viewPager.getCurrentItem() == 0 || this.fragment.getFileFragment().getBinding().viewPager.getCurrentItem() == 1) {
                                            Intrinsics.checkNotNullExpressionValue(textView2, "contentView.tvMergePDF");
                                            Intrinsics.checkNotNullParameter(textView2, "<this>");
                                            textView2.setVisibility(View.VISIBLE);
                                            Intrinsics.checkNotNullExpressionValue(findChildViewById, "contentView.viewMerge");
                                            Intrinsics.checkNotNullParameter(findChildViewById, "<this>");
                                            findChildViewById.setVisibility(View.VISIBLE);
                                        }
                                        // The file view hides the remove item and keeps delete,
                                        // the reverse of the recent and bookmark branches. The
                                        // viewRemovePDF divider is hidden in all three branches.
                                        Intrinsics.checkNotNullExpressionValue(textView3, "contentView.tvRemovePDFs");
                                        Intrinsics.checkNotNullParameter(textView3, "<this>");
                                        textView3.setVisibility(View.GONE);
                                        Intrinsics.checkNotNullExpressionValue(findChildViewById2, "contentView.viewRemovePDF");
                                        Intrinsics.checkNotNullParameter(findChildViewById2, "<this>");
                                        findChildViewById2.setVisibility(View.GONE);
                                        Intrinsics.checkNotNullExpressionValue(textView4, "contentView.tvSharePDFs");
                                        // Share in the file view is handled by SharePdfsAction
                                        // with the shared list.
                                        SharePdfsAction sharePdfsAction = new SharePdfsAction(requireActivity2, popupWindow, this.fragment, arrayList);
                                        Intrinsics.checkNotNullParameter(textView4, "<this>");
                                        Intrinsics.checkNotNullParameter(sharePdfsAction, "action");
                                        textView4.setOnClickListener(new DebouncedClickListener(400L, sharePdfsAction));
                                        Intrinsics.checkNotNullExpressionValue(textView, "contentView.tvDeletePDFs");
                                        // DeletePdfsAction takes the fragment before the popup,
                                        // unlike the other handlers here, so keep its argument
                                        // order when editing.
                                        DeletePdfsAction deletePdfsAction = new DeletePdfsAction(requireActivity2, this.fragment, popupWindow, arrayList);
                                        Intrinsics.checkNotNullParameter(textView, "<this>");
                                        Intrinsics.checkNotNullParameter(deletePdfsAction, "action");
                                        textView.setOnClickListener(new DebouncedClickListener(400L, deletePdfsAction));
                                        Intrinsics.checkNotNullExpressionValue(textView2, "contentView.tvMergePDF");
                                        // Merge in the file view opens ShowAddingFilesAction,
                                        // whose constructor takes the popup first.
                                        ShowAddingFilesAction showAddingFilesAction = new ShowAddingFilesAction(popupWindow, requireActivity2, this.fragment, arrayList);
                                        Intrinsics.checkNotNullParameter(textView2, "<this>");
                                        Intrinsics.checkNotNullParameter(showAddingFilesAction, "action");
                                        textView2.setOnClickListener(new DebouncedClickListener(400L, showAddingFilesAction));
                                        Intrinsics.checkNotNullExpressionValue(linearLayout, "contentView.root");
                                        int[] computePopupOffsets2 = popWindowUtils2.computePopupOffsets(view3, linearLayout, requireActivity2);
                                        if (!popWindowUtils2.isRtlLayout(requireActivity2)) {
                                            i = view3.getWidth() / 2 + (-popWindowUtils2.dpToPx(160.0f, requireActivity2));
                                        } else {
                                            i = (-popWindowUtils2.dpToPx(25.0f, requireActivity2)) + (view3.getWidth() / 2);
                                        }
                                        popupWindow.showAsDropDown(view3, i, computePopupOffsets2[1]);
                                        return Unit.INSTANCE;
                                    } else {
                                        // In the bookmark branch (showingFragment 2), merge
                                        // follows the same pager-tab rule as the other branches,
                                        // and the remove item is relabelled unbookmark.
                                        if (this.fragment.getBookmarkFragment().getBinding().viewPager.getCurrentItem() == 0 || this.fragment.getBookmarkFragment().getBinding().viewPager.getCurrentItem() == 1) {
                                            Intrinsics.checkNotNullExpressionValue(textView2, "contentView.tvMergePDF");
                                            Intrinsics.checkNotNullParameter(textView2, "<this>");
                                            textView2.setVisibility(View.VISIBLE);
                                            Intrinsics.checkNotNullExpressionValue(findChildViewById, "contentView.viewMerge");
                                            Intrinsics.checkNotNullParameter(findChildViewById, "<this>");
                                            findChildViewById.setVisibility(View.VISIBLE);
                                        }
                                        textView3.setText(context.getResources().getString(R.string.unbookmark));
                                        Intrinsics.checkNotNullExpressionValue(textView, "contentView.tvDeletePDFs");
                                        Intrinsics.checkNotNullParameter(textView, "<this>");
                                        textView.setVisibility(View.GONE);
                                        Intrinsics.checkNotNullExpressionValue(findChildViewById2, "contentView.viewRemovePDF");
                                        Intrinsics.checkNotNullParameter(findChildViewById2, "<this>");
                                        findChildViewById2.setVisibility(View.GONE);
                                        Intrinsics.checkNotNullExpressionValue(textView4, "contentView.tvSharePDFs");
                                        // Share in the bookmark view uses ShareAction with the
                                        // shared list.
                                        ShareAction shareAction = new ShareAction(requireActivity2, popupWindow, this.fragment, arrayList);
                                        Intrinsics.checkNotNullParameter(textView4, "<this>");
                                        Intrinsics.checkNotNullParameter(shareAction, "action");
                                        textView4.setOnClickListener(new DebouncedClickListener(400L, shareAction));
                                        Intrinsics.checkNotNullExpressionValue(textView3, "contentView.tvRemovePDFs");
                                        // As in the recent branch, remove gets the DAO, here
                                        // through RemoveAction.
                                        RemoveAction removeAction = new RemoveAction(requireActivity2, popupWindow, this.fragment, pdfDao);
                                        Intrinsics.checkNotNullParameter(textView3, "<this>");
                                        Intrinsics.checkNotNullParameter(removeAction, "action");
                                        textView3.setOnClickListener(new DebouncedClickListener(400L, removeAction));
                                        Intrinsics.checkNotNullExpressionValue(textView2, "contentView.tvMergePDF");
                                        // Merge in the bookmark view uses MergeAction with the
                                        // shared list.
                                        MergeAction mergeAction = new MergeAction(requireActivity2, popupWindow, this.fragment, arrayList);
                                        Intrinsics.checkNotNullParameter(textView2, "<this>");
                                        Intrinsics.checkNotNullParameter(mergeAction, "action");
                                        textView2.setOnClickListener(new DebouncedClickListener(400L, mergeAction));
                                        Intrinsics.checkNotNullExpressionValue(linearLayout, "contentView.root");
                                        int[] computePopupOffsets3 = popWindowUtils2.computePopupOffsets(view3, linearLayout, requireActivity2);
                                        if (!popWindowUtils2.isRtlLayout(requireActivity2)) {
                                            i = view3.getWidth() / 2 + (-popWindowUtils2.dpToPx(160.0f, requireActivity2));
                                        } else {
                                            i = (-popWindowUtils2.dpToPx(25.0f, requireActivity2)) + (view3.getWidth() / 2);
                                        }
                                        popupWindow.showAsDropDown(view3, i, computePopupOffsets3[1]);
                                        return Unit.INSTANCE;
                                    }
                                } else {
                                    // Each else branch sets i2 to the id whose lookup failed, so
                                    // the throw below names that view.
                                    i2 = R.id.viewRemovePDF;
                                }
                            } else {
                                i2 = R.id.viewMerge;
                            }
                        } else {
                            i2 = R.id.tvSharePDFs;
                        }
                    } else {
                        i2 = R.id.tvRemovePDFs;
                    }
                } else {
                    i2 = R.id.tvMergePDF;
                }
            } else {
                i2 = R.id.tvDeletePDFs;
            }
            // This is reached only when a lookup returned null. getResourceName turns the id into
            // its package:type/name form for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        }
        // The general menu is shown when the search icon is visible. It needs no DAO and computes
        // its own placement further down.
        PopWindowUtils popWindowUtils3 = PopWindowUtils.INSTANCE;
        Activity activity = this.fragment.requireActivity();
        View view4 = (ImageView) ((FragmentBinding) this.fragment.getBinding().toolbar).ivOptions;
        Intrinsics.checkNotNullExpressionValue(view4, "binding.toolbar.ivOptions");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(this.fragment, "mainFragment");
        Intrinsics.checkNotNullParameter(view4, "triggerView");
        MainActivity mainActivity = (MainActivity) activity;
        // This is a different layout from the selection menu, inflated the same way with no
        // parent.
        View inflate2 = mainActivity.getLayoutInflater().inflate(R.layout.option_pdf_toolbar, (ViewGroup) null, false);
        // i4 follows the same rule as i2, holding the id of the view currently being looked up.
        int i4 = R.id.tvFeedBack;
        TextView tvFeedBack = (TextView) ViewBindings.findChildViewById(inflate2, i4);
        if (tvFeedBack != null) {
            i4 = R.id.tvGridLayout;
            TextView tvGridLayout = (TextView) ViewBindings.findChildViewById(inflate2, i4);
            if (tvGridLayout != null) {
                i4 = R.id.tvImportPDF;
                TextView tvImportPDF = (TextView) ViewBindings.findChildViewById(inflate2, i4);
                if (tvImportPDF != null) {
                    i4 = R.id.tvLanguage;
                    TextView tvLanguage = (TextView) ViewBindings.findChildViewById(inflate2, i4);
                    if (tvLanguage != null) {
                        i4 = R.id.tvListView;
                        TextView tvListView = (TextView) ViewBindings.findChildViewById(inflate2, i4);
                        if (tvListView != null) {
                            i4 = R.id.tvNightDay;
                            TextView tvNightDay = (TextView) ViewBindings.findChildViewById(inflate2, i4);
                            if (tvNightDay != null) {
                                i4 = R.id.tvPrivacy;
                                TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(inflate2, i4);
                                if (tvPrivacy != null) {
                                    i4 = R.id.tvRateUs;
                                    TextView tvRateUs = (TextView) ViewBindings.findChildViewById(inflate2, i4);
                                    if (tvRateUs != null) {
                                        i4 = R.id.tvRemoveAds;
                                        TextView tvRemoveAds = (TextView) ViewBindings.findChildViewById(inflate2, i4);
                                        if (tvRemoveAds != null) {
                                            i4 = R.id.tvShareApp;
                                            TextView tvShareApp = (TextView) ViewBindings.findChildViewById(inflate2, i4);
                                            if (tvShareApp != null) {
                                                i4 = R.id.viewFeedback;
                                                // The viewFeedback, viewLanguage and viewRemovePDF
                                                // views only need to exist. They are neither kept
                                                // nor changed.
                                                if (ViewBindings.findChildViewById(inflate2, i4) != null) {
                                                    i4 = R.id.viewLanguage;
                                                    if (ViewBindings.findChildViewById(inflate2, i4) != null) {
                                                        i4 = R.id.viewList;
                                                        View viewList = ViewBindings.findChildViewById(inflate2, i4);
                                                        if (viewList != null) {
                                                            i4 = R.id.viewRemovePDF;
                                                            if (ViewBindings.findChildViewById(inflate2, i4) != null) {
                                                                i4 = R.id.viewSelectAll;
                                                                View viewSelectAll = ViewBindings.findChildViewById(inflate2, i4);
                                                                if (viewSelectAll != null) {
                                                                    View linearLayout2 = (LinearLayout) inflate2;
                                                                    // This is the same WRAP_CONTENT, focusable window as
                                                                    // the selection menu, but no background call is made
                                                                    // here.
                                                                    PopupWindow popupWindow2 = new PopupWindow(linearLayout2, -2, -2, true);
                                                                    popupWindow2.setOutsideTouchable(true);
                                                                    popupWindow2.setTouchable(true);
                                                                    popupWindow2.setFocusable(true);
                                                                    popupWindow2.setClippingEnabled(true);
                                                                    popupWindow2.setElevation(5.0f);
                                                                    // The label offers the opposite mode. NIGHT_MODE
                                                                    // true shows dayMode, and false shows night_mode;
                                                                    // the key defaults to false and is read from the
                                                                    // fragment's preferences.
                                                                    tvNightDay.setText(activity.getString(this.fragment.getPref().getBoolean("NIGHT_MODE", false) ? R.string.dayMode : R.string.night_mode));
                                                                    // Premium users see neither the remove-ads item nor
                                                                    // viewSelectAll.
                                                                    if (BillingManager.premium) {
                                                                        Intrinsics.checkNotNullExpressionValue(viewSelectAll, "view.viewSelectAll");
                                                                        Intrinsics.checkNotNullParameter(viewSelectAll, "<this>");
                                                                        viewSelectAll.setVisibility(View.GONE);
                                                                        Intrinsics.checkNotNullExpressionValue(tvRemoveAds, "view.tvRemoveAds");
                                                                        Intrinsics.checkNotNullParameter(tvRemoveAds, "<this>");
                                                                        tvRemoveAds.setVisibility(View.GONE);
                                                                    }
                                                                    VtkPreferences pref = mainActivity.getPref();
                                                                    // This key is read from the activity's preferences
                                                                    // and defaults to true. True hides the list item and
                                                                    // the viewList divider (8 is GONE), and false shows
                                                                    // them (0 is VISIBLE). The grid item keeps the
                                                                    // visibility given in the layout.
                                                                    boolean isLinearLayout = pref.getBoolean("isLinearLayout", true);
                                                                    Intrinsics.checkNotNullExpressionValue(tvListView, "view.tvListView");
                                                                    int listVisibility;
                                                                    if (isLinearLayout) {
                                                                        Intrinsics.checkNotNullParameter(tvListView, "<this>");
                                                                        listVisibility = 8;
                                                                    } else {
                                                                        Intrinsics.checkNotNullParameter(tvListView, "<this>");
                                                                        listVisibility = 0;
                                                                    }
                                                                    tvListView.setVisibility(listVisibility);
                                                                    Intrinsics.checkNotNullExpressionValue(viewList, "view.viewList");
                                                                    Intrinsics.checkNotNullParameter(viewList, "<this>");
                                                                    viewList.setVisibility(listVisibility);
                                                                    // Grid and list use plain click listeners. Every
                                                                    // item after them goes through
                                                                    // ViewUtils.setDebouncedClickListener with 400L.
                                                                    tvGridLayout.setOnClickListener(new GridLayoutClickListener(popupWindow2, activity, this.fragment));
                                                                    tvListView.setOnClickListener(new ActionClickListener(popupWindow2, activity, this.fragment));
                                                                    ViewUtils viewUtils = ViewUtils.instance;
                                                                    Intrinsics.checkNotNullExpressionValue(tvNightDay, "view.tvNightDay");
                                                                    viewUtils.setDebouncedClickListener(tvNightDay, 400L, new ToggleDayNightAction(popupWindow2, activity, this.fragment));
                                                                    Intrinsics.checkNotNullExpressionValue(tvShareApp, "view.tvShareApp");
                                                                    // The share-app, remove-ads and privacy handlers get
                                                                    // only the activity and the popup, not the fragment,
                                                                    // and they take these in differing orders.
                                                                    viewUtils.setDebouncedClickListener(tvShareApp, 400L, new ActivityActionHandler(popupWindow2, activity));
                                                                    Intrinsics.checkNotNullExpressionValue(tvFeedBack, "view.tvFeedBack");
                                                                    viewUtils.setDebouncedClickListener(tvFeedBack, 400L, new FeedbackMenuClick(popupWindow2, this.fragment));
                                                                    Intrinsics.checkNotNullExpressionValue(tvRemoveAds, "view.tvRemoveAds");
                                                                    viewUtils.setDebouncedClickListener(tvRemoveAds, 400L, new RemoveAdsConnectionLambda(activity, popupWindow2));
                                                                    Intrinsics.checkNotNullExpressionValue(tvRateUs, "view.tvRateUs");
                                                                    viewUtils.setDebouncedClickListener(tvRateUs, 400L, new RateUsClick(popupWindow2, activity, this.fragment));
                                                                    Intrinsics.checkNotNullExpressionValue(tvPrivacy, "view.tvPrivacy");
                                                                    viewUtils.setDebouncedClickListener(tvPrivacy, 400L, new ConnectionCheckLambda(activity, popupWindow2));
                                                                    Intrinsics.checkNotNullExpressionValue(tvLanguage, "view.tvLanguage");
                                                                    viewUtils.setDebouncedClickListener(tvLanguage, 400L, new LanguagesMenuClick(popupWindow2, this.fragment));
                                                                    Intrinsics.checkNotNullExpressionValue(tvImportPDF, "view.tvImportPDF");
                                                                    viewUtils.setDebouncedClickListener(tvImportPDF, 400L, new OpenGalleryAction(popupWindow2, activity, this.fragment));
                                                                    Intrinsics.checkNotNullExpressionValue(linearLayout2, "view.root");
                                                                    // The vertical placement is computed inline here
                                                                    // rather than with computePopupOffsets.
                                                                    int[] offsets = new int[2];
                                                                    int[] location = new int[2];
                                                                    // location[1] is the anchor's top edge in screen
                                                                    // coordinates, and it is compared below with the
                                                                    // screen height from PopWindowUtils.
                                                                    view4.getLocationOnScreen(location);
                                                                    int screenHeight = popWindowUtils3.getScreenHeight(activity);
                                                                    // measure(0, 0) passes UNSPECIFIED for both
                                                                    // dimensions, so the measured size is the menu's
                                                                    // natural size before it is shown.
                                                                    linearLayout2.measure(0, 0);
                                                                    int measuredHeight = linearLayout2.getMeasuredHeight();
                                                                    int measuredWidth = linearLayout2.getMeasuredWidth();
                                                                    // Open above the anchor when the menu would run past the bottom of the screen
                                                                    if (location[1] + measuredHeight > screenHeight) {
                                                                        // Example: getY() of 100, a 600 px menu and a 48 px
                                                                        // anchor give 100 - 600 - 48 = -548, which lifts the
                                                                        // popup above the anchor.
                                                                        offsets[1] = (int) view4.getY() - measuredHeight - view4.getHeight();
                                                                    } else {
                                                                        // Otherwise the menu drops down shifted up by 30 dp,
                                                                        // so its top overlaps the anchor slightly.
                                                                        offsets[1] = -popWindowUtils3.dpToPx(30.0f, activity);
                                                                    }
                                                                    offsets[0] = (int) view4.getX() - measuredWidth - measuredWidth;
                                                                    int offsetX;
                                                                    if (!popWindowUtils3.isRtlLayout(activity)) {
                                                                        // Left-to-right layouts use the same rule as the
                                                                        // selection menu: half the anchor width minus 160
                                                                        // dp.
                                                                        offsetX = view4.getWidth() / 2 + (-popWindowUtils3.dpToPx(160.0f, activity));
                                                                    } else {
                                                                        // Right-to-left layouts use 15 dp here, not the 25
                                                                        // dp of the selection menu. With a 48 px anchor and
                                                                        // dpToPx(15) returning 30, the offset is 24 - 30 =
                                                                        // -6.
                                                                        offsetX = (-popWindowUtils3.dpToPx(15.0f, activity)) + view4.getWidth() / 2;
                                                                    }
                                                                    // The popup is shown with offsetX horizontally and
                                                                    // offsets[1] vertically, and the method returns
                                                                    // Unit.
                                                                    popupWindow2.showAsDropDown(view4, offsetX, offsets[1]);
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
                        }
                    }
                }
            }
        }
        // This is reached when any required child of the general menu is missing, and i4 holds the
        // id of the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i4)));
    }
}
