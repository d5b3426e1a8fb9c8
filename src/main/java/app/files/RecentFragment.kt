/*
 * Shows recently opened documents in six tabs (all, PDF, Word, Excel, PowerPoint, text), each
 * backed by a RecyclerView and a RecentListAdapter, and handles star, share, delete and
 * home-shortcut actions on their rows. The root view is inflated once and cached, so onViewCreated
 * sets up the pager, the tab bar and the data observers only on the first creation; each
 * FileListObserver then feeds one tab by its index. Tab indexes 0 to 5 are shared by
 * currentAdapter, updateAdVisibility, onTabSelected, the tab models and the observers, so their
 * order must stay aligned. Native ads go either into per-tab containers or into MainFragment's
 * shared container, depending on fitMode, and are only requested when a tab holds at least three
 * items. Star and delete actions write through viewModel.repository and publish starred changes
 * through MainActivity.dataState.
 */
package app.files

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.adapters.RecentListAdapter
import app.ads.interstitial.BillingManager
import app.ads.interstitial.NativeAdLoader
import databinding.FilesBinding
import app.docview.FileScanActivity
import app.listeners.FileActionListener
import app.models.FileItem
import app.models.FileListCallback
import app.models.TimestampCallback
import app.pdf.data.RecentPdf
import app.pdf.data.StarredPdf
import app.pdf.util.VtkPreferences
import app.pdf.util.WindowInsetsPadding
import app.pdf.util.AppUtils.fitMode
import androidx.core.content.ContextCompat
import ads.core.FragmentBinding
import com.google.android.material.appbar.AppBarLayout
import com.alvoTia.activities.MainActivity
import com.alvoTia.data.RecentViewModel
import com.alvoTia.topNavigation.ntb.NavigationTabBar
import com.alvoTia.ui.MainFragment
import com.alvoTia.utils.MyGridLayoutManager
import com.alvoTia.utils.MyLinearLayoutManager
import com.pdfviewer.pdfreader.eagle.apps.R
import me.zhanghai.android.fastscroll.FastScrollerBuilder
import java.io.File
import javax.inject.Inject

/**
 * Fragment for the recent-files screen; it also receives row actions from its adapters through
 * FileActionListener.
 */
class RecentFragment : ComponentInjectedFragment(), FileActionListener {

    /**
     * Load-once flag for the text tab's ad; updateAdVisibility's last branch reads and sets it in
     * place of a per-tab flag.
     */
    @JvmField
    var nativeAdShown = false
    lateinit var binding: FilesBinding
    /**
     * Cached root view: once set, onCreateView returns this same instance instead of inflating
     * again.
     */
    var rootView: ViewGroup? = null
    /**
     * True only when onCreateView has just inflated a new view; onViewCreated checks it so pager
     * setup and observers are registered once.
     */
    var firstCreate = false

    @JvmField
    var allAdapter: RecentListAdapter? = null
    @JvmField
    var pdfAdapter: RecentListAdapter? = null
    @JvmField
    var wordAdapter: RecentListAdapter? = null
    @JvmField
    var excelAdapter: RecentListAdapter? = null
    @JvmField
    var pptAdapter: RecentListAdapter? = null
    @JvmField
    var txtAdapter: RecentListAdapter? = null

    var allList: RecyclerView? = null
    var pdfList: RecyclerView? = null
    var wordList: RecyclerView? = null
    var excelList: RecyclerView? = null
    var pptList: RecyclerView? = null
    var txtList: RecyclerView? = null

    @JvmField
    var allEmptyLayout: RelativeLayout? = null
    @JvmField
    var pdfEmptyLayout: RelativeLayout? = null
    @JvmField
    var wordEmptyLayout: RelativeLayout? = null
    @JvmField
    var excelEmptyLayout: RelativeLayout? = null
    @JvmField
    var pptEmptyLayout: RelativeLayout? = null
    @JvmField
    var txtEmptyLayout: RelativeLayout? = null

    @JvmField
    var allAdContainer: ConstraintLayout? = null
    @JvmField
    var pdfAdContainer: ConstraintLayout? = null
    @JvmField
    var wordAdContainer: ConstraintLayout? = null
    @JvmField
    var excelAdContainer: ConstraintLayout? = null
    @JvmField
    var pptAdContainer: ConstraintLayout? = null
    @JvmField
    var txtAdContainer: ConstraintLayout? = null

    @JvmField
    var allAdFrame: FrameLayout? = null
    @JvmField
    var pdfAdFrame: FrameLayout? = null
    @JvmField
    var wordAdFrame: FrameLayout? = null
    @JvmField
    var excelAdFrame: FrameLayout? = null
    @JvmField
    var pptAdFrame: FrameLayout? = null
    @JvmField
    var txtAdFrame: FrameLayout? = null

    /**
     * Per-tab flags set right after loadNativeAd is called for that tab, so updateAdVisibility
     * does not request a second ad for it.
     */
    @JvmField
    var allAdShown = false
    @JvmField
    var pdfAdShown = false
    @JvmField
    var wordAdShown = false
    @JvmField
    var excelAdShown = false
    @JvmField
    var pptAdShown = false

    /**
     * Assigned in onCreateView on the first inflation; any use before that throws because it is
     * lateinit.
     */
    lateinit var myActivity: MainActivity
    /**
     * Scoped to this fragment, so it lives as long as the fragment, not its view.
     */
    val viewModel: RecentViewModel by viewModels()

    @Inject
    lateinit var pref: VtkPreferences

    /**
     * Maps the pager page to its adapter; any index from 5 upward falls to txtAdapter.
     */
    val currentAdapter: RecentListAdapter?
        get() = when (binding.viewPager.currentItem) {
            0 -> allAdapter
            1 -> pdfAdapter
            2 -> wordAdapter
            3 -> excelAdapter
            4 -> pptAdapter
            else -> txtAdapter
        }

    /**
     * The row count of the visible tab as text; with no adapter yet, the null receiver's toString
     * yields the string "null".
     */
    fun getCurrentCountText() = currentAdapter?.pdfItems?.size.toString()

    @JvmField
    var allItems = ArrayList<RecentPdf>()
    @JvmField
    var pdfItems = ArrayList<RecentPdf>()
    @JvmField
    var wordItems = ArrayList<RecentPdf>()
    @JvmField
    var excelItems = ArrayList<RecentPdf>()
    @JvmField
    var pptItems = ArrayList<RecentPdf>()
    @JvmField
    var txtItems = ArrayList<RecentPdf>()


    /**
     * Builds an adapter for one list and stores it in the activity's adapterRecent before
     * returning it, so that field holds whichever adapter was created last.
     */
    fun createAdapter(list: ArrayList<RecentPdf>, view: RecyclerView): RecentListAdapter {
        myActivity.adapterRecent = RecentListAdapter(
            list,
            requireActivity() as MainActivity,
            this,
            RecentPdfClickHandler(this),
            StarredPdfPopupAction(this),
            RecentRemoveAction(this),
            OpenRecentFileAction(this)
        )
        // Pads the list for window insets and attaches a default-style fast scroller in the same
        // step.
        view.setOnApplyWindowInsetsListener(
            WindowInsetsPadding(view, FastScrollerBuilder(view).useDefaultStyle().build())
        )
        return myActivity.adapterRecent
    }

    fun setupLayoutManager(view: RecyclerView) {
        // The "myView" preference picks the layout: 0 gives a single column, 1 a 2-column grid,
        // and any other value a 3-column grid.
        view.layoutManager = when (pref.getInt("myView", 0)) {
            0 -> MyLinearLayoutManager(requireContext())
            1 -> MyGridLayoutManager(requireContext(), 2)
            else -> MyGridLayoutManager(requireContext(), 3)
        }
        // With no item animator, rows change in place without animation.
        view.itemAnimator = null
    }


    fun loadNativeAd(adContainer: ConstraintLayout, adFrame: FrameLayout) {
        // Only fitMode 1 or 2 for non-premium users may load here; every other case drops to
        // hiding the container at the end.
        if ((fitMode == 1 || fitMode == 2) && !BillingManager.premium) {

            val connectivityManager =
                requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From API 23 the active network counts as connected only if it has a Wi-Fi, cellular
            // or Ethernet transport; older versions use the legacy activeNetworkInfo flag.
            val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                connectivityManager.activeNetwork?.let {
                    connectivityManager.getNetworkCapabilities(it)?.run {
                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    } ?: false
                } ?: false
            } else {
                connectivityManager.activeNetworkInfo?.isConnected ?: false
            }

            if (isConnected) {
                // If the fragment is detached, it returns without loading and leaves the
                // container's visibility as it was.
                val hostActivity = activity ?: return
                NativeAdLoader(hostActivity).apply {
                    // The container is made visible before the load request.
                    adContainer.visibility = View.VISIBLE
                    loadNativeAd(
                        adContainer, adFrame, 120,
                        getString(R.string.native_ad_id), "", 1
                    )
                }
                return
            }
        }
        // Reached when ads are off for this mode, the user is premium, or there is no connection.
        adContainer.visibility = View.GONE
    }



    /**
     * Shows or hides the ad for one tab index, with the same rules repeated for each tab. In
     * fitMode 1 or 2, an ad is requested once per tab when its list has more than two items. For
     * example, 2 items hide the container, 3 items on first sight load an ad, and 5 items after
     * loading change nothing. In fitMode 3 the tab's own container is always hidden, and
     * MainFragment's shared container follows the item count only when that tab is the current
     * page. Other fitMode values leave everything unchanged.
     */
    fun updateAdVisibility(tabIndex: Int) {
        when (tabIndex) {
            0 -> {
                if (fitMode == 1||fitMode==2) {
                    if (allAdContainer != null && (allAdapter?.pdfItems?.size
                            ?: 0) > 2 &&  !allAdShown
                    ) {
                        // The non-null assertions rely on the frame being set whenever its
                        // container is set.
                        loadNativeAd(allAdContainer!!, allAdFrame!!)
                        // The flag is set even if loadNativeAd hid the container for lack of
                        // network, so that tab is not tried again.
                        allAdShown = true
                    } else if ((allAdapter?.pdfItems?.size ?: 0) < 3) {
                        allAdContainer?.visibility = View.GONE
                    }
                }else  if (fitMode==3) {
                    allAdContainer?.visibility = View.GONE
                    // Guards against an off-screen tab driving the shared container.
                    if (binding.viewPager.currentItem == 0) {
                        setNativeContainerVisible((allAdapter?.pdfItems?.size ?: 0) > 2)
                    }
                }
            }

            1 -> {
                if (fitMode == 1||fitMode==2) {
                    if (pdfAdContainer != null && (pdfAdapter?.pdfItems?.size
                            ?: 0) > 2 &&  !pdfAdShown
                    ) {
                        loadNativeAd(pdfAdContainer!!, pdfAdFrame!!)
                        pdfAdShown = true
                    } else if ((pdfAdapter?.pdfItems?.size ?: 0) < 3) {
                        pdfAdContainer?.visibility = View.GONE
                    }
                }else if(fitMode==3) {
                    pdfAdContainer?.visibility = View.GONE
                    if (binding.viewPager.currentItem == 1) {
                        setNativeContainerVisible((pdfAdapter?.pdfItems?.size ?: 0) > 2)
                    }
                }
            }

            2 -> {
                if (fitMode == 1||fitMode==2) {
                    if (wordAdContainer != null && (wordAdapter?.pdfItems?.size
                            ?: 0) > 2 &&  !wordAdShown
                    ) {
                        loadNativeAd(wordAdContainer!!, wordAdFrame!!)
                        wordAdShown = true
                    } else if ((wordAdapter?.pdfItems?.size ?: 0) < 3) {
                        wordAdContainer?.visibility = View.GONE
                    }
                }else if(fitMode==3) {
                    wordAdContainer?.visibility = View.GONE
                    if (binding.viewPager.currentItem == 2) {
                        setNativeContainerVisible((wordAdapter?.pdfItems?.size ?: 0) > 2)
                    }
                }
            }

            3 -> {
                if (fitMode == 1||fitMode==2) {
                    if (excelAdContainer != null && (excelAdapter?.pdfItems?.size
                            ?: 0) > 2 && !excelAdShown
                    ) {
                        loadNativeAd(excelAdContainer!!, excelAdFrame!!)
                        excelAdShown = true
                    } else if ((excelAdapter?.pdfItems?.size ?: 0) < 3) {
                        excelAdContainer?.visibility = View.GONE
                    }
                }else if(fitMode==3) {
                    excelAdContainer?.visibility = View.GONE
                    if (binding.viewPager.currentItem == 3) {
                        setNativeContainerVisible((excelAdapter?.pdfItems?.size ?: 0) > 2)
                    }
                }
            }

            4 -> {
                if (fitMode == 1||fitMode==2) {
                    if (pptAdContainer != null && (pptAdapter?.pdfItems?.size
                            ?: 0) > 2 &&  !pptAdShown
                    ) {
                        loadNativeAd(pptAdContainer!!, pptAdFrame!!)
                        pptAdShown = true
                    } else if ((pptAdapter?.pdfItems?.size ?: 0) < 3) {
                        pptAdContainer?.visibility = View.GONE
                    }
                }else if(fitMode==3) {
                    pptAdContainer?.visibility = View.GONE
                    if (binding.viewPager.currentItem == 4) {
                        setNativeContainerVisible((pptAdapter?.pdfItems?.size ?: 0) > 2)
                    }
                }
            }


            else -> {
                if (fitMode == 1||fitMode==2) {
                    if (txtAdContainer != null && (txtAdapter?.pdfItems?.size
                            ?: 0) > 2 &&  !nativeAdShown
                    ) {
                        loadNativeAd(txtAdContainer!!, txtAdFrame!!)
                        nativeAdShown = true

                    } else if ((txtAdapter?.pdfItems?.size ?: 0) < 3) {
                        txtAdContainer?.visibility = View.GONE
                    }
                }else if(fitMode==3) {
                    txtAdContainer?.visibility = View.GONE
                    if (binding.viewPager.currentItem == 5) {
                        setNativeContainerVisible((txtAdapter?.pdfItems?.size ?: 0) > 2)
                    }
                }

            }

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // A fragment whose view is recreated (for example after returning from the back stack)
        // reuses the cached hierarchy, so setup in onViewCreated is skipped.
        if (rootView == null) {
            // Inflated without a parent, so the container's layout params are not applied here.
            val view = layoutInflater.inflate(R.layout.fragment_recent, null, false)

            // Initialize binding; a missing child view fails with its resource name
            val appBar = view.findViewById<AppBarLayout>(R.id.appBar)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.appBar)
                )
            val tabBar = view.findViewById<NavigationTabBar>(R.id.ntb_horizontal)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.ntb_horizontal)
                )
            val viewPager = view.findViewById<ViewPager>(R.id.viewPager)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.viewPager)
                )
            val tabBarWrapper = view.findViewById<FrameLayout>(R.id.wrapper_ntb_horizontal)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.wrapper_ntb_horizontal)
                )
            // Binding is assembled by hand from the looked-up views; the cast requires the
            // layout's root to be a ConstraintLayout.
            binding = FilesBinding(
                view as ConstraintLayout,
                appBar,
                tabBar,
                viewPager,
                tabBarWrapper
            )
            rootView = binding.root

            // Only the inflating path sets myActivity, so it is ready before onViewCreated uses
            // it.
            firstCreate = true
            myActivity = requireActivity() as MainActivity
        } else {
            firstCreate = false
        }

        // Non-null here because both branches leave rootView set.
        return rootView!!
    }

    companion object {
        /**
         * The tab the tab bar selects when it is first attached to the pager (the all-files tab).
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Handles a tab change: indexes 0 to 4 map to their own event name and color, and anything
     * else is treated as the text tab.
     */
    fun onTabSelected(index: Int) {
        val analytics: String
        val colorRes: Int

        when (index) {
            0 -> {
                analytics = "recent_all_files"
                colorRes = R.color.allDocColor
            }

            1 -> {
                analytics = "recent_pdf_files"
                colorRes = R.color.pdfColor
            }

            2 -> {
                analytics = "recent_word_files"
                colorRes = R.color.wordColor
            }

            3 -> {
                analytics = "recent_excel_files"
                colorRes = R.color.excelColor
            }

            4 -> {
                analytics = "recent_ppt_files"
                colorRes = R.color.pptColor
            }

            else -> {
                analytics = "recent_txt_files"
                colorRes = R.color.txtDocColor
            }
        }

        // Logs the tab's event name, then tints the status bar and MainFragment's toolbar with the
        // same color resource.
        myActivity.postAnalytic(analytics)
        // Passing true clears the light-status-bar flag; see setLightStatusBar.
        setLightStatusBar(requireActivity(), true)
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), colorRes)

        (findMainFragment()?.binding?.toolbar as FragmentBinding?)?.toolbarLayout
            ?.setBackgroundColor(ContextCompat.getColor(requireContext(), colorRes))
        // Records the tab in MainFragment so it knows which recent tab is selected.
        findMainFragment()?.selectedRecentTab = index

    }

    /**
     * Changes the shared ad container only while native ads are enabled and MainFragment's current
     * fragment is its recentFragment. If no MainFragment is found, both sides compare as null, and
     * the chained call below does nothing.
     */
    fun setNativeContainerVisible(visible: Boolean) {
        if (MainFragment.nativeAdEnabled && findMainFragment()?.currentFrag == findMainFragment()?.recentFragment) {
            findMainFragment()?.binding?.nativeContainer?.visibility =
                if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Picks the last MainFragment among the parent manager's fragments. The exception catch turns
     * a missing parent manager (the fragment is not attached) into null.
     */
    fun findMainFragment(): MainFragment? {
        return try {
            parentFragmentManager.fragments
                .lastOrNull { it is MainFragment } as? MainFragment
        } catch (_: Exception) {
            null
        }
    }

    /**
     * true removes SYSTEM_UI_FLAG_LIGHT_STATUS_BAR from the decor view flags, and false adds it;
     * other flags are kept by the bitwise and/or.
     */
    fun setLightStatusBar(activity: Activity, lightStatusBar: Boolean) {
        activity.window.decorView.systemUiVisibility =
            if (lightStatusBar) activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            else activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * Marks the recent entry unstarred, then, if a starred row exists for the same path, deletes it and
     * pushes it to the shared data state with starred set to true. Nothing happens to the star
     * when the lookup returns empty.
     */
    fun addRecentAndStar(starredPDF: StarredPdf) {
        // The recent row's name is taken from the last path segment.
        val path = starredPDF.pdfPath
        val name = File(path).name
        viewModel.updateRecent(
            RecentPdf(
                starredPDF.id,
                name,
                path,
                starredPDF.sizeTime,
                false,
                starredPDF.extension
            )
        )

        viewModel.repository.existedStarred(
            path,
            FileListCallback { result ->
                if (result.isNotEmpty()) {
                    // The deleted row is rebuilt from the stored result, with only the extension
                    // taken from the argument.
                    val starredItem = StarredPdf(
                        result[0].id,
                        result[0].pdfPath,
                        result[0].sizeTime,
                        result[0].isStarred,
                        starredPDF.extension
                    )
                    viewModel.repository.deleteStarred(starredItem)
                    (activity as MainActivity).dataState.value =
                        StarredPdf(
                            result[0].id,
                            result[0].pdfPath,
                            result[0].sizeTime,
                            true,
                            starredPDF.extension
                        )
                }
            }
        )
    }

    /**
     * Row star toggle, driven by the item's selected flag.
     */
    override fun onStar(modelPDF: FileItem) {
        // A selected item goes through unstarring; an unselected one is marked starred
        // in recents and its timestamp result becomes the new starred id.
        if (modelPDF.selected) {
            // The item's position is used as the starred id for the lookup path.
            addRecentAndStar(
                StarredPdf(
                    modelPDF.position,
                    modelPDF.file.absolutePath,
                    modelPDF.sizeTimeLabel,
                    modelPDF.selected,
                    modelPDF.extension
                )
            )
        } else {
            // The new starred row is built with id 0; the id reported by the insert callback is
            // what gets published.
            val item = StarredPdf(
                0,
                modelPDF.file.absolutePath,
                modelPDF.sizeTimeLabel,
                modelPDF.selected,
                modelPDF.extension
            )

            if (!modelPDF.selected) {
                val updatedRecent = RecentPdf(
                    modelPDF.position,
                    modelPDF.file.name,
                    modelPDF.file.absolutePath,
                    modelPDF.sizeTimeLabel,
                    true,
                    modelPDF.extension
                )
                // Updates the recent row to starred before inserting the starred entry.
                viewModel.repository.updateRecent(updatedRecent)
            }

            // The callback's result is converted with toInt and sent on dataState together with
            // the file's path, label and extension.
            viewModel.repository.insertStarred(
                item,
                TimestampCallback { response ->
                    (activity as MainActivity).dataState.value =
                        StarredPdf(
                            response.toInt(),
                            modelPDF.file.absolutePath,
                            modelPDF.sizeTimeLabel,
                            false,
                            modelPDF.extension
                        )
            }
            )
        }
    }

    /**
     * Delegates sharing of the row's file to the activity.
     */
    override fun onShare(modelPDF: FileItem) {
        (activity as MainActivity).shareFile(requireContext(), modelPDF.file)
    }

    /**
     * Deletes the recent row by rebuilding a RecentPdf from the item, with position as its id,
     * then drops the item from the shared FileScanActivity list and refreshes MainFragment's file
     * count.
     */
    override fun onDelete(modelPDF: FileItem) {
        viewModel.repository.deleteRecent(
            RecentPdf(
                modelPDF.position,
                modelPDF.file.name,
                modelPDF.file.absolutePath,
                modelPDF.sizeTimeLabel,
                modelPDF.selected,
                modelPDF.extension
            )
        )
        FileScanActivity.filesList.remove(modelPDF)
        findMainFragment()?.updateFileCount()
    }

    /**
     * All setup here runs only when onCreateView has just inflated a new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if(firstCreate) {

            (requireActivity() as MainActivity).postFragNameAnalytic("recent_fragment")

            // Initialize tab selection only if adapter isn't already set
            if (binding.viewPager.adapter == null) {
                // A limit of 6 keeps all six pages alive, so their lists and observers are not
                // torn down on swipe.
                binding.viewPager.offscreenPageLimit = 6
                binding.viewPager.adapter = BookmarkPagerAdapter(this)

                // Needs at least six entries in parseable color format; parseColor throws on a
                // malformed value.
                val colors = resources.getStringArray(R.array.default_preview)
                val models = ArrayList<NavigationTabBar.TabModel>()

                // Tab models are added in the same order as the pager pages and tab indexes 0 to
                // 5.
                models.add(
                    NavigationTabBar.TabModel(
                        NavigationTabBar.TabModel.Builder(
                            resources.getDrawable(R.drawable.ic_doc_files),
                            Color.parseColor(colors[0])
                        ).apply { title = "" }
                    )
                )
                models.add(
                    NavigationTabBar.TabModel(
                        NavigationTabBar.TabModel.Builder(
                            resources.getDrawable(R.drawable.ic_pdf_files),
                            Color.parseColor(colors[1])
                        ).apply { title = "" }
                    )
                )
                models.add(
                    NavigationTabBar.TabModel(
                        NavigationTabBar.TabModel.Builder(
                            resources.getDrawable(R.drawable.ic_word_files),
                            Color.parseColor(colors[2])
                        ).apply { title = "" }
                    )
                )
                models.add(
                    NavigationTabBar.TabModel(
                        NavigationTabBar.TabModel.Builder(
                            resources.getDrawable(R.drawable.ic_excel_files),
                            Color.parseColor(colors[3])
                        ).apply { title = "" }
                    )
                )
                models.add(
                    NavigationTabBar.TabModel(
                        NavigationTabBar.TabModel.Builder(
                            resources.getDrawable(R.drawable.ic_ppt_files),
                            Color.parseColor(colors[4])
                        ).apply { title = "" }
                    )
                )
                models.add(
                    NavigationTabBar.TabModel(
                        NavigationTabBar.TabModel.Builder(
                            resources.getDrawable(R.drawable.ic_txt_file),
                            Color.parseColor(colors[5])
                        ).apply { title = "" }
                    )
                )

                binding.ntbHorizontal.models = models
                // Links the tab bar to the pager and starts on DEFAULT_INDEX.
                binding.ntbHorizontal.setViewPager(binding.viewPager, DEFAULT_INDEX)

                // Tab bar selections are routed through TabSelectionListener, which receives this
                // fragment.
                binding.ntbHorizontal.setOnTabBarSelectedIndexListener(TabSelectionListener(this))
            }

            // Observers are bound to the fragment's lifecycle, not the fragment's view, so they
            // keep delivering while this fragment lives even if this view is detached. The second
            // argument is the tab index each list belongs to, matching the order of the tab
            // models.
            viewModel.repository.dao.observeAllRecent()
                .observe(this, FileListObserver(this, 0))

            viewModel.repository.dao.observeRecentByExtension("pdf")
                .observe(this, FileListObserver(this, 1))

            viewModel.repository.dao.observeRecentByExtensions("doc", "docx")
                .observe(this, FileListObserver(this, 2))

            viewModel.repository.dao.observeRecentByExtensionsOrdered("xls", "xlsx")
                .observe(this, FileListObserver(this, 3))

            viewModel.repository.dao.observeRecentByExtensionsDesc("ppt", "pptx")
                .observe(this, FileListObserver(this, 4))

            viewModel.repository.dao.observeRecentByExtensionsLatest("txt", "html")
                .observe(this, FileListObserver(this, 5))

        }
    }

    override fun onAddToHome(modelPDF: FileItem) {
        // API 26 and up uses the pinned-shortcut path; older versions use the legacy shortcut
        // path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (activity as MainActivity).createPinnedShortcut(
                modelPDF.file.absolutePath,
                modelPDF.file.name
            )
        } else {
            (activity as MainActivity).createShortcutLegacy(
                modelPDF.file.absolutePath,
                modelPDF.file.name
            )
        }
    }

    /**
     * Renaming is not handled on this screen; the callback does nothing.
     */
    override fun onRename(modelPDF: FileItem) {}
}
