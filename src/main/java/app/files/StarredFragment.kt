/*
 * Builds its view once and reuses it. On that first build it sets up a six-page ViewPager, a
 * matching NavigationTabBar, and one LiveData query per page, each feeding a TabListObserver
 * indexed 0 to 5. Per-page state is held in parallel field sets: adapter, recycler, banner
 * wrapper, native ad container, ad frame, shown flag and item list. All of them are picked by the
 * same page index through when blocks. Adapters are created with click actions that point back at
 * this fragment, and the item popup reports back through the FileActionListener methods.
 */
package app.files

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PdfListAdapter
import app.ads.interstitial.BillingManager
import app.ads.interstitial.NativeAdLoader
import databinding.FilesBinding
import app.listeners.FileActionListener
import app.models.FileItem
import app.pdf.data.StarredPdf
import app.pdf.util.AppUtils.fitMode
import app.pdf.util.PopWindowUtils
import app.pdf.util.VtkPreferences
import app.pdf.util.WindowInsetsPadding
import ads.core.FragmentBinding
import com.alvoTia.activities.MainActivity
import com.alvoTia.data.StarredViewModel
import com.alvoTia.topNavigation.ntb.NavigationTabBar
import com.alvoTia.ui.MainFragment
import com.alvoTia.utils.MyGridLayoutManager
import com.alvoTia.utils.MyLinearLayoutManager
import com.pdfviewer.pdfreader.eagle.apps.R
import me.zhanghai.android.fastscroll.FastScrollerBuilder
import java.io.File
import java.util.Locale
import javax.inject.Inject

/**
 * The Bookmarks tab: the starred documents on six sub-tabs (all, pdf, word, excel, ppt, txt), each
 * fed by its starred-row query and kept in the saved sort order.
 */
class StarredFragment : MainFragmentBase(), FileActionListener {

    lateinit var binding: FilesBinding
    var rootView: ViewGroup? = null
    /**
     * True only after the onCreateView call that actually inflated the view. onViewCreated uses it
     * so page, tab and observer setup runs once.
     */
    var firstCreate = false

    @JvmField var allAdapter: PdfListAdapter? = null
    @JvmField var pdfAdapter: PdfListAdapter? = null
    @JvmField var wordAdapter: PdfListAdapter? = null
    @JvmField var excelAdapter: PdfListAdapter? = null
    @JvmField var pptAdapter: PdfListAdapter? = null
    @JvmField var txtAdapter: PdfListAdapter? = null

    var allRecycler: RecyclerView? = null
    var pdfRecycler: RecyclerView? = null
    var wordRecycler: RecyclerView? = null
    var excelRecycler: RecyclerView? = null
    var pptRecycler: RecyclerView? = null
    var txtRecycler: RecyclerView? = null

    @JvmField var allBannerWrapper: RelativeLayout? = null
    @JvmField var pdfBannerWrapper: RelativeLayout? = null
    @JvmField var wordBannerWrapper: RelativeLayout? = null
    @JvmField var excelBannerWrapper: RelativeLayout? = null
    @JvmField var pptBannerWrapper: RelativeLayout? = null
    @JvmField var txtBannerWrapper: RelativeLayout? = null

    @JvmField var allNativeAd: ConstraintLayout? = null
    @JvmField var pdfNativeAd: ConstraintLayout? = null
    @JvmField var wordNativeAd: ConstraintLayout? = null
    @JvmField var excelNativeAd: ConstraintLayout? = null
    @JvmField var pptNativeAd: ConstraintLayout? = null
    @JvmField var txtNativeAd: ConstraintLayout? = null

    @JvmField var allAdFrame: FrameLayout? = null
    @JvmField var pdfAdFrame: FrameLayout? = null
    @JvmField var wordAdFrame: FrameLayout? = null
    @JvmField var excelAdFrame: FrameLayout? = null
    @JvmField var pptAdFrame: FrameLayout? = null
    @JvmField var txtAdFrame: FrameLayout? = null

    /**
     * Each flag turns true once an inline ad load has started for that page, which keeps each page
     * to a single load.
     */
    @JvmField var allAdShown = false
    @JvmField var pdfAdShown = false
    @JvmField var wordAdShown = false
    @JvmField var excelAdShown = false
    @JvmField var pptAdShown = false
    @JvmField var txtAdShown = false

    /**
     * The data behind each page; adapters built from them hold these same list objects.
     */
    @JvmField var allItems = ArrayList<StarredPdf>()
    @JvmField var pdfItems = ArrayList<StarredPdf>()
    @JvmField var wordItems = ArrayList<StarredPdf>()
    @JvmField var excelItems = ArrayList<StarredPdf>()
    @JvmField var pptItems = ArrayList<StarredPdf>()
    @JvmField var txtItems = ArrayList<StarredPdf>()

    /**
     * View model scoped to this fragment, so it lives as long as the fragment rather than its
     * view.
     */
    val viewModel: StarredViewModel by viewModels()

    @Inject
    lateinit var prefs: VtkPreferences

    /** The adapter of the sub-tab on screen. */
    val currentAdapter: PdfListAdapter?
        get() = adapterAt(binding.viewPager.currentItem)

    /** The adapter of a sub-tab, in the tab order: 0 all, 1 pdf, 2 word, 3 excel, 4 ppt, any other page txt. */
    private fun adapterAt(position: Int) = when (position) {
        0 -> allAdapter
        1 -> pdfAdapter
        2 -> wordAdapter
        3 -> excelAdapter
        4 -> pptAdapter
        else -> txtAdapter
    }

    /**
     * "null" while the current page has no adapter yet, as in the other tabs.
     */
    fun getCurrentCountText() = currentAdapter?.list?.size.toString()

    /**
     * Returns the adapter without attaching it to the recycler. The recycler here only gets the
     * inset listener and its fast scroller.
     */
    fun createAdapter(list: ArrayList<StarredPdf>, view: RecyclerView): PdfListAdapter {
        val adapter = PdfListAdapter(
            list,
            requireActivity() as MainActivity,
            this,
            StarredPdfClickAction(this),
            { pdf: StarredPdf, anchor: View -> showOptions(pdf, anchor) },
            MissingFileAction(this),
            OpenFileAction(this)
        )
        // The inset handler receives both the list and the fast scroller built for it.
        view.setOnApplyWindowInsetsListener(
            WindowInsetsPadding(view, FastScrollerBuilder(view).useDefaultStyle().build())
        )
        return adapter
    }

    fun setupLayoutManager(view: RecyclerView) {
        // Same "myView" values as the other tabs: 0 list, 1 two columns, else three columns.
        view.layoutManager = when (prefs.getInt("myView", 0)) {
            0 -> MyLinearLayoutManager(requireContext())
            1 -> MyGridLayoutManager(requireContext(), 2)
            else -> MyGridLayoutManager(requireContext(), 3)
        }
        // With no item animator, list changes redraw without change animations.
        view.itemAnimator = null
    }

    /**
     * Sort codes as in the sort dialog: 1 name A-Z, 2 name Z-A, 3 size ascending, 4 size
     * descending, 5 date old to new, 6 date new to old; other values keep the order.
     */
    fun sortItems(sortBy: Int, list: ArrayList<StarredPdf>) {
        // Lists with zero or one entry are left untouched.
        if (list.size <= 1) return
        when (sortBy) {
            // Names are uppercased with Locale.ROOT, so neither letter case nor the device locale
            // changes the order. For example, "b.pdf" sorts after "A.pdf". sortBy is stable, so
            // equal keys keep their relative order.
            1 -> list.sortBy { File(it.pdfPath).name.uppercase(Locale.ROOT) }
            2 -> list.sortByDescending { File(it.pdfPath).name.uppercase(Locale.ROOT) }
            // File.length() returns 0 for a file that no longer exists, so missing files sort as
            // the smallest. lastModified() behaves the same way for the date codes.
            3 -> list.sortBy { File(it.pdfPath).length() }
            4 -> list.sortByDescending { File(it.pdfPath).length() }
            5 -> list.sortBy { File(it.pdfPath).lastModified() }
            6 -> list.sortByDescending { File(it.pdfPath).lastModified() }
        }
    }

    fun loadNativeAd(adContainer: ConstraintLayout, adFrame: FrameLayout) {
        // Inline ads appear only in fit modes 1 and 2 and only for users without premium. In any
        // other case the container is hidden.
        if ((fitMode == 1 || fitMode == 2) && !BillingManager.premium) {
            // When the fragment is detached there is no activity; the method then returns without
            // changing the container's visibility.
            val hostActivity = activity ?: return
            adContainer.visibility = View.VISIBLE
            // The ad frame is sized at 120 dp.
            NativeAdLoader(hostActivity).loadNativeAd(
                adContainer, adFrame, 120, getString(R.string.native_ad_id), "", 1
            )
            return
        }
        adContainer.visibility = View.GONE
    }

    /**
     * An inline ad needs more than two items in the sub-tab and is loaded once per sub-tab; in fit
     * mode 3 the main fragment's shared container follows the page on screen instead.
     */
    fun loadAdAccordingToPosition(position: Int) {
        // Treated as 0 while the page has no adapter yet, so no ad is shown.
        val count = adapterAt(position)?.list?.size ?: 0
        val nativeAd = when (position) {
            0 -> allNativeAd
            1 -> pdfNativeAd
            2 -> wordNativeAd
            3 -> excelNativeAd
            4 -> pptNativeAd
            else -> txtNativeAd
        }
        if (fitMode == 1 || fitMode == 2) {
            val shown = when (position) {
                0 -> allAdShown
                1 -> pdfAdShown
                2 -> wordAdShown
                3 -> excelAdShown
                4 -> pptAdShown
                else -> txtAdShown
            }
            val adFrame = when (position) {
                0 -> allAdFrame
                1 -> pdfAdFrame
                2 -> wordAdFrame
                3 -> excelAdFrame
                4 -> pptAdFrame
                else -> txtAdFrame
            }
            // Example: a page with 5 items and no earlier load starts the load and sets its flag.
            // A later call with 5 items does nothing. With 3 or more items but no container or
            // frame, nothing happens either.
            if (nativeAd != null && adFrame != null && count > 2 && !shown) {
                loadNativeAd(nativeAd, adFrame)
                when (position) {
                    0 -> allAdShown = true
                    1 -> pdfAdShown = true
                    2 -> wordAdShown = true
                    3 -> excelAdShown = true
                    4 -> pptAdShown = true
                    else -> txtAdShown = true
                }
            } else if (count < 3) {
                nativeAd?.visibility = View.GONE
            }
        } else if (fitMode == 3) {
            // In fit mode 3 the page's own container is always hidden. The main fragment's shared
            // container is changed only for the page on screen, and only while native ads are
            // enabled and this fragment is the main fragment's current one.
            nativeAd?.visibility = View.GONE
            if (binding.viewPager.currentItem == position && MainFragment.nativeAdEnabled &&
                getMainFragment()?.currentFrag == this
            ) {
                getMainFragment()?.binding?.nativeContainer?.visibility =
                    if (count > 2) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Recolours the status bar and the top bar with the colour of the sub-tab at position.
     */
    fun applyTabTheme(position: Int) {
        val colorRes = when (position) {
            0 -> R.color.allDocColor
            1 -> R.color.pdfColor
            2 -> R.color.wordColor
            3 -> R.color.excelColor
            4 -> R.color.pptColor
            else -> R.color.txtDocColor
        }
        // The status bar gets its colour directly from the window; the toolbar layout uses the
        // same resolved colour.
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), colorRes)
        (getMainFragment()?.binding?.toolbar as FragmentBinding?)?.toolbarLayout
            ?.setBackgroundColor(ContextCompat.getColor(requireContext(), colorRes))
    }

    fun getMainFragment(): MainFragment? {
        return try {
            // Picks the most recently added MainFragment in the parent manager. If the fragment is
            // not attached, parentFragmentManager throws, and the catch turns that into null.
            parentFragmentManager.fragments.lastOrNull { it is MainFragment } as? MainFragment
        } catch (_: Exception) {
            null
        }
    }

    /**
     * The row's options icon: the item popup in its bookmark form, whose remove entry unstars.
     */
    fun showOptions(pdf: StarredPdf, anchor: View) {
        // With no main fragment found, no popup is shown.
        val mainFragment = getMainFragment() ?: return
        PopWindowUtils.showOptionMenu(
            mainFragment,
            requireActivity(),
            anchor,
            this,
            FileItem(pdf.id, File(pdf.pdfPath), true, pdf.sizeTime, pdf.extension),
            getString(R.string.removeBookmard)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Built once and kept across view recreation, as in the recent tab.
        if (rootView == null) {
            // Inflated without a parent and then bound. The root is kept in rootView and reused
            // whenever the view is recreated.
            binding = FilesBinding.bind(layoutInflater.inflate(R.layout.fragment_recent, null, false))
            rootView = binding.root
            firstCreate = true
        } else {
            firstCreate = false
        }
        // rootView is non-null here on both paths, because the first branch has just set it.
        return rootView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (firstCreate) {
            // A limit of six keeps every page alive off screen, so their lists and ads persist
            // while switching tabs.
            binding.viewPager.offscreenPageLimit = 6
            binding.viewPager.adapter = RecentBookmarkAdapter(this)

            // Colours are parsed by index, so the array needs at least six entries;
            // Color.parseColor throws on a malformed value.
            val colors = resources.getStringArray(R.array.default_preview)
            val icons = listOf(
                R.drawable.ic_doc_files,
                R.drawable.ic_pdf_files,
                R.drawable.ic_word_files,
                R.drawable.ic_excel_files,
                R.drawable.ic_ppt_files,
                R.drawable.ic_txt_file
            )
            val models = ArrayList<NavigationTabBar.TabModel>()
            for (i in icons.indices) {
                models.add(
                    NavigationTabBar.TabModel(
                        NavigationTabBar.TabModel.Builder(
                            ContextCompat.getDrawable(requireContext(), icons[i]),
                            Color.parseColor(colors[i])
                        ).apply { title = "" }
                    )
                )
            }
            binding.ntbHorizontal.models = models
            // Starts on page START_TAB, the all page.
            binding.ntbHorizontal.setViewPager(binding.viewPager, START_TAB)
            binding.ntbHorizontal.setOnTabBarSelectedIndexListener(StarredTabSelectionListener(this))

            // One starred query per sub-tab, observed for this fragment's lifetime like the recent
            // lists; txt and html share the last tab.
            val dao = viewModel.repository.dao
            // The observers are bound to the fragment's own lifecycle rather than to its view.
            // Because this block runs only on the first build, each query is observed once.
            dao.observeAllStarred().observe(this, TabListObserver(this, 0))
            dao.observeStarredByExtension("pdf").observe(this, TabListObserver(this, 1))
            dao.observeStarredByExtensions("doc", "docx")
                .observe(this, TabListObserver(this, 2))
            dao.observeStarredByExtensionsList("xls", "xlsx")
                .observe(this, TabListObserver(this, 3))
            dao.observeStarredByExtensionsUnsorted("ppt", "pptx")
                .observe(this, TabListObserver(this, 4))
            dao.observeStarredByExtensionsPair("txt", "html")
                .observe(this, TabListObserver(this, 5))
        }
    }

    override fun onShare(modelPDF: FileItem) {
        (requireActivity() as MainActivity).shareFile(requireContext(), modelPDF.file)
    }

    /**
     * onStar and onRename do nothing on this screen.
     */
    override fun onStar(modelPDF: FileItem) {}

    override fun onRename(modelPDF: FileItem) {}

    /**
     * The popup's remove entry: the same unstarring as the row's star icon.
     */
    override fun onDelete(modelPDF: FileItem) {
        // The StarredPdf is rebuilt from the popup's item, with the item position as its id and
        // the absolute path. It is passed to the same action that the row's star icon uses.
        StarredPdfClickAction(this).invoke(
            StarredPdf(
                modelPDF.position,
                modelPDF.file.absolutePath,
                modelPDF.sizeTimeLabel,
                true,
                modelPDF.extension
            )
        )
    }

    override fun onAddToHome(modelPDF: FileItem) {
        // On API 26 and above a pinned shortcut is requested; older versions take the legacy
        // shortcut path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (requireActivity() as MainActivity).createPinnedShortcut(
                modelPDF.file.absolutePath,
                modelPDF.file.name
            )
        } else {
            (requireActivity() as MainActivity).createShortcutLegacy(
                modelPDF.file.absolutePath,
                modelPDF.file.name
            )
        }
    }

    companion object {
        const val START_TAB = 0
    }
}
