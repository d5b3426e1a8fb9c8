/*
 * Builds the six pages of a ViewPager of file lists for FilesFragment, each page backed by one of
 * the shared lists in FileScanActivity: all files, PDF, Word, Excel, PowerPoint and text. Each
 * page is inflated from item_file_top_nav and gets an adapter from setupAdapter. Its recycler,
 * shimmer, refresh, ad and empty views are then written into the fragment's per-tab fields, and
 * the fragment drives those views later through them. Because getItemPosition returns
 * POSITION_NONE, every notifyDataSetChanged on the pager rebuilds the pages and overwrites those
 * fields with fresh views. Each page's pull-to-refresh reports to a RefreshObserver carrying a tab
 * code.
 */
package app.files

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.docview.FileScanActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.pdfviewer.pdfreader.eagle.apps.R

/**
 * The fragment supplies the adapters and keeps every view reference created here; pages can only
 * be built while it is attached, since requireContext throws otherwise.
 */
class FileTabAdapter(private val fragment: FilesFragment) : PagerAdapter() {
    /**
     * Pages are keyed by their root view: instantiateItem returns the same view it adds to the
     * container, so an identity check is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    /**
     * Fixed at six pages: positions 0 to 4 each have their own branch, and position 5 falls to the
     * else branch, which is the text list.
     */
    override fun getCount(): Int = 6

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // The page is inflated without a parent and attached by addView only after all wiring
        // below is done.
        val inflater = LayoutInflater.from(fragment.requireContext())
        val itemLayout =
            inflater.inflate(R.layout.item_file_top_nav, null, false)
        val recycler = itemLayout.findViewById<RecyclerView>(R.id.recyclerPdf)
        val shimmerLayout = itemLayout.findViewById<ShimmerFrameLayout>(R.id.shimmerContainer)
        val swipeRefresh = itemLayout.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        val placeHolder = itemLayout.findViewById<RelativeLayout>(R.id.placeHolder)
        val ad_main_continer =
            itemLayout.findViewById<ConstraintLayout>(R.id.native_container_main2)
        val layout_admb_main2 =
            itemLayout.findViewById<FrameLayout>(R.id.admob_native_container_main2)

        // The layout manager is set before any branch attaches an adapter.
        fragment.setLayoutManagerFor(recycler)
        // Position picks which shared list and which fragment fields this page feeds, and the
        // RefreshObserver code is always position plus one; for example, position 2 wires
        // wordList, the word fields and code 3.
        when (position) {
            0 -> {
                fragment.filesAdapter = fragment.setupAdapter(
                    FileScanActivity.filesList,
                    recycler
                )
                recycler.adapter = fragment.filesAdapter
                fragment.filesShimmer = shimmerLayout
                fragment.filesRecycler = recycler
                fragment.filesRefresh = swipeRefresh
                fragment.filesAdContainer = ad_main_continer
                fragment.filesAdFrame = layout_admb_main2
                // Safe call: if the layout yields no swipeRefresh view, no listener is set and
                // that page simply has no pull-to-refresh.
                swipeRefresh?.setOnRefreshListener(
                    RefreshObserver(
                        fragment,
                        1
                    )
                )
                fragment.filesEmptyView = placeHolder
            }

            1 -> {
                fragment.pdfEmptyView = placeHolder
                fragment.pdfAdapter = fragment.setupAdapter(
                    FileScanActivity.pdfList,
                    recycler
                )
                recycler.adapter = fragment.pdfAdapter
                fragment.pdfShimmer = shimmerLayout
                fragment.pdfRecycler = recycler
                fragment.pdfRefresh = swipeRefresh
                fragment.pdfAdContainer = ad_main_continer
                fragment.pdfAdFrame = layout_admb_main2
                swipeRefresh?.setOnRefreshListener(
                    RefreshObserver(
                        fragment,
                        2
                    )
                )
            }

            2 -> {
                Log.i("FileTabAdapter", "instantiateItem: $position")
                fragment.wordAdapter = fragment.setupAdapter(
                    FileScanActivity.wordList,
                    recycler
                )
                recycler.adapter = fragment.wordAdapter
                fragment.wordShimmer = shimmerLayout
                fragment.wordRecycler = recycler
                fragment.wordRefresh = swipeRefresh
                fragment.wordAdContainer = ad_main_continer
                fragment.wordAdFrame = layout_admb_main2
                swipeRefresh?.setOnRefreshListener(
                    RefreshObserver(
                        fragment,
                        3
                    )
                )
                fragment.wordEmptyView = placeHolder
            }

            3 -> {
                Log.i("FileTabAdapter", "instantiateItem: $position")
                fragment.excelAdapter = fragment.setupAdapter(
                    FileScanActivity.excelList,
                    recycler
                )
                recycler.adapter = fragment.excelAdapter
                fragment.excelShimmer = shimmerLayout
                fragment.excelRecycler = recycler
                fragment.excelRefresh = swipeRefresh
                fragment.excelAdContainer = ad_main_continer
                fragment.excelAdFrame = layout_admb_main2
                swipeRefresh?.setOnRefreshListener(
                    RefreshObserver(
                        fragment,
                        4
                    )
                )
                fragment.excelEmptyView = placeHolder
            }

            4 -> {
                Log.i("FileTabAdapter", "instantiateItem: $position")
                fragment.pptAdapter = fragment.setupAdapter(
                    FileScanActivity.pptList,
                    recycler
                )
                recycler.adapter = fragment.pptAdapter
                fragment.pptShimmer = shimmerLayout
                fragment.pptRecycler = recycler
                fragment.pptRefresh = swipeRefresh
                fragment.pptAdContainer = ad_main_continer
                fragment.pptAdFrame = layout_admb_main2
                swipeRefresh?.setOnRefreshListener(
                    RefreshObserver(
                        fragment,
                        5
                    )
                )
                fragment.pptEmptyView = placeHolder
            }

            else -> {
                // Given getCount, this branch is reached only for position 5, so it serves the
                // text list with refresh code 6.
                Log.i("FileTabAdapter", "instantiateItem: $position")
                fragment.textAdapter = fragment.setupAdapter(
                    FileScanActivity.textList,
                    recycler
                )
                recycler.adapter = fragment.textAdapter
                fragment.textShimmer = shimmerLayout
                fragment.textRecycler = recycler
                fragment.textRefresh = swipeRefresh
                fragment.textAdContainer = ad_main_continer
                fragment.textAdFrame = layout_admb_main2
                swipeRefresh?.setOnRefreshListener(
                    RefreshObserver(
                        fragment,
                        6
                    )
                )
                fragment.textEmptyView = placeHolder
            }
        }

        // Runs only after this position's fields have been assigned, so the fragment's fields
        // already point at this page's views.
        fragment.updateTabEmptyState(position)

        // While a scan is flagged as fetching, the shimmers stay as inflated; otherwise
        // hideShimmers is called on the fragment as soon as any page is built.
        if (!FileScanActivity.isFetchingPDF) {
            fragment.hideShimmers()
        }
        container.addView(itemLayout)
        return itemLayout
    }


    /**
     * Uses the View overload, which casts the container to ViewPager and removes the root view
     * that instantiateItem returned for this page.
     */
    override fun destroyItem(container: View, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }

    /**
     * POSITION_NONE makes ViewPager drop and re-create every page on notifyDataSetChanged, so
     * adapters and fragment fields are rebuilt against the current lists instead of being reused.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
