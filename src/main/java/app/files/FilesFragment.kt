/*
 * Shows the device's documents in six swipeable tabs (all files, PDF, Word, Excel, PowerPoint,
 * text), with loading shimmers, empty placeholders and optional native ads per tab. The file lists
 * and the isFetchingPDF flag live in FileScanActivity's companion, so every tab and other screens
 * read and write the same lists. loadFiles clears them and scans on an IO coroutine through
 * MediaStore or a directory walk, then sorts them by the saved order. Back on the main thread it
 * clears the flag, hides the shimmers, notifies the adapters and recomputes the empty and ad
 * states. Row actions arrive through FileActionListener, and star and delete changes are mirrored
 * into both the all-files list and the matching category list.
 */
package app.files

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.alvoTia.activities.MainActivity
import com.alvoTia.data.FilesViewModel
import com.alvoTia.topNavigation.ntb.NavigationTabBar
import com.alvoTia.ui.MainFragment
import com.alvoTia.utils.MyGridLayoutManager
import com.alvoTia.utils.MyLinearLayoutManager
import com.pdfviewer.pdfreader.eagle.apps.R

import app.adapters.DateAscComparator
import app.adapters.DateDescComparator
import app.adapters.FileListState
import app.adapters.NameAscComparator
import app.adapters.NameDescComparator
import app.adapters.SizeAscComparator
import app.adapters.SizeDescComparator
import app.ads.interstitial.BillingManager
import app.ads.interstitial.NativeAdLoader
import app.docview.FileScanActivity
import app.docview.FileScanActivity.Companion.excelList
import app.docview.FileScanActivity.Companion.filesList
import app.docview.FileScanActivity.Companion.isFetchingPDF
import app.docview.FileScanActivity.Companion.pdfList
import app.docview.FileScanActivity.Companion.pptList
import app.docview.FileScanActivity.Companion.textList
import app.docview.FileScanActivity.Companion.wordList
import databinding.FilesBinding
import app.pdf.data.RecentPdf
import app.pdf.data.StarredPdf
import ads.core.FragmentBinding
import app.listeners.FileActionListener
import app.models.FileItem
import app.models.PdfRepository
import observers.AdLoadedObserver
import me.zhanghai.android.fastscroll.FastScrollerBuilder
import app.pdf.util.AppUtils
import app.pdf.util.VtkPreferences
import app.pdf.util.WindowInsetsPadding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File

/**
 * Acts as the row listener for every tab's adapter and keeps one view hierarchy for its whole
 * life, so per-tab fields set once stay valid when the view is recreated. Throughout the class,
 * tab index 0 to 5 means all files, PDF, Word, Excel, PowerPoint, text.
 */
class FilesFragment : BaseInjectedFragment(), FileActionListener {

    /**
     * Cached root; once set, onCreateView returns it again instead of inflating, so the binding
     * and per-tab views survive the fragment leaving and returning to the screen.
     */
    var rootView: ViewGroup? = null
    /**
     * True only after the call that inflated; onViewCreated does its one-time setup (pager, tab
     * bar, observers) only then, so observers are not registered twice.
     */
    var isNewView = false
    lateinit var binding: FilesBinding
    lateinit var pref: VtkPreferences
    /**
     * Set once a finished scan has been reflected (shimmers hidden, title count set); stays false
     * while a scan runs, so a later onViewCreated tries again.
     */
    var listsLoaded = false
    lateinit var myActivity: MainActivity

    /**
     * One adapter per tab, null until assigned; most uses go through safe calls, so a tab without
     * an adapter is skipped or counts as zero items.
     */
    var filesAdapter: FileListState? = null
    var pdfAdapter: FileListState? = null
    var wordAdapter: FileListState? = null
    var excelAdapter: FileListState? = null
    var pptAdapter: FileListState? = null
    var textAdapter: FileListState? = null

    /**
     * Placeholder shown when a tab's list is empty; updateAllEmptyStates only ever shows these,
     * while updateTabEmptyState and hideEmptyViews can also hide them.
     */
    var filesEmptyView: RelativeLayout? = null
    var pdfEmptyView: RelativeLayout? = null
    var wordEmptyView: RelativeLayout? = null
    var excelEmptyView: RelativeLayout? = null
    var pptEmptyView: RelativeLayout? = null
    var textEmptyView: RelativeLayout? = null

    /**
     * Loading placeholders, animated and shown while a scan runs, then stopped and hidden when it
     * ends.
     */
    var filesShimmer: ShimmerFrameLayout? = null
    var pdfShimmer: ShimmerFrameLayout? = null
    var wordShimmer: ShimmerFrameLayout? = null
    var excelShimmer: ShimmerFrameLayout? = null
    var pptShimmer: ShimmerFrameLayout? = null
    var textShimmer: ShimmerFrameLayout? = null

    var filesRefresh: SwipeRefreshLayout? = null
    var pdfRefresh: SwipeRefreshLayout? = null
    var wordRefresh: SwipeRefreshLayout? = null
    var excelRefresh: SwipeRefreshLayout? = null
    var pptRefresh: SwipeRefreshLayout? = null
    var textRefresh: SwipeRefreshLayout? = null

    /**
     * Toggled together by setRecyclersVisible and hidden for the length of a rescan.
     */
    var filesRecycler: RecyclerView? = null
    var pdfRecycler: RecyclerView? = null
    var wordRecycler: RecyclerView? = null
    var excelRecycler: RecyclerView? = null
    var pptRecycler: RecyclerView? = null
    var textRecycler: RecyclerView? = null

    /**
     * Outer ad box per tab; kept GONE unless the ad mode, premium state, network and a list of
     * more than two items allow an ad.
     */
    var filesAdContainer: ConstraintLayout? = null
    var pdfAdContainer: ConstraintLayout? = null
    var wordAdContainer: ConstraintLayout? = null
    var excelAdContainer: ConstraintLayout? = null
    var pptAdContainer: ConstraintLayout? = null
    var textAdContainer: ConstraintLayout? = null

    /**
     * Set when an ad request for that tab starts, so updateTabHelper requests at most once;
     * updateAllEmptyStates clears it when the tab's list drops below three items, which allows a
     * new request later.
     */
    var filesAdShown = false
    var pdfAdShown = false
    var wordAdShown = false
    var excelAdShown = false
    var pptAdShown = false
    var textAdShown = false

    /**
     * The frame inside each container that the native ad loader fills; updateTabHelper
     * force-unwraps the frame of tabs 1 to 5 whenever that tab's container is set.
     */
    var filesAdFrame: FrameLayout? = null
    var pdfAdFrame: FrameLayout? = null
    var wordAdFrame: FrameLayout? = null
    var excelAdFrame: FrameLayout? = null
    var pptAdFrame: FrameLayout? = null
    var textAdFrame: FrameLayout? = null

    /**
     * Must be assigned before loadFiles runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pdfRepository: PdfRepository

    /**
     * Scoped to this fragment; onStar uses its repository for the starred and recent records.
     */
    val viewModel: FilesViewModel by viewModels()

    /**
     * Inflates with no parent, using the fragment's own layoutInflater rather than the argument.
     * Only the first call inflates; later calls reuse rootView and clear isNewView, so
     * onViewCreated skips its one-time setup.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        if (rootView == null) {
            val xmlView = layoutInflater.inflate(R.layout.fragment_files, null, false)

            binding = FilesBinding.bind(xmlView)

            rootView = binding.root
            isNewView = true

            // The cast throws ClassCastException unless the host is MainActivity; many methods
            // below rely on this field.
            myActivity = requireActivity() as MainActivity

            return rootView as ViewGroup
        }

        isNewView = false

        return rootView as ViewGroup
    }

    companion object {
        /**
         * Tab selected when the pager and tab bar are first linked: the all-files tab.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Reading pref before it is assigned throws UninitializedPropertyAccessException.
     */
    fun getPreferences(): VtkPreferences = pref

    // The row callbacks: the options popup, opening a path, and the star toggle.
    fun setupAdapter(fileList: ArrayList<FileItem>, view: RecyclerView): FileListState {
        // The adapter is built over the list passed in, with this fragment as row listener and
        // three action objects that each receive this fragment.
        val adapter = FileListState(
            fileList,
            requireActivity(),
            this,
            DeleteFileAction(this),
            OpenPdfFileAction(this),
            PdfModelSelectAction(this)
        )
        // Overwritten on each call, so the activity holds the adapter created most recently,
        // whichever tab it belongs to.
        myActivity.adapterFile = adapter

        // The recycler handles its own scrolling instead of dispatching nested scrolls to an
        // enclosing scrolling parent.
        view.isNestedScrollingEnabled = false
        // Attaches a fast-scroll thumb with the library's default look; the built scroller is kept
        // for the insets listener.
        val scrollerBuilder = FastScrollerBuilder(view)
        scrollerBuilder.useDefaultStyle()
        val scroller = scrollerBuilder.build()

        // Both the recycler and its scroller are handed to WindowInsetsPadding, which receives the
        // view's window insets.
        view.setOnApplyWindowInsetsListener(WindowInsetsPadding(view, scroller))

        return adapter
    }

    /**
     * Runs after every onCreateView. Pager, tab bar, observers and theme are set up only when the
     * view was just inflated; the files ad load and the one-time apply of a finished scan run on
     * every call.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        if (isNewView) {

            (requireActivity() as MainActivity).postFragNameAnalytic("all_files_fragment")

            // The adapter is attached only once. A limit of 6 with six tabs keeps every page
            // alive, so each tab's views and fields stay bound while the user swipes.
            if (binding.viewPager.adapter == null) {
                binding.viewPager.offscreenPageLimit = 6
                binding.viewPager.adapter = FileTabAdapter(this)

                // Colours are read by the same index as the icons, so the array needs at least six
                // entries, each a string Color.parseColor accepts, or tab setup throws.
                val colors = resources.getStringArray(R.array.default_preview)

                val models = ArrayList<NavigationTabBar.TabModel>()
                val icons = listOf(
                    R.drawable.ic_doc_files,
                    R.drawable.ic_pdf_files,
                    R.drawable.ic_word_files,
                    R.drawable.ic_excel_files,
                    R.drawable.ic_ppt_files,
                    R.drawable.ic_txt_file
                )

                // Icon order fixes the tab order that every when block in this class assumes.
                for (i in icons.indices) {
                    val drawable = ContextCompat.getDrawable(requireContext(), icons[i])
                    val color = Color.parseColor(colors[i])
                    val builder = NavigationTabBar.TabModel.Builder(drawable, color)
                    // Empty title: tabs show only their icon.
                    builder.title = ""
                    models.add(NavigationTabBar.TabModel(builder))
                }

                binding.ntbHorizontal.setModels(models)

                binding.ntbHorizontal.setViewPager(binding.viewPager, DEFAULT_INDEX)

                // NavigationTabListener receives this fragment and handles tab selection.
                binding.ntbHorizontal.setOnTabBarSelectedIndexListener(NavigationTabListener(this))
            }

            // Tints the toolbar's drawer and search icons white; if MainFragment's binding isn't
            // set yet, the uninitialized-property error is swallowed and the icons keep their
            // colour.
            try {
                (getMainFragment()?.binding?.toolbar as FragmentBinding?)?.ivDrawerToggle
                    ?.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white))
                (getMainFragment()?.binding?.toolbar as FragmentBinding?)?.ivMainSearch
                    ?.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white))
            } catch (_: UninitializedPropertyAccessException) {}

            // Shimmers start here and stay until a finished scan is applied below or a loadFiles
            // run completes.
            showShimmers()

            // The observer is tied to the activity's lifecycle, not the fragment's, so it keeps
            // receiving ad-loaded updates as long as the activity lives.
            if (this.view != null && isAdded) {
                val mainActivity = activity as MainActivity
                mainActivity.adLoaded.observe(mainActivity, AdLoadedObserver(this, mainActivity))
            }

            (requireActivity() as MainActivity).allFilesObserver.observe(this, RefreshObserver(this, 0))

            // A star set in Recent comes as isStarred false with its new id, one taken away in
            // Recent or Bookmarks as isStarred true: the rows of that file here follow it.
            myActivity.dataState.observe(this) { star ->
                if (star == null) return@observe
                // Walks both the all-files list and the category list for the star's extension and
                // replaces every row with the same path. Example: isStarred true with id 7 gives a
                // row with id -1 and selected false; isStarred false with id 12 gives id 12 and
                // selected true.
                for (list in listOf(filesList, getListForExtension(star.extension))) list.replaceAll {
                    if (it.file.absolutePath != star.pdfPath) it
                    else FileItem(if (star.isStarred) -1 else star.id, it.file, !star.isStarred, it.sizeTimeLabel, it.extension)
                }
                // Redraws both adapters showing the two lists; an extension outside the known ones
                // maps to the text tab's list and adapter.
                filesAdapter?.notifyDataSetChanged()
                getAdapterForExtension(star.extension)?.notifyDataSetChanged()
            }

            // Colours the status bar and toolbar for the all-files tab; if a lateinit it reads is
            // not yet set, theming is skipped.
            try {
                applyTabTheme(0)
            } catch (_: UninitializedPropertyAccessException) {}
        }

        // Runs on every view creation; loadFilesAd leaves a frame that is already visible alone.
        loadFilesAd()

        // Applied once per fragment and only when no scan is running; while isFetchingPDF is true,
        // listsLoaded stays false so a later call can retry.
        if (!listsLoaded) {
            if (!isFetchingPDF) {
                listsLoaded = true
                val hasFilesList = filesList.isNotEmpty()

                // Results are ready, so the placeholders go away; the title then gets the
                // all-files count, but only when there is at least one file.
                hideShimmers()

                if (hasFilesList) {
                    // The title is R.string.brackets formatted with the files label and
                    // filesList's size, e.g. 42 files pass "42"; a missing main fragment or
                    // unbound binding leaves the title as it was.
                    try {
                        ((getMainFragment() as MainFragment).binding.toolbar as FragmentBinding).tvTitle.text =
                            getString(R.string.brackets, getString(R.string.files), filesList.size.toString())
                    } catch (_: NullPointerException) {
                    } catch (_: UninitializedPropertyAccessException) {
                    }
                }
            }
        }
    }

    /**
     * Shows a tab's empty placeholder when its list is empty and hides it otherwise, then updates
     * that tab's ad; any position outside 0 to 4 is treated as the text tab.
     */
    fun updateTabEmptyState(position: Int) {
        when (position) {
            0 -> {
                // Skipped mid-scan, so a list just cleared by loadFiles doesn't flash the empty
                // view behind the shimmer.
                if (!isFetchingPDF) {
                    filesEmptyView?.visibility = if (filesList.isEmpty()) View.VISIBLE else View.GONE
                }
                updateTabHelper(0)
                filesEmptyView?.requestLayout()
            }
            1 -> {
                if (!isFetchingPDF) {
                    pdfEmptyView?.visibility = if (pdfList.isEmpty()) View.VISIBLE else View.GONE
                }
                updateTabHelper(1)
                pdfEmptyView?.requestLayout()
            }
            2 -> {
                if (!isFetchingPDF) {
                    wordEmptyView?.visibility = if (wordList.isEmpty()) View.VISIBLE else View.GONE
                }
                updateTabHelper(2)
                wordEmptyView?.requestLayout()
            }
            3 -> {
                if (!isFetchingPDF) {
                    excelEmptyView?.visibility = if (excelList.isEmpty()) View.VISIBLE else View.GONE
                }
                updateTabHelper(3)
                excelEmptyView?.requestLayout()
            }
            4 -> {
                if (!isFetchingPDF) {
                    pptEmptyView?.visibility = if (pptList.isEmpty()) View.VISIBLE else View.GONE
                }
                updateTabHelper(4)
                pptEmptyView?.requestLayout()
            }
            else -> {
                if (!isFetchingPDF) {
                    textEmptyView?.visibility = if (textList.isEmpty()) View.VISIBLE else View.GONE
                }
                updateTabHelper(5)
                textEmptyView?.requestLayout()
            }
        }
    }

    // Ad modes 1 and 2 place a native ad inside the tab, mode 3 leaves it to the main fragment
    private fun updateTabHelper(tab: Int) {
        // AppUtils.fitMode chooses where native ads go; values other than 1, 2 and 3 leave every
        // ad view untouched here.
        val scanMode = AppUtils.fitMode

        val adapter = when (tab) {
            0 -> filesAdapter
            1 -> pdfAdapter
            2 -> wordAdapter
            3 -> excelAdapter
            4 -> pptAdapter
            else -> textAdapter
        }

        val adContainer = when (tab) {
            0 -> filesAdContainer
            1 -> pdfAdContainer
            2 -> wordAdContainer
            3 -> excelAdContainer
            4 -> pptAdContainer
            else -> textAdContainer
        }

        // A missing adapter counts as zero items, so in modes 1 and 2 its ad container is hidden.
        val itemCount = adapter?.items?.size ?: 0

        // In-tab ads need more than two items and no earlier request. Example: five items with
        // pdfAdShown false load into pdfAdFrame and set the flag; a later call with five items
        // does nothing; a call with two items hides the container. A null container with many
        // items changes nothing.
        if (scanMode == 1 || scanMode == 2) {
            val adShown = when (tab) {
                0 -> filesAdShown
                1 -> pdfAdShown
                2 -> wordAdShown
                3 -> excelAdShown
                4 -> pptAdShown
                else -> textAdShown
            }

            if (adContainer != null && itemCount > 2 && !adShown) {
                // The all-files tab goes through loadFilesAd and the activity's shared loader;
                // other tabs call loadNativeAd, which makes a new NativeAdLoader each time.
                if (tab == 0) {
                    loadFilesAd()
                } else {
                    val adFrame = when (tab) {
                        1 -> pdfAdFrame
                        2 -> wordAdFrame
                        3 -> excelAdFrame
                        4 -> pptAdFrame
                        else -> textAdFrame
                    }
                    loadNativeAd(adContainer, adFrame!!)
                }

                // The flag is set whatever the outcome of the request; in this class only
                // updateAllEmptyStates clears it again.
                when (tab) {
                    0 -> filesAdShown = true
                    1 -> pdfAdShown = true
                    2 -> wordAdShown = true
                    3 -> excelAdShown = true
                    4 -> pptAdShown = true
                    else -> textAdShown = true
                }
            } else if (itemCount < 3) {
                adContainer?.visibility = View.GONE
            }
        } else if (scanMode == 3) {
            // Mode 3 always hides the in-tab container and lets MainFragment show its own native
            // ad, but only when this tab is the one on screen and has more than two items.
            adContainer?.visibility = View.GONE

            if (binding.viewPager.currentItem == tab) {
                if (itemCount > 2) {
                    getMainFragment()?.setNativeAdVisible(true)
                } else {
                    getMainFragment()?.setNativeAdVisible(false)
                }
            }
        }
    }

    /**
     * Gate: ad mode 1 or 2, no premium, and a network. When all pass, a load into filesAdFrame
     * starts only if the frame exists and isn't already visible; either way the method returns
     * without hiding the container, so a shown ad stays. Every other path ends with the container
     * hidden.
     */
    fun loadFilesAd() {
        val scanMode = AppUtils.fitMode
        if (scanMode == 1 || scanMode == 2) {

            if (!BillingManager.premium) {

                val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // From API 23 the active network counts as connected only if it reports a Wi-Fi,
                // cellular or Ethernet transport; no active network or any other transport counts
                // as offline. Older versions use the deprecated NetworkInfo.isConnected.
                val isConnected: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val network = connectivityManager.activeNetwork
                    if (network == null) {
                        false
                    } else {
                        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                        networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    }
                } else {
                    @Suppress("DEPRECATION")
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    @Suppress("DEPRECATION")
                    activeNetworkInfo?.isConnected == true
                }

                if (isConnected) {

                    val frame = filesAdFrame
                    if (frame != null && frame.visibility != View.VISIBLE) {

                        // Shown before the request so the loader fills a visible box; any
                        // exception from the request, including a null nativeAdLoader on the
                        // activity, hides it again.
                        filesAdContainer!!.visibility = View.VISIBLE

                        try {
                            val nativeHelper = (requireActivity() as MainActivity).nativeAdLoader!!
                            nativeHelper.loadNativeAd(
                                filesAdContainer!!,
                                filesAdFrame!!,
                                120,
                                getString(R.string.native_ad_id),
                                "",
                                1
                            )
                        } catch (e: Exception) {
                            filesAdContainer?.visibility = View.GONE
                        }
                    }
                    return
                }
            }
        }

        filesAdContainer?.visibility = View.GONE
    }

    /**
     * Looks through the parent fragment manager for an untagged MainFragment; returns null when
     * none exists or when any exception occurs, such as the fragment not being attached to a
     * manager.
     */
    fun getMainFragment(): MainFragment? {
        var mainFragment: MainFragment? = null
        try {
            // the last matching fragment wins
            for (f in parentFragmentManager.fragments) {
                if (f.tag == null && f is MainFragment) {
                    mainFragment = f
                }
            }
        } catch (e: Exception) {
        }
        return mainFragment
    }

    /**
     * Maps a tab index to a colour resource and an analytics event name, posts the event on every
     * call, colours the status bar and toolbar, and stores the index in MainFragment.statusColor.
     * Any position that isn't 0 to 4 gets the text-tab theme.
     */
    fun applyTabTheme(position: Int) {
        val colorRes: Int
        val analyticEvent: String

        when (position) {
            0 -> {
                colorRes = R.color.allDocColor
                analyticEvent = "file_all_files"
            }
            1 -> {
                colorRes = R.color.pdfColor
                analyticEvent = "file_pdf_files"
            }
            2 -> {
                colorRes = R.color.wordColor
                analyticEvent = "file_word_files"
            }
            3 -> {
                colorRes = R.color.excelColor
                analyticEvent = "file_excel_files"
            }
            4 -> {
                colorRes = R.color.pptColor
                analyticEvent = "file_ppt_files"
            }
            else -> {
                colorRes = R.color.txtDocColor
                analyticEvent = "file_txt_files"
            }
        }

        myActivity.postAnalytic(analyticEvent)

        requireActivity().setLightStatusBar(true)

        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), colorRes)

        (getMainFragment()?.binding?.toolbar as FragmentBinding?)?.toolbarLayout
            ?.setBackgroundColor(ContextCompat.getColor(requireContext(), colorRes))

        getMainFragment()?.apply {
            statusColor = position
        }
    }


    /**
     * Starts a full rescan unless one is already running: clears all six shared lists, shows
     * shimmers, hides recyclers and empty views, scans on IO and restores the UI on the main
     * thread.
     */
    fun loadFiles() {
        if (isFetchingPDF) return

        filesList.clear()
        pdfList.clear()
        wordList.clear()
        excelList.clear()
        pptList.clear()
        textList.clear()

        // Notified right after clearing, so each adapter redraws against the emptied data before
        // the recyclers are hidden.
        filesAdapter?.notifyDataSetChanged()
        pdfAdapter?.notifyDataSetChanged()
        wordAdapter?.notifyDataSetChanged()
        excelAdapter?.notifyDataSetChanged()
        pptAdapter?.notifyDataSetChanged()
        textAdapter?.notifyDataSetChanged()

        showShimmers()
        setRecyclersVisible(false)
        hideEmptyViews()

        val mFragment = getMainFragment()
        (mFragment?.binding?.toolbar as FragmentBinding?)?.tvTitle?.text = getString(R.string.files)

        // The scope is created here and not tied to the fragment's lifecycle, so the scan runs to
        // its end even if the view goes away.
        CoroutineScope(Dispatchers.IO).launch {
            // While this is true, the empty-state methods, loadFiles and onViewCreated all treat
            // the lists as in flux.
            isFetchingPDF = true

            // API 26 and up query MediaStore by MIME type; older versions walk external storage
            // recursively.
            if (Build.VERSION.SDK_INT >= 26) {
                val repository = pdfRepository
                try {
                    // Nine MIME types from the platform MimeTypeMap, one per ? in the selection
                    // below; the two must stay the same length, while their order doesn't matter.
                    val mimeTypes = arrayOf(
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf"),
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc"),
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx"),
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls"),
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx"),
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt"),
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx"),
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt"),
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("html")
                    )
                    // The "_data" column holds each file's absolute path.
                    val contentUri = MediaStore.Files.getContentUri("external")
                    val projection = arrayOf("_data")

                    val cursor = requireActivity().contentResolver.query(
                        contentUri,
                        projection,
                        "mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=?",
                        mimeTypes,
                        null
                    )
                    try {
                        // An empty result skips the loop; otherwise the do/while starts at the
                        // first row and reads the path of every row until moveToNext returns
                        // false.
                        cursor?.moveToFirst()

                        if (!(cursor != null && cursor.count == 0)) {
                            do {
                                val path = cursor?.getString(cursor.getColumnIndexOrThrow("_data"))
                                // File.length returns 0 for both empty and missing files, so both
                                // are skipped; each remaining path goes to pdfRepository.count
                                // with an AddFileToList built for that path.
                                if (path != null && File(path).length() > 0L) {
                                    Log.i("TAG_Repository", "Empty Not: $path")
                                    repository.count(path, AddFileToList(path))
                                }
                            } while (cursor?.moveToNext()!!)
                        }
                    } finally {
                        // The cursor is closed even if reading a row throws.
                        cursor?.close()
                    }
                } catch (e: Exception) {
                    // Any failure in the query or the loop is logged, and the scan goes on to
                    // sorting with whatever rows were already handled.
                    Log.i("info", " $e ")
                }

                // Each list is sorted by the saved "sortingBy" code, defaulting to 2, which is the
                // NameDescComparator case in sortList.
                sortList(pref.getInt("sortingBy", 2), filesList)
                sortList(pref.getInt("sortingBy", 2), pdfList)
                sortList(pref.getInt("sortingBy", 2), wordList)
                sortList(pref.getInt("sortingBy", 2), excelList)
                sortList(pref.getInt("sortingBy", 2), pptList)
                sortList(pref.getInt("sortingBy", 2), textList)
            } else {
                val externalStorageDirectory = Environment.getExternalStorageDirectory()
                scanDirectory(externalStorageDirectory, pdfRepository)
            }

            // The flag must be cleared before updateAllEmptyStates and updateTabEmptyState, since
            // both skip their empty-view updates while a scan is marked as running.
            withContext(Dispatchers.Main) {
                isFetchingPDF = false
                hideShimmers()
                setRecyclersVisible(true)
                filesAdapter?.notifyDataSetChanged()
                pdfAdapter?.notifyDataSetChanged()
                wordAdapter?.notifyDataSetChanged()
                excelAdapter?.notifyDataSetChanged()
                pptAdapter?.notifyDataSetChanged()
                textAdapter?.notifyDataSetChanged()
                updateAllEmptyStates()
                // Recomputes the placeholder and ad for the tab on screen; updateAllEmptyStates
                // only shows empty views, so this call is what hides the current tab's one when it
                // has items.
                updateTabEmptyState(binding.viewPager.currentItem)
                // The title lost its count when the rescan began.
                if (FileScanActivity.showingFragment == 3) getMainFragment()?.updateFileCount()
            }
        }
    }

    /**
     * Used at the start of a rescan so placeholders from the previous result don't show over the
     * shimmer.
     */
    fun hideEmptyViews() {
        filesEmptyView?.visibility = View.GONE
        pdfEmptyView?.visibility = View.GONE
        wordEmptyView?.visibility = View.GONE
        excelEmptyView?.visibility = View.GONE
        pptEmptyView?.visibility = View.GONE
        textEmptyView?.visibility = View.GONE
    }

    /**
     * Counts items in the adapter of the tab on screen; with no adapter the count is null and the
     * result is the text "null".
     */
    fun getCurrentCountText(): String {
        val adapter = currentAdapter
        val count = adapter?.items?.size
        return count.toString()
    }

    /**
     * Same gate as loadFilesAd, but each call builds a new NativeAdLoader for the activity and
     * loads into the given container and frame. A detached fragment returns without changing the
     * container; offline, premium or another ad mode hide it.
     */
    fun loadNativeAd(adContainer: ConstraintLayout, frameLayout: FrameLayout) {
        val scanMode = AppUtils.fitMode

        if ((scanMode == 1 || scanMode == 2) && !BillingManager.premium) {

            val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = connectivityManager.activeNetwork
                if (network == null) {
                    false
                } else {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                    networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                }
            } else {
                @Suppress("DEPRECATION")
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                @Suppress("DEPRECATION")
                activeNetworkInfo?.isConnected == true
            }

            if (isConnected) {
                val activity = activity ?: return
                val adLoader = NativeAdLoader(activity)
                adContainer.visibility = View.VISIBLE
                adLoader.loadNativeAd(
                    adContainer,
                    frameLayout,
                    120,
                    getString(R.string.native_ad_id),
                    "",
                    1
                )
                return
            }
        }

        adContainer.visibility = View.GONE
    }

    /**
     * Retries the all-files ad on each resume, e.g. after the network comes back; a frame already
     * visible is left alone.
     */
    override fun onResume() {
        super.onResume()
        loadFilesAd()
    }

    /**
     * Only shows empty views and hides ads; it never hides a placeholder. Lists under three items
     * lose their ad and reset their shown flag. Example: pdfList with 2 files hides pdfAdContainer
     * and clears pdfAdShown; with 0 it also shows pdfEmptyView. Nothing changes while a scan is
     * running.
     */
    fun updateAllEmptyStates() {
        if (filesList.isEmpty() && !isFetchingPDF) {
            filesEmptyView?.visibility = View.VISIBLE
        }
        if (filesList.size < 3 && !isFetchingPDF) {
            filesAdContainer?.visibility = View.GONE
            filesAdShown = false
        }
        if (pdfList.isEmpty() && !isFetchingPDF) {
            pdfEmptyView?.visibility = View.VISIBLE
            pdfAdContainer?.visibility = View.GONE
            pdfAdShown = false
        }
        if (pdfList.size < 3 && !isFetchingPDF) {
            pdfAdContainer?.visibility = View.GONE
            pdfAdShown = false
        }

        if (wordList.isEmpty() && !isFetchingPDF) {
            wordEmptyView?.visibility = View.VISIBLE
            wordAdContainer?.visibility = View.GONE
            wordAdShown = false
        }
        if (wordList.size < 3 && !isFetchingPDF) {
            wordAdContainer?.visibility = View.GONE
            wordAdShown = false
        }

        if (excelList.isEmpty() && !isFetchingPDF) {
            excelEmptyView?.visibility = View.VISIBLE
            excelAdContainer?.visibility = View.GONE
            excelAdShown = false
        }
        if (excelList.size < 3 && !isFetchingPDF) {
            excelAdContainer?.visibility = View.GONE
            excelAdShown = false
        }

        if (pptList.isEmpty() && !isFetchingPDF) {
            pptEmptyView?.visibility = View.VISIBLE
            pptAdContainer?.visibility = View.GONE
            pptAdShown = false
        }
        if (pptList.size < 3 && !isFetchingPDF) {
            pptAdContainer?.visibility = View.GONE
            pptAdShown = false
        }

        if (textList.isEmpty() && !isFetchingPDF) {
            textEmptyView?.visibility = View.VISIBLE
            textAdContainer?.visibility = View.GONE
            textAdShown = false
        }
        if (textList.size < 3 && !isFetchingPDF) {
            textAdContainer?.visibility = View.GONE
            textAdShown = false
        }
    }

    /**
     * One toggle for all six recyclers: hidden during a rescan and shown when it ends.
     */
    fun setRecyclersVisible(visible: Boolean) {
        val v = if (visible) View.VISIBLE else View.GONE
        filesRecycler?.visibility = v
        pdfRecycler?.visibility = v
        wordRecycler?.visibility = v
        excelRecycler?.visibility = v
        pptRecycler?.visibility = v
        textRecycler?.visibility = v
    }


    /**
     * Walks the tree depth first: subdirectories recurse, and each non-empty file path goes to
     * pdfRepository.count with a FileScanAction for that path. A directory whose listFiles returns
     * null, such as an unreadable one, is skipped; after each directory the five category lists
     * are sorted by the saved order.
     */
    fun scanDirectory(directory: File, pdfRepository: PdfRepository): ArrayList<FileItem> {
        val fileList = ArrayList<FileItem>()
        val list = directory.listFiles()
        if (list != null) {
            for (i in list.indices) {
                if (list[i].isDirectory) {
                    scanDirectory(list[i], pdfRepository)
                } else {
                    val path = list[i].absolutePath
                    if (path != null && File(path).length() > 0L) {
                        pdfRepository.count(path, FileScanAction(path))
                    }
                }
            }
        }

        sortList(pref.getInt("sortingBy", 2), pdfList)
        sortList(pref.getInt("sortingBy", 2), wordList)
        sortList(pref.getInt("sortingBy", 2), excelList)
        sortList(pref.getInt("sortingBy", 2), pptList)
        sortList(pref.getInt("sortingBy", 2), textList)

        return fileList
    }

    /**
     * Codes 1 and 2 pick the name comparators, 3 and 4 the size ones, 5 and 6 the date ones, each
     * pair Asc then Desc; any other code leaves the order as is. Lists of zero or one item return
     * early. Example: sortBy 4 sorts with SizeDescComparator.
     */
    fun sortList(sortBy: Int, fileList: ArrayList<FileItem>) {
        when (sortBy) {
            1 -> {
                if (fileList.size <= 1) return
                fileList.sortWith(NameAscComparator<FileItem>())
            }

            2 -> {
                if (fileList.size <= 1) return
                fileList.sortWith(NameDescComparator<FileItem>())
            }

            3 -> {
                if (fileList.size <= 1) return
                fileList.sortWith(SizeAscComparator<FileItem>())
            }

            4 -> {
                if (fileList.size <= 1) return
                fileList.sortWith(SizeDescComparator<FileItem>())
            }

            5 -> {
                if (fileList.size <= 1) return
                fileList.sortWith(DateAscComparator<FileItem>())
            }

            6 -> {
                if (fileList.size <= 1) return
                fileList.sortWith(DateDescComparator<FileItem>())
            }

            else -> {}
        }

    }


    /**
     * Removes the first row whose File equals the given one from the all-files list and from its
     * category list, along with the same object in each adapter's items, then refreshes empty and
     * ad states.
     */
    fun removeFromLists(modelPDF: FileItem) {

        for (c in filesList) {
            if (c.file == modelPDF.file) {
                // The break right after remove is required: going on with a for-each over an
                // ArrayList after changing it throws ConcurrentModificationException.
                filesList.remove(c)
                filesAdapter?.items?.remove(c)
                filesAdapter?.notifyDataSetChanged()
                break
            }
        }

        for (c in getListForExtension(modelPDF.extension)) {
            if (c.file == modelPDF.file) {
                getListForExtension(modelPDF.extension).remove(c)
                getAdapterForExtension(modelPDF.extension)?.items?.remove(c)
                getAdapterForExtension(modelPDF.extension)?.notifyDataSetChanged()
                break
            }
        }

        updateAllEmptyStates()
    }

    /**
     * Exact, case-sensitive match, with both cases only for PDF, so "DOCX" or an unknown extension
     * lands in textList. Example: "xlsx" returns excelList, "Xlsx" returns textList.
     */
    fun getListForExtension(extension: String): ArrayList<FileItem> {
        return when (extension) {
            "PDF", "pdf" -> pdfList
            "doc", "docx" -> wordList
            "xls", "xlsx" -> excelList
            "ppt", "pptx" -> pptList
            "txt", "html" -> textList
            else -> textList
        }
    }

    /**
     * Hands the file to the activity's share helper.
     */
    override fun onShare(modelPDF: FileItem) {
        (requireActivity() as MainActivity).shareFile(requireContext(), modelPDF.file)
    }

    /**
     * The rename dialog is given a RenameFileHandler built with the item and this fragment.
     */
    override fun onRename(modelPDF: FileItem) {
        (requireActivity() as MainActivity).showRenameDialog(
            requireActivity(),
            modelPDF.file,
            RenameFileHandler(modelPDF, this)
        )
    }

    /**
     * The lambda passed to the delete dialog removes the item from both lists and asks
     * MainFragment to refresh its file count.
     */
    override fun onDelete(modelPDF: FileItem) {
        (requireActivity() as MainActivity).showDeleteDialog(
            requireActivity(),
            arrayListOf(modelPDF)
        ) {
            removeFromLists(modelPDF)
            getMainFragment()?.updateFileCount()
        }
    }


    /**
     * selected true means the row is starred, so the tap unstars it; otherwise it stars it. Both
     * paths also rewrite the star flag of the matching Recent record.
     */
    override fun onStar(c: FileItem) {

        val mViewModel = viewModel

        if (c.selected) {

            // The record to delete uses the row's position field as its id.
            val starredFile = StarredPdf(
                c.position,
                c.file.absolutePath,
                c.sizeTimeLabel,
                false,
                c.extension
            )

            mViewModel.repository.deleteStarred(starredFile)

            // Rows for this file in both lists become id -1 and selected false, the same shape the
            // dataState observer gives when a star is removed on another screen.
            for (i in filesList.indices) {
                if (filesList[i].file == c.file) {
                    filesList[i] = FileItem(-1, c.file, false, c.sizeTimeLabel, c.extension)
                    filesAdapter?.notifyDataSetChanged()
                    break
                }
            }

            val categoryList = getListForExtension(c.extension)
            for (i in categoryList.indices) {
                if (categoryList[i].file == c.file) {
                    getListForExtension(c.extension)[i] =
                        FileItem(-1, c.file, false, c.sizeTimeLabel, c.extension)
                    getAdapterForExtension(c.extension)?.notifyDataSetChanged()
                    break
                }
            }

            // The callback gets the Recent records for this path; only the first one, if any, is
            // saved again with its star flag false.
            mViewModel.loadFiles(c.file.absolutePath) { recent ->
                if (recent.isNotEmpty()) {
                    mViewModel.repository.updateRecent(
                        RecentPdf(
                            recent[0].id, recent[0].pdfName,
                            recent[0].pdfPath, recent[0].sizeTime,
                            false, c.extension
                        )
                    )
                }
            }

        } else {

            // The new record gets id 0; this branch doesn't rewrite the rows itself but hands the
            // item and this fragment to PageCountUpdater along with the insert.
            val pdf = StarredPdf(
                0,
                c.file.absolutePath,
                c.sizeTimeLabel,
                true,
                c.extension
            )

            mViewModel.repository.insertStarred(pdf, PageCountUpdater(c, this))

            // Same Recent update as in the unstar branch, with the flag true.
            mViewModel.loadFiles(c.file.absolutePath) { recent ->
                if (recent.isNotEmpty()) {
                    mViewModel.repository.updateRecent(
                        RecentPdf(
                            recent[0].id, recent[0].pdfName,
                            recent[0].pdfPath, recent[0].sizeTime,
                            true, c.extension
                        )
                    )
                }
            }
        }
    }


    /**
     * Checks whether the launcher can pin a shortcut: up to API 25 that needs the INSTALL_SHORTCUT
     * permission and at least one receiver of the install-shortcut broadcast that requires no
     * permission or that one; from 26 ShortcutManager decides. Supported means a pinned shortcut
     * on 26 and up, a legacy one below; otherwise a toast.
     */
    override fun onAddToHome(modelPDF: FileItem) {

        val context = requireActivity()
        val isShortcutSupported = if (Build.VERSION.SDK_INT <= 25) {
            ContextCompat.checkSelfPermission(context, "com.android.launcher.permission.INSTALL_SHORTCUT") == PackageManager.PERMISSION_GRANTED &&
                    context.packageManager.queryBroadcastReceivers(Intent("com.android.launcher.action.INSTALL_SHORTCUT"), 0)
                        .any { info ->
                            val permission = info.activityInfo.permission
                            permission.isNullOrEmpty() || permission == "com.android.launcher.permission.INSTALL_SHORTCUT"
                        }
        } else {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            shortcutManager.isRequestPinShortcutSupported
        }

        if (isShortcutSupported) {

            if (Build.VERSION.SDK_INT >= 26) {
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

        } else {
            val toastContext = requireContext()
            val message = resources.getString(R.string.shortCutNotSupport)
            // Below Android 12 a long toast with a custom layout carries the message; from Android
            // 12 a plain short text toast is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                val toast = Toast.makeText(toastContext, "", Toast.LENGTH_LONG)
                val inflater = LayoutInflater.from(toastContext)
                val parent = toast.view?.parent
                (com.artifex.mupdfdemo.CustomToastFactory.inflateToastView(
                    inflater,
                    R.layout.view_custom_toast,
                    parent as? ViewGroup,
                    toast,
                    R.id.toastText
                ) as TextView).text = message
                toast.show()
            } else {
                Toast.makeText(toastContext, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Same extension mapping as getListForExtension, with any unknown or differently cased
     * extension going to the text tab's adapter.
     */
    fun getAdapterForExtension(extension: String): FileListState? {
        return when (extension) {
            "PDF", "pdf" -> pdfAdapter
            "doc", "docx" -> wordAdapter
            "xls", "xlsx" -> excelAdapter
            "ppt", "pptx" -> pptAdapter
            else -> textAdapter
        }
    }

    /**
     * Follows the pager's current page; any index above 4 falls to the text adapter, and reading
     * it before binding is set throws.
     */
    val currentAdapter: FileListState?
        get() = when (binding.viewPager.currentItem) {
            0 -> filesAdapter
            1 -> pdfAdapter
            2 -> wordAdapter
            3 -> excelAdapter
            4 -> pptAdapter
            else -> textAdapter
        }

    fun hideShimmers() {
        filesShimmer?.stopShimmer()
        filesShimmer?.visibility = View.GONE

        pdfShimmer?.stopShimmer()
        pdfShimmer?.visibility = View.GONE

        wordShimmer?.stopShimmer()
        wordShimmer?.visibility = View.GONE

        excelShimmer?.stopShimmer()
        excelShimmer?.visibility = View.GONE

        pptShimmer?.stopShimmer()
        pptShimmer?.visibility = View.GONE

        textShimmer?.stopShimmer()
        textShimmer?.visibility = View.GONE
    }

    fun showShimmers() {
        filesShimmer?.startShimmer()
        filesShimmer?.visibility = View.VISIBLE

        pdfShimmer?.startShimmer()
        pdfShimmer?.visibility = View.VISIBLE

        wordShimmer?.startShimmer()
        wordShimmer?.visibility = View.VISIBLE

        excelShimmer?.startShimmer()
        excelShimmer?.visibility = View.VISIBLE

        pptShimmer?.startShimmer()
        pptShimmer?.visibility = View.VISIBLE

        textShimmer?.startShimmer()
        textShimmer?.visibility = View.VISIBLE
    }

    /**
     * The saved "myView" value picks the layout: 0 a list, 1 a two-column grid, anything else
     * three columns, e.g. 2 gives three columns.
     */
    fun setLayoutManagerFor(recyclerView: RecyclerView) {
        val layoutType = pref.getInt("myView", 0)

        recyclerView.layoutManager = when (layoutType) {
            0 -> MyLinearLayoutManager(requireContext())
            1 -> MyGridLayoutManager(requireContext(), 2)
            else -> MyGridLayoutManager(requireContext(), 3)
        }
    }

    // true clears the light status bar flag so the icons turn white
    fun Activity.setLightStatusBar(s: Boolean) {
        var flags = this.window.decorView.systemUiVisibility
        // Only the light-status-bar bit changes: and with its inverse clears it, or sets it, and
        // every other systemUiVisibility bit is kept.
        flags = if (s) flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() else flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        this.window.decorView.systemUiVisibility = flags
    }
}
