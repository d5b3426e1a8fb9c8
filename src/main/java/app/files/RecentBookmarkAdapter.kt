/*
 * Builds the six pages of the bookmark pager for StarredFragment, one per item list the fragment
 * holds: all, PDF, Word, Excel, PowerPoint and text. Each page inflates item_recent_bookmark_nav
 * and gets an adapter from createAdapter over the matching list. The page's recycler, adapter,
 * placeholder, native container and ad frame are then stored in the fragment's per-tab fields. The
 * placeholder is shown only when the list is empty at build time. Once the fields are set, the
 * fragment is asked to load the ad for that position. With POSITION_NONE, each pager refresh
 * rebuilds the pages and reassigns those fields.
 */
package app.files

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.pdfviewer.pdfreader.eagle.apps.R

/**
 * StarredFragment supplies the lists and adapters and keeps every view created here;
 * requireContext and getString need it attached when pages are built.
 */
class RecentBookmarkAdapter(private val fragment: StarredFragment) : PagerAdapter() {
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    /**
     * Six pages: positions 0 to 4 have their own branch, and 5 is handled by else as the text
     * page.
     */
    override fun getCount(): Int = 6

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val inflater = LayoutInflater.from(fragment.requireContext())
        val itemLayout =
            inflater.inflate(R.layout.item_recent_bookmark_nav, null, false)
        val recycler = itemLayout.findViewById<RecyclerView>(R.id.recyclerPdf)
        val placeholder = itemLayout.findViewById<RelativeLayout>(R.id.placeHolder)
        val tvTitlePlaceHolder = itemLayout.findViewById<TextView>(R.id.tvTitlePlaceHolder)
        // This holds the native_container_main2 layout, which each branch stores in the tab's
        // NativeAd field.
        val shimmerLayout = itemLayout.findViewById<ConstraintLayout>(R.id.native_container_main2)
        val layout_admb_main2 =
            itemLayout.findViewById<FrameLayout>(R.id.admob_native_container_main2)

        // Every page shares the same empty-state title, set before the branch chooses the list.
        tvTitlePlaceHolder.text = fragment.getString(R.string.noBookmarkDocuments)

        fragment.setupLayoutManager(recycler)
        Log.i("RecentBookmarkAdapter", "position: $position")


        // Position fixes the list: 0 all, 1 PDF, 2 Word, 3 Excel, 4 PowerPoint, anything else
        // text; for example, position 3 wires excelItems, excelAdapter and excelBannerWrapper.
        when (position) {
            0 -> {
                fragment.allRecycler = recycler
                fragment.allAdapter = fragment.createAdapter(fragment.allItems, recycler)
                recycler.adapter = fragment.allAdapter
                fragment.allBannerWrapper = placeholder
                // The placeholder is visible only if allItems is empty at this moment: zero items
                // show it and one item hides it. This adapter sets it only when the page is built.
                // The !! requires the layout to contain placeHolder.
                if (fragment.allItems.isEmpty()) fragment.allBannerWrapper!!.visibility = View.VISIBLE
                else fragment.allBannerWrapper!!.visibility = View.GONE
                fragment.allNativeAd = shimmerLayout
                fragment.allAdFrame = layout_admb_main2
            }
            1 -> {
                fragment.pdfRecycler = recycler
                fragment.pdfAdapter = fragment.createAdapter(fragment.pdfItems, recycler)
                recycler.adapter = fragment.pdfAdapter
                fragment.pdfBannerWrapper = placeholder
                if (fragment.pdfItems.isEmpty()) fragment.pdfBannerWrapper!!.visibility = View.VISIBLE
                else fragment.pdfBannerWrapper!!.visibility = View.GONE
                fragment.pdfNativeAd = shimmerLayout
                fragment.pdfAdFrame = layout_admb_main2
            }
            2 -> {
                fragment.wordRecycler = recycler
                fragment.wordAdapter = fragment.createAdapter(fragment.wordItems, recycler)
                recycler.adapter = fragment.wordAdapter
                fragment.wordBannerWrapper = placeholder
                if (fragment.wordItems.isEmpty()) fragment.wordBannerWrapper!!.visibility = View.VISIBLE
                else fragment.wordBannerWrapper!!.visibility = View.GONE
                fragment.wordNativeAd = shimmerLayout
                fragment.wordAdFrame = layout_admb_main2
            }
            3 -> {
                fragment.excelRecycler = recycler
                fragment.excelAdapter = fragment.createAdapter(fragment.excelItems, recycler)
                recycler.adapter = fragment.excelAdapter
                fragment.excelBannerWrapper = placeholder
                if (fragment.excelItems.isEmpty()) fragment.excelBannerWrapper!!.visibility = View.VISIBLE
                else fragment.excelBannerWrapper!!.visibility = View.GONE
                fragment.excelNativeAd = shimmerLayout
                fragment.excelAdFrame = layout_admb_main2
            }
            4 -> {
                fragment.pptRecycler = recycler
                fragment.pptAdapter = fragment.createAdapter(fragment.pptItems, recycler)
                recycler.adapter = fragment.pptAdapter
                fragment.pptBannerWrapper = placeholder
                if (fragment.pptItems.isEmpty()) fragment.pptBannerWrapper!!.visibility = View.VISIBLE
                else fragment.pptBannerWrapper!!.visibility = View.GONE
                fragment.pptNativeAd = shimmerLayout
                fragment.pptAdFrame = layout_admb_main2
            }
            else -> {
                fragment.txtRecycler = recycler
                fragment.txtAdapter = fragment.createAdapter(fragment.txtItems, recycler)
                recycler.adapter = fragment.txtAdapter
                fragment.txtBannerWrapper = placeholder
                if (fragment.txtItems.isEmpty()) fragment.txtBannerWrapper!!.visibility = View.VISIBLE
                else fragment.txtBannerWrapper!!.visibility = View.GONE
                fragment.txtNativeAd = shimmerLayout
                fragment.txtAdFrame = layout_admb_main2
            }
        }

        // Runs after this position's NativeAd and AdFrame fields are set, and before the page is
        // attached to the container.
        fragment.loadAdAccordingToPosition(position)
        container.addView(itemLayout)
        return itemLayout
    }


    /**
     * Removes the root view returned by instantiateItem; the View overload casts the container to
     * ViewPager.
     */
    override fun destroyItem(container: View, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }

    /**
     * Every page counts as changed on notifyDataSetChanged, so ViewPager rebuilds all pages and
     * the fragment fields are re-pointed at fresh views.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
