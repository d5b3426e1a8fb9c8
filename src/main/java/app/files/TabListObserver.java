/*
 * Observer that copies an emitted document list into one of six per-tab lists on a StarredFragment
 * and refreshes that tab's ad views and adapter. The tab is fixed at construction: index 0 to 4
 * select the all, pdf, word, excel and ppt fields, and any other value goes to the txt fields.
 * Each branch refills the host list, sorts it by the saved sortingBy preference, sets banner and
 * native ad visibility from the item count, and notifies that tab's adapter. The lists, views and
 * shown flags belong to StarredFragment, so this observer changes that fragment's state directly.
 */
package app.files;

import android.view.View;

import androidx.lifecycle.Observer;

import app.adapters.PdfListAdapter;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TabListObserver implements Observer<List> {
    /**
     * Set once; values outside 0 to 4, such as 5, 7 or -1, all reach the default branch.
     */
    public final int index;
    public final StarredFragment fragment;

    public TabListObserver(StarredFragment fragmentInstance, int tabIndex) {
        this.index = tabIndex;
        this.fragment = fragmentInstance;
    }

    /**
     * Each branch returns at its end, so one emission changes the state of exactly one tab.
     */
    @Override
    public final void onChanged(List o) {
        switch (this.index) {
            case 0: {
                StarredFragment host = this.fragment;
                List items = (List) o;
                int i = StarredFragment.START_TAB;
                // Throws if the observer was built with a null fragment.
                Intrinsics.checkNotNullParameter(host, "this$0");
                // Clearing before addAll makes the host list hold exactly this emission: an old
                // list of 4 and a new one of 2 leaves 2, not 6, and the same list object is kept.
                host.allItems.clear();
                host.allItems.addAll(items);
                // sortingBy falls back to 2 when the preference was never saved; sorting acts on
                // the host copy, so the emitted list keeps its order.
                int savedSortingBy = host.getPrefs().getInt("sortingBy", 2);
                host.sortItems(savedSortingBy, host.allItems);
                // Tested on the emitted list, which has the same size as the refilled copy; an
                // empty tab shows the banner wrapper and hides the native ad.
                if (items.isEmpty()) {
                    View bannerWrapper = host.allBannerWrapper;
                    if (bannerWrapper != null) {
                        bannerWrapper.setVisibility(View.VISIBLE);
                    }
                    View nativeAd = host.allNativeAd;
                    if (nativeAd != null) {
                        nativeAd.setVisibility(View.GONE);
                    }
                } else {
                    View bannerWrapper = host.allBannerWrapper;
                    if (bannerWrapper != null) {
                        bannerWrapper.setVisibility(View.GONE);
                    }
                    // The threshold is 3 items: 2 items hide the native ad and load nothing, while
                    // 3 or more show it and load the ad for position 0.
                    if (items.size() >= 3) {
                        View adFrame = host.allAdFrame;
                        // The shown flag is cleared only when the ad frame exists but is not
                        // visible, so an ad frame already on screen keeps its flag before the load
                        // below.
                        if (adFrame != null && adFrame.getVisibility() != View.VISIBLE) {
                            host.allAdShown = false;
                        }
                        View nativeAd = host.allNativeAd;
                        if (nativeAd != null) {
                            nativeAd.setVisibility(View.VISIBLE);
                        }
                        host.loadAdAccordingToPosition(0);
                    } else {
                        View nativeAd = host.allNativeAd;
                        if (nativeAd != null) {
                            nativeAd.setVisibility(View.GONE);
                        }
                    }
                }

                // Without an adapter the list is still refilled and sorted; only the redraw is
                // skipped.
                PdfListAdapter adapter = host.allAdapter;
                if (adapter != null) {
                    // The adapter shows the fragment's own list, which now holds the sorted copy.
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            // Same steps as tab 0, applied to pdfItems, the pdf ad views and pdfAdShown, with ad
            // position 1.
            case 1: {
                StarredFragment host = this.fragment;
                List items = (List) o;
                int i = StarredFragment.START_TAB;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // Refilled in place so entries from the previous emission never linger beside the
                // new ones.
                host.pdfItems.clear();
                host.pdfItems.addAll(items);
                int savedSortingBy = host.getPrefs().getInt("sortingBy", 2);
                host.sortItems(savedSortingBy, host.pdfItems);
                if (items.isEmpty()) {
                    View bannerWrapper = host.pdfBannerWrapper;
                    if (bannerWrapper != null) {
                        bannerWrapper.setVisibility(View.VISIBLE);
                    }
                    View nativeAd = host.pdfNativeAd;
                    if (nativeAd != null) {
                        nativeAd.setVisibility(View.GONE);
                    }
                } else {
                    View bannerWrapper = host.pdfBannerWrapper;
                    if (bannerWrapper != null) {
                        bannerWrapper.setVisibility(View.GONE);
                    }
                    // With 3 or more PDFs the native ad is shown and position 1 loaded; with 1 or
                    // 2 it is hidden and no load happens.
                    if (items.size() >= 3) {
                        View adFrame = host.pdfAdFrame;
                        if (adFrame != null && adFrame.getVisibility() != View.VISIBLE) {
                            host.pdfAdShown = false;
                        }
                        View nativeAd = host.pdfNativeAd;
                        if (nativeAd != null) {
                            nativeAd.setVisibility(View.VISIBLE);
                        }
                        host.loadAdAccordingToPosition(1);
                    } else {
                        View nativeAd = host.pdfNativeAd;
                        if (nativeAd != null) {
                            nativeAd.setVisibility(View.GONE);
                        }
                    }
                }

                // Notified after sorting so the redraw shows the sorted order.
                PdfListAdapter adapter = host.pdfAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            // Word tab: the same flow over wordItems and the word views, loading ad position 2.
            case 2: {
                StarredFragment host = this.fragment;
                List items = (List) o;
                int i = StarredFragment.START_TAB;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.wordItems.clear();
                host.wordItems.addAll(items);
                // The same preference key and default are used for every tab, so all tabs share
                // one sort order.
                int savedSortingBy = host.getPrefs().getInt("sortingBy", 2);
                host.sortItems(savedSortingBy, host.wordItems);
                if (items.isEmpty()) {
                    View bannerWrapper = host.wordBannerWrapper;
                    if (bannerWrapper != null) {
                        bannerWrapper.setVisibility(View.VISIBLE);
                    }
                    View nativeAd = host.wordNativeAd;
                    if (nativeAd != null) {
                        nativeAd.setVisibility(View.GONE);
                    }
                } else {
                    View bannerWrapper = host.wordBannerWrapper;
                    if (bannerWrapper != null) {
                        bannerWrapper.setVisibility(View.GONE);
                    }
                    // For example, 5 word documents pass this check and show the native ad; 1 does
                    // not.
                    if (items.size() >= 3) {
                        View adFrame = host.wordAdFrame;
                        if (adFrame != null && adFrame.getVisibility() != View.VISIBLE) {
                            host.wordAdShown = false;
                        }
                        View nativeAd = host.wordNativeAd;
                        if (nativeAd != null) {
                            nativeAd.setVisibility(View.VISIBLE);
                        }
                        host.loadAdAccordingToPosition(2);
                    } else {
                        View nativeAd = host.wordNativeAd;
                        if (nativeAd != null) {
                            nativeAd.setVisibility(View.GONE);
                        }
                    }
                }

                PdfListAdapter adapter = host.wordAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            // Excel tab: the same flow over excelItems and the excel views, loading ad position 3.
            case 3: {
                StarredFragment host = this.fragment;
                List items = (List) o;
                int i = StarredFragment.START_TAB;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.excelItems.clear();
                host.excelItems.addAll(items);
                int savedSortingBy = host.getPrefs().getInt("sortingBy", 2);
                host.sortItems(savedSortingBy, host.excelItems);
                if (items.isEmpty()) {
                    View bannerWrapper = host.excelBannerWrapper;
                    if (bannerWrapper != null) {
                        bannerWrapper.setVisibility(View.VISIBLE);
                    }
                    View nativeAd = host.excelNativeAd;
                    if (nativeAd != null) {
                        nativeAd.setVisibility(View.GONE);
                    }
                } else {
                    View bannerWrapper = host.excelBannerWrapper;
                    if (bannerWrapper != null) {
                        bannerWrapper.setVisibility(View.GONE);
                    }
                    // An excel list of exactly 3 is enough to show the native ad and request the
                    // ad.
                    if (items.size() >= 3) {
                        View adFrame = host.excelAdFrame;
                        if (adFrame != null && adFrame.getVisibility() != View.VISIBLE) {
                            host.excelAdShown = false;
                        }
                        View nativeAd = host.excelNativeAd;
                        if (nativeAd != null) {
                            nativeAd.setVisibility(View.VISIBLE);
                        }
                        host.loadAdAccordingToPosition(3);
                    } else {
                        View nativeAd = host.excelNativeAd;
                        if (nativeAd != null) {
                            nativeAd.setVisibility(View.GONE);
                        }
                    }
                }

                PdfListAdapter adapter = host.excelAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            // PowerPoint tab: the same flow over pptItems and the ppt views, loading ad position
            // 4.
            case 4: {
                StarredFragment host = this.fragment;
                List items = (List) o;
                int i = StarredFragment.START_TAB;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.pptItems.clear();
                host.pptItems.addAll(items);
                int savedSortingBy = host.getPrefs().getInt("sortingBy", 2);
                host.sortItems(savedSortingBy, host.pptItems);
                if (items.isEmpty()) {
                    View bannerWrapper = host.pptBannerWrapper;
                    if (bannerWrapper != null) {
                        bannerWrapper.setVisibility(View.VISIBLE);
                    }
                    View nativeAd = host.pptNativeAd;
                    if (nativeAd != null) {
                        nativeAd.setVisibility(View.GONE);
                    }
                } else {
                    View bannerWrapper = host.pptBannerWrapper;
                    if (bannerWrapper != null) {
                        bannerWrapper.setVisibility(View.GONE);
                    }
                    // Fewer than 3 ppt items leave the native ad hidden even though the banner
                    // wrapper was hidden above.
                    if (items.size() >= 3) {
                        View adFrame = host.pptAdFrame;
                        if (adFrame != null && adFrame.getVisibility() != View.VISIBLE) {
                            host.pptAdShown = false;
                        }
                        View nativeAd = host.pptNativeAd;
                        if (nativeAd != null) {
                            nativeAd.setVisibility(View.VISIBLE);
                        }
                        host.loadAdAccordingToPosition(4);
                    } else {
                        View nativeAd = host.pptNativeAd;
                        if (nativeAd != null) {
                            nativeAd.setVisibility(View.GONE);
                        }
                    }
                }

                PdfListAdapter adapter = host.pptAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            // Catches index 5 and every other value outside 0 to 4, for example 7 or -1; all of
            // them update the txt list and views and load ad position 5 whatever the actual index.
            default: {
                StarredFragment host = this.fragment;
                List items = (List) o;
                int i = StarredFragment.START_TAB;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.txtItems.clear();
                host.txtItems.addAll(items);
                int savedSortingBy = host.getPrefs().getInt("sortingBy", 2);
                host.sortItems(savedSortingBy, host.txtItems);
                if (items.isEmpty()) {
                    View bannerWrapper = host.txtBannerWrapper;
                    if (bannerWrapper != null) {
                        bannerWrapper.setVisibility(View.VISIBLE);
                    }
                    View nativeAd = host.txtNativeAd;
                    if (nativeAd != null) {
                        nativeAd.setVisibility(View.GONE);
                    }
                } else {
                    View bannerWrapper = host.txtBannerWrapper;
                    if (bannerWrapper != null) {
                        bannerWrapper.setVisibility(View.GONE);
                    }
                    // At 3 or more txt items the native ad is shown and position 5 requested; with
                    // 1 or 2 the native ad stays hidden.
                    if (items.size() >= 3) {
                        View adFrame = host.txtAdFrame;
                        if (adFrame != null && adFrame.getVisibility() != View.VISIBLE) {
                            host.txtAdShown = false;
                        }
                        View nativeAd = host.txtNativeAd;
                        if (nativeAd != null) {
                            nativeAd.setVisibility(View.VISIBLE);
                        }
                        host.loadAdAccordingToPosition(5);
                    } else {
                        View nativeAd = host.txtNativeAd;
                        if (nativeAd != null) {
                            nativeAd.setVisibility(View.GONE);
                        }
                    }
                }

                // A missing txt adapter skips only the refresh; the sorted txtItems are already in
                // place for when one is attached.
                PdfListAdapter adapter = host.txtAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
        }
    }
}
