/*
 * Builds the six pages of a ViewPager, each inflated from one layout that holds a list, an
 * empty-state placeholder and an ad container. instantiateItem picks a category by position,
 * builds an adapter over the fragment's matching item list, and stores the list, adapter,
 * placeholder and ad views back into the fragment's fields, which the fragment then uses to update
 * that page. Because getItemPosition returns POSITION_NONE, a notifyDataSetChanged on this adapter
 * rebuilds every page and overwrites those fields with new views. The inflated root view is also
 * the key object the pager tracks for each page.
 */
package app.files

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.pdfviewer.pdfreader.eagle.apps.R

class BookmarkPagerAdapter(private val fragment: RecentFragment) : PagerAdapter() {
    /**
     * Six pages: positions 0 to 4 have their own branches, and position 5 falls into the else
     * branch.
     */
    override fun getCount(): Int = 6

    /**
     * The key returned by instantiateItem is the page view itself, so identity comparison is
     * enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    /**
     * Reporting every page as gone makes the pager destroy and re-create all pages on each
     * data-set change, so the fragment's fields are always refreshed.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = fragment.requireContext()

        val layout = LayoutInflater.from(context).inflate(R.layout.item_recent_bookmark_nav, null, false)

        val list = layout.findViewById<RecyclerView>(R.id.recyclerPdf)
        val empty = layout.findViewById<RelativeLayout>(R.id.placeHolder)
        val adContainer = layout.findViewById<ConstraintLayout>(R.id.native_container_main2)
        val adFrame = layout.findViewById<FrameLayout>(R.id.admob_native_container_main2)

        // The layout manager is set before the adapter is attached.
        fragment.setupLayoutManager(list)

        when (position) {
            0 -> {
                fragment.allList = list
                fragment.allAdapter = fragment.createAdapter(fragment.allItems, list)
                list.adapter = fragment.allAdapter
                fragment.allEmptyLayout = empty
                // The placeholder shows only when the category has no items, for example an empty
                // allItems list gives VISIBLE and a one-item list gives GONE.
                if(fragment.allItems.isEmpty()) fragment.allEmptyLayout?.visibility = View.VISIBLE else fragment.allEmptyLayout?.visibility = View.GONE
                fragment.allAdContainer = adContainer
                fragment.allAdFrame = adFrame
            }
            1 -> {
                fragment.pdfList = list
                fragment.pdfAdapter = fragment.createAdapter(fragment.pdfItems, list)
                list.adapter = fragment.pdfAdapter
                fragment.pdfEmptyLayout = empty
                if(fragment.pdfItems.isEmpty()) fragment.pdfEmptyLayout?.visibility = View.VISIBLE else fragment.pdfEmptyLayout?.visibility = View.GONE
                fragment.pdfAdContainer = adContainer
                fragment.pdfAdFrame = adFrame
            }
            2 -> {
                fragment.wordList = list
                fragment.wordAdapter = fragment.createAdapter(fragment.wordItems, list)
                list.adapter = fragment.wordAdapter
                fragment.wordEmptyLayout = empty
                if(fragment.wordItems.isEmpty()) fragment.wordEmptyLayout?.visibility = View.VISIBLE else fragment.wordEmptyLayout?.visibility = View.GONE
                fragment.wordAdContainer = adContainer
                fragment.wordAdFrame = adFrame
            }
            3 -> {
                fragment.excelList = list
                fragment.excelAdapter = fragment.createAdapter(fragment.excelItems, list)
                list.adapter = fragment.excelAdapter
                fragment.excelEmptyLayout = empty
                if(fragment.excelItems.isEmpty()) fragment.excelEmptyLayout?.visibility = View.VISIBLE else fragment.excelEmptyLayout?.visibility = View.GONE
                fragment.excelAdContainer = adContainer
                fragment.excelAdFrame = adFrame
            }
            4 -> {
                fragment.pptList = list
                fragment.pptAdapter = fragment.createAdapter(fragment.pptItems, list)
                list.adapter = fragment.pptAdapter
                fragment.pptEmptyLayout = empty
                if(fragment.pptItems.isEmpty()) fragment.pptEmptyLayout?.visibility = View.VISIBLE else fragment.pptEmptyLayout?.visibility = View.GONE
                fragment.pptAdContainer = adContainer
                fragment.pptAdFrame = adFrame
            }
            else -> {
                // Position 5, and any other position not matched above, binds the txt category.
                fragment.txtList = list
                fragment.txtAdapter = fragment.createAdapter(fragment.txtItems, list)
                list.adapter = fragment.txtAdapter
                fragment.txtEmptyLayout = empty
                if(fragment.txtItems.isEmpty()) fragment.txtEmptyLayout?.visibility = View.VISIBLE else fragment.txtEmptyLayout?.visibility = View.GONE
                fragment.txtAdContainer = adContainer
                fragment.txtAdFrame = adFrame
            }
        }

        // Initialize Visibility
        fragment.updateAdVisibility(position)

        // The page must be attached to the container here, because the pager does not add the
        // returned object itself; destroyItem removes the same view later.
        container.addView(layout)
        return layout
    }

    /**
     * The cast assumes the adapter is only hosted by a ViewPager. The key object is the page view,
     * so it can be removed directly.
     */
    override fun destroyItem(container: View, position: Int, obj: Any) {
        (container as ViewPager).removeView(obj as View)
    }
}
