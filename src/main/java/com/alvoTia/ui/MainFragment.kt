/*
 * Hosts the main screen of a document app: a drawer layout with a toolbar, bottom navigation, ad
 * slots and a container that holds three child fragments for files, recents and bookmarks, one
 * shown at a time. onCreateView builds the view bindings once and caches the root. onViewCreated
 * creates and adds the child fragments only on that first build, then wires the toolbar, drawer,
 * bottom navigation and back handling. The static FileScanActivity.showingFragment value (1
 * recents, 2 bookmarks, anything else files) picks which child the title, tab colours and count
 * refreshes apply to. Selection state lives in each child's current adapter; updateToolbar and the
 * clear methods empty it and put the toolbar back to its browsing icons.
 */
package com.alvoTia.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import ads.core.FragmentBinding
import app.ads.interstitial.BillingManager
import bindings.MainBinding
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.alvoTia.activities.MainActivity
import com.pdfviewer.pdfreader.eagle.apps.R
import app.pdf.data.PdfDao
import app.pdf.data.RecentPdf
import app.pdf.data.StarredPdf
import databinding.DrawerBinding
import app.files.ConnectivityCheck
import app.files.ExpandableAdListener
import app.files.FilesFragment
import app.files.MainFragmentResultHandler
import app.files.MainFragmentUpdater
import app.files.MainInjectedFragment
import app.files.MainLongClickListener
import app.files.MainMenuClickListener
import app.files.OpenSearchAction
import app.files.PdfDownloadToggleListener
import app.files.RecentFragment
import app.files.SelectionUpdateAction
import app.files.SortDialogAction
import app.files.StarredFragment
import app.files.ToolbarOptionsAction
import app.models.FileItem
import app.docview.FileScanActivity
import app.pdf.util.AppUtils
import app.pdf.util.DebouncedClickListener
import app.pdf.util.LoadingDialogs
import app.pdf.util.formatDate
import app.pdf.util.formatFileSize
import app.pdf.util.setPendingText
import app.pdf.util.ProgressHolder
import app.pdf.util.VtkPreferences
import java.io.File
import javax.inject.Inject

/**
 * The lateinit child fragment fields and currentFrag are assigned only in onViewCreated when
 * rootCreated is true. Until then, reading them throws UninitializedPropertyAccessException, which
 * updateToolbar catches and the other methods do not.
 */
class MainFragment : MainInjectedFragment() {
    val notificationPermission =
        registerForActivityResult(ActivityResultContracts.GetContent(), MainFragmentResultHandler(this, 0))

    // Main layout slots: root=drawer layout, first=ad container, second=bottom navigation, third=fragment container,
    // fourth=drawer content, fifth=drawer layout, sixth=loading text, seventh=main constraint, eighth=native ad
    // container, ninth=navigation view, tenth=toolbar.
    // Toolbar slots: first=back, second=drawer toggle, third=grid, fourth=search, fifth=options, sixth=select all,
    // seventh=sort, eighth=toolbar layout, ninth=title, tenth=language title.
    lateinit var binding: MainBinding


    /**
     * Preference store; this class reads NIGHT_MODE, myView and sortingBy and writes NIGHT_MODE
     * and PDFDayNight.
     */
    @Inject
    lateinit var pref: VtkPreferences

    @Inject

    lateinit var pdfDao: PdfDao

    /**
     * Set by the first back press on the files screen when nothing is selected; while it is true,
     * the next such press closes the app. MainFragmentUpdater with code 3 is posted 2000 ms after
     * it is set.
     */
    var exitPressed = false
    /**
     * The child fragment now shown in the container. showFragment hides it before showing the next
     * one, and the back handler and setNativeAdVisible compare it with fileFragment by identity.
     */
    lateinit var currentFrag: Fragment
    lateinit var fileFragment: FilesFragment
    lateinit var recentFragment: RecentFragment
    lateinit var bookmarkFragment: StarredFragment
    /**
     * Cached root view. It is non-null after the first onCreateView, so later onCreateView calls
     * reuse the same view tree and bindings instead of inflating again.
     */
    var rootView: ViewGroup? = null
    /**
     * True only after the onCreateView call that inflated the layout; onViewCreated reads it to
     * decide whether to create the three child fragments and the banner ad.
     */
    var rootCreated = false
    /**
     * Colours passed to applyTabTheme for files (statusColor) and bookmarks (bookmarkColor);
     * selectedRecentTab is the index handed to recentFragment.onTabSelected. All three start at 0
     * and are read by updateTabColors.
     */
    var statusColor = 0
    var selectedRecentTab = 0
    var bookmarkColor = 0

    companion object {
        /**
         * Static flag that gates setNativeAdVisible; while it is false, that method never changes
         * the native ad container.
         */
        @JvmField
        var nativeAdEnabled: Boolean = false

        /**
         * Switches the toolbar between selection mode and browsing mode. With isSelected true it
         * shows options and select-all and hides sort, search and grid. Otherwise it shows grid,
         * options and search, hides select-all, and shows sort only when isRecyclerScrollDown is
         * true. It then clears the selections of all three children and refreshes the file empty
         * states; isAddNewAppOpened is forwarded to clearFiles as resetSortTabs.
         */
        @JvmStatic
        fun updateToolbar(
            mainFragment: MainFragment,
            isSelected: Boolean,
            isRecyclerScrollDown: Boolean = true,
            isAddNewAppOpened: Boolean = false,
        ) {
            // Reading binding or a child fragment field before it is assigned throws
            // UninitializedPropertyAccessException. Catching it turns an early call into a partial
            // no-op: icon changes made before the failing step stay applied.
            try {
                if (isSelected) {
                    mainFragment.binding.toolbar.ivOptions.visibility = View.VISIBLE
                    mainFragment.binding.toolbar.ivSort.visibility = View.GONE
                    mainFragment.binding.toolbar.ivMainSearch.visibility = View.GONE
                    mainFragment.binding.toolbar.ivSelectAll.visibility = View.VISIBLE
                    mainFragment.binding.toolbar.ivGrid.visibility = View.GONE
                } else {
                    // The back handler passes false when leaving a recents selection, so the sort
                    // icon keeps whatever visibility it already had.
                    if (isRecyclerScrollDown) {
                        mainFragment.binding.toolbar.ivSort.visibility = View.VISIBLE
                    }
                    mainFragment.binding.toolbar.ivGrid.visibility = View.VISIBLE
                    mainFragment.binding.toolbar.ivSelectAll.visibility = View.GONE
                    // Options stay: with search shown they open the app menu (ToolbarOptionsAction).
                    mainFragment.binding.toolbar.ivOptions.visibility = View.VISIBLE
                    mainFragment.binding.toolbar.ivMainSearch.visibility = View.VISIBLE
                    // Each clear method returns early when its child has no selected items, so
                    // only a child that had a selection changes and retitles the toolbar.
                    mainFragment.clearFiles(isAddNewAppOpened)
                    mainFragment.clearRecents()
                    mainFragment.clearBookmarks()
                    mainFragment.fileFragment.updateAllEmptyStates()
                }
            } catch (e: UninitializedPropertyAccessException) {
            }
        }
    }

    /**
     * Requests several runtime permissions at once. onViewCreated launches it with
     * POST_NOTIFICATIONS only, and the grant map goes to MainFragmentResultHandler with code 1.
     */
    val permissionsLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            MainFragmentResultHandler(this, 1)
        )

    /**
     * Re-applies each child's layout manager to each of its six lists, then reassigns the same
     * adapters so every list lays out its items again under the new manager. Lists not yet created
     * are null and are skipped. The children choose the manager themselves through
     * setLayoutManagerFor and setupLayoutManager; this method only triggers them.
     */
    fun resetRecyclerLayouts() {
        // Inside run, names such as pdfAdapter resolve to that child fragment's own members, so
        // each block wires one child's lists to its own adapters.
        fileFragment.run {
            filesRecycler?.let { setLayoutManagerFor(it) }
            pdfRecycler?.let { setLayoutManagerFor(it) }
            wordRecycler?.let { setLayoutManagerFor(it) }
            excelRecycler?.let { setLayoutManagerFor(it) }
            pptRecycler?.let { setLayoutManagerFor(it) }
            textRecycler?.let { setLayoutManagerFor(it) }

            filesRecycler?.adapter = filesAdapter
            pdfRecycler?.adapter = pdfAdapter
            wordRecycler?.adapter = wordAdapter
            excelRecycler?.adapter = excelAdapter
            pptRecycler?.adapter = pptAdapter
            textRecycler?.adapter = textAdapter
        }

        recentFragment.run {
            allList?.let { setupLayoutManager(it) }
            pdfList?.let { setupLayoutManager(it) }
            wordList?.let { setupLayoutManager(it) }
            excelList?.let { setupLayoutManager(it) }
            pptList?.let { setupLayoutManager(it) }
            txtList?.let { setupLayoutManager(it) }

            allList?.adapter = allAdapter
            pdfList?.adapter = pdfAdapter
            wordList?.adapter = wordAdapter
            excelList?.adapter = excelAdapter
            pptList?.adapter = pptAdapter
            txtList?.adapter = txtAdapter
        }

        bookmarkFragment.run {
            allRecycler?.let { setupLayoutManager(it) }
            pdfRecycler?.let { setupLayoutManager(it) }
            wordRecycler?.let { setupLayoutManager(it) }
            excelRecycler?.let { setupLayoutManager(it) }
            pptRecycler?.let { setupLayoutManager(it) }
            txtRecycler?.let { setupLayoutManager(it) }

            allRecycler?.adapter = allAdapter
            pdfRecycler?.adapter = pdfAdapter
            wordRecycler?.adapter = wordAdapter
            excelRecycler?.adapter = excelAdapter
            pptRecycler?.adapter = pptAdapter
            txtRecycler?.adapter = txtAdapter
        }
    }

    /**
     * Keeps only the selected files whose extension is exactly "pdf" and opens a merge screen. The
     * match is case-sensitive: [a.pdf, b.docx, c.PDF] gives [a.pdf]. With one file it takes the
     * single-file route with key "mergeList"; two or more PDFs take the route with key
     * "selectedList". The caller's list is emptied even when no navigation happens.
     */
    fun openMerge(selectedList: ArrayList<File>) {


        // The loading dialog is shown and dismissed inside this same synchronous call, around the
        // filter loop.
        LoadingDialogs.showLoading(
            requireActivity(),
            getString(R.string.loading)
        )

        val selectedFile: ArrayList<File> = arrayListOf()
        selectedList.forEachIndexed { _, item ->
            val fileExtension = item.extension
            if (fileExtension == "pdf") {
                selectedFile.add(item)
            }
        }
        LoadingDialogs.dismissLoading(requireActivity())
        selectedList.clear()

        // The navigation component throws IllegalArgumentException when an action is not reachable
        // from the current destination, so navigation only happens while mainFragment is current,
        // for example not on a repeated call after a navigation has already happened.
        val currentDestination = findNavController().currentDestination
        // With no PDFs in the selection, nothing happens beyond clearing the list.
        if (currentDestination?.id == R.id.mainFragment && selectedFile.isNotEmpty()) {
            if (selectedFile.size == 1) {
                (requireActivity() as MainActivity).postAnalytic("select_pdf_merger_screen")
                findNavController().navigate(
                    R.id.action_mainFragment_to_selectedPDFForMergeFragment,
                    bundleOf("mergeList" to selectedFile)
                )
            } else {
                (requireActivity() as MainActivity).postAnalytic("pdf_merger_screen")
                findNavController().navigate(
                    R.id.action_mainFragment_to_nextMergeFragment,
                    bundleOf("selectedList" to selectedFile)
                )
            }
        }
    }

    fun openFilePicker() {
        // launch throws ActivityNotFoundException when no installed app handles the GetContent
        // intent; here it is only printed.
        try {
            (requireActivity() as MainActivity).postAnalytic("file_manager_open")
            notificationPermission.launch("*/*")
        } catch (activityNotFoundException: ActivityNotFoundException) {
            activityNotFoundException.printStackTrace()
        }
    }

    /**
     * Builds the view tree only once per fragment instance. The first call inflates fragment_main
     * without a parent, looks up each required child by ID, and assembles the drawer, toolbar and
     * main bindings, throwing NullPointerException with the resource name if any view is missing.
     * Later calls return the cached root and clear rootCreated, so onViewCreated does not add the
     * child fragments again.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        if (rootView == null) {


            // Inflated with the fragment's own layoutInflater and no parent; the root returned is
            // the DrawerLayout, which the fragment machinery then attaches to the container.
            val _binding = layoutInflater.inflate(R.layout.fragment_main, null, false)
            val adViewContainer = ViewBindings.findChildViewById<View>(_binding, R.id.adViewContainer) as FrameLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + _binding.resources.getResourceName(R.id.adViewContainer)
                )
            val bottomNavigation = ViewBindings.findChildViewById<View>(_binding, R.id.bottomNavigation) as BottomNavigationView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + _binding.resources.getResourceName(R.id.bottomNavigation)
                )
            val container = ViewBindings.findChildViewById<View>(_binding, R.id.container) as FrameLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + _binding.resources.getResourceName(R.id.container)
                )
            // The drawer and toolbar are included layouts, so their children are looked up inside
            // them rather than in the whole tree.
            val drawer = ViewBindings.findChildViewById<View>(_binding, R.id.drawer)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + _binding.resources.getResourceName(R.id.drawer)
                )
            val appIcon = ViewBindings.findChildViewById<View>(drawer, R.id.appIcon) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + drawer.resources.getResourceName(R.id.appIcon)
                )
            val ivEagleApp = ViewBindings.findChildViewById<View>(drawer, R.id.ivEagleApp) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + drawer.resources.getResourceName(R.id.ivEagleApp)
                )
            val linear = ViewBindings.findChildViewById<View>(drawer, R.id.linear) as LinearLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + drawer.resources.getResourceName(R.id.linear)
                )
            val switchDayNight = ViewBindings.findChildViewById<View>(drawer, R.id.switchDayNight) as SwitchCompat?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + drawer.resources.getResourceName(R.id.switchDayNight)
                )
            val tvAppName = ViewBindings.findChildViewById<View>(drawer, R.id.tvAppName) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + drawer.resources.getResourceName(R.id.tvAppName)
                )
            val tvFeedBack = ViewBindings.findChildViewById<View>(drawer, R.id.tvFeedBack) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + drawer.resources.getResourceName(R.id.tvFeedBack)
                )
            val tvImportPDF = ViewBindings.findChildViewById<View>(drawer, R.id.tvImportPDF) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + drawer.resources.getResourceName(R.id.tvImportPDF)
                )
            val tvLanguage = ViewBindings.findChildViewById<View>(drawer, R.id.tvLanguage) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + drawer.resources.getResourceName(R.id.tvLanguage)
                )
            val tvPrivacy = ViewBindings.findChildViewById<View>(drawer, R.id.tvPrivacy) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + drawer.resources.getResourceName(R.id.tvPrivacy)
                )
            val tvRateUs = ViewBindings.findChildViewById<View>(drawer, R.id.tvRateUs) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + drawer.resources.getResourceName(R.id.tvRateUs)
                )
            val tvShare = ViewBindings.findChildViewById<View>(drawer, R.id.tvShare) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + drawer.resources.getResourceName(R.id.tvShare)
                )
            val tvVersionCode = ViewBindings.findChildViewById<View>(drawer, R.id.tvVersionCode) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + drawer.resources.getResourceName(R.id.tvVersionCode)
                )
            // Arguments follow DrawerBinding's constructor order. The include root is cast to
            // ConstraintLayout, so the drawer layout's root must be that type or the cast fails.
            val drawer2 = DrawerBinding(
                drawer as ConstraintLayout,
                appIcon,
                ivEagleApp,
                linear,
                switchDayNight,
                tvAppName,
                tvFeedBack,
                tvImportPDF,
                tvLanguage,
                tvPrivacy,
                tvRateUs,
                tvShare,
                tvVersionCode
            )
            // The inflated root is itself the DrawerLayout, and it is passed to MainBinding twice:
            // as root and as the drawer layout slot.
            val drawerLayout = _binding as DrawerLayout
            val loadingAd = ViewBindings.findChildViewById<View>(_binding, R.id.loading_ad) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + _binding.resources.getResourceName(R.id.loading_ad)
                )
            val mainConstraint = ViewBindings.findChildViewById<View>(_binding, R.id.mainConstraint) as ConstraintLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + _binding.resources.getResourceName(R.id.mainConstraint)
                )
            val nativeContainer = ViewBindings.findChildViewById<View>(_binding, R.id.nativeContainer) as ConstraintLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + _binding.resources.getResourceName(R.id.nativeContainer)
                )
            val navigationView = ViewBindings.findChildViewById<View>(_binding, R.id.navigationView) as LinearLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + _binding.resources.getResourceName(R.id.navigationView)
                )
            val toolbar = ViewBindings.findChildViewById<View>(_binding, R.id.toolbar)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + _binding.resources.getResourceName(R.id.toolbar)
                )
            val ivBack = ViewBindings.findChildViewById<View>(toolbar, R.id.ivBack) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + toolbar.resources.getResourceName(R.id.ivBack)
                )
            val ivDrawerToggle = ViewBindings.findChildViewById<View>(toolbar, R.id.ivDrawerToggle) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + toolbar.resources.getResourceName(R.id.ivDrawerToggle)
                )
            val ivGrid = ViewBindings.findChildViewById<View>(toolbar, R.id.ivGrid) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + toolbar.resources.getResourceName(R.id.ivGrid)
                )
            val ivMainSearch = ViewBindings.findChildViewById<View>(toolbar, R.id.ivMainSearch) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + toolbar.resources.getResourceName(R.id.ivMainSearch)
                )
            val ivOptions = ViewBindings.findChildViewById<View>(toolbar, R.id.ivOptions) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + toolbar.resources.getResourceName(R.id.ivOptions)
                )
            val ivSelectAll = ViewBindings.findChildViewById<View>(toolbar, R.id.ivSelectAll) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + toolbar.resources.getResourceName(R.id.ivSelectAll)
                )
            val ivSort = ViewBindings.findChildViewById<View>(toolbar, R.id.ivSort) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + toolbar.resources.getResourceName(R.id.ivSort)
                )
            val toolbarLayout = toolbar as ConstraintLayout
            val tvTitle = ViewBindings.findChildViewById<View>(toolbar, R.id.tvTitle) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + toolbar.resources.getResourceName(R.id.tvTitle)
                )
            val tvTitleLanguage = ViewBindings.findChildViewById<View>(toolbar, R.id.tvTitleLanguage) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + toolbar.resources.getResourceName(R.id.tvTitleLanguage)
                )
            // toolbarLayout fills both the root and the eighth slot of FragmentBinding.
            val toolbar2 = FragmentBinding(
                toolbarLayout,
                ivBack,
                ivDrawerToggle,
                ivGrid,
                ivMainSearch,
                ivOptions,
                ivSelectAll,
                ivSort,
                toolbarLayout,
                tvTitle,
                tvTitleLanguage
            )
            this.binding = MainBinding(
                drawerLayout,
                adViewContainer,
                bottomNavigation,
                container,
                drawer2,
                drawerLayout,
                loadingAd,
                mainConstraint,
                nativeContainer,
                navigationView,
                toolbar2
            )
            // Stored before returning, so the next onCreateView takes the cached branch.
            rootView = binding.root as DrawerLayout
            rootCreated = true
            return rootView as ViewGroup
        } else {
            // Reused view: the child fragments from the first build are still in
            // parentFragmentManager, so onViewCreated must not create them again.
            rootCreated = false
            return rootView as ViewGroup
        }
    }

    /**
     * Selections of the visible tab in each child, or null when that child has no current adapter.
     */
    val starredItems: ArrayList<StarredPdf>?
        get() = bookmarkFragment.run {
            currentAdapter?.selectedItems
        }

    val fileItems: ArrayList<FileItem>?
        get() = fileFragment.run {
            currentAdapter?.selectedItems
        }

    val recentItems: ArrayList<RecentPdf>?
        get() = recentFragment.run {
            currentAdapter?.selectedItems
        }

    // Update tab colors based on current selected tab

    fun updateTabColors() {
        // Re-applies the theme of whichever child is shown. A value of 1 re-selects the stored
        // recent tab, 2 applies bookmarkColor, and any other value, including the 3 used for
        // files, applies statusColor.
        when (FileScanActivity.showingFragment) {
            1 -> recentFragment.onTabSelected(selectedRecentTab)
            2 -> bookmarkFragment.applyTabTheme(bookmarkColor)
            else -> {
                Log.i("MainFragment", "setStatusAndToolbarColor: " + statusColor)
                fileFragment.applyTabTheme(statusColor)
            }
        }
    }

    /**
     * Shows or hides the native ad container, but only while the static flag is on and the files
     * child is the one displayed; otherwise the call does nothing.
     */
    fun setNativeAdVisible(visible: Boolean) {
        if (nativeAdEnabled && currentFrag === fileFragment) {

            binding.nativeContainer.visibility = if (visible) View.VISIBLE else View.GONE


        }
    }

    /**
     * Hides the current child and shows the target in one transaction. commit runs asynchronously,
     * but currentFrag is updated at once, so the next call hides the right fragment.
     */
    fun showFragment(fragment: Fragment) {
        parentFragmentManager.beginTransaction().apply {
            hide(currentFrag)
            show(fragment)
            commit()
        }
        currentFrag = fragment
    }



    /**
     * Returns to the files child. It records analytics, forces the sort icon visible, switches
     * fragments and sets showingFragment to 3. It then leaves selection mode (clearing any
     * selections), retitles with the file count, checks the files item in the bottom navigation,
     * and re-themes the files tabs and the empty state for the current pager page.
     */
    fun showFileFragment() {
        (requireActivity() as MainActivity).postAnalytic("file_frag_opened")
        binding.toolbar.ivSort.visibility = View.VISIBLE
        showFragment(fileFragment)
        FileScanActivity.showingFragment = 3
        updateToolbar(this, false)
        updateFileCount()
        binding.bottomNavigation.menu.findItem(R.id.bottomNavigationFileID).isChecked =
            true
        fileFragment.applyTabTheme(statusColor)
        fileFragment.updateTabEmptyState(fileFragment.binding.viewPager.currentItem)
    }

    /**
     * Colours are reapplied only once all three children are attached, and exceptions there are
     * swallowed, so a failure does not stop the delayed update or the pending-file check.
     * MainFragmentUpdater with code 1 runs 200 ms after the resume.
     */
    override fun onResume() {
        super.onResume()
        if (fileFragment.isAdded && recentFragment.isAdded && bookmarkFragment.isAdded) {
            try {
                updateTabColors()
            } catch (e: Exception) {
            }
        }

        Handler(Looper.getMainLooper()).postDelayed(MainFragmentUpdater(this, 1), 200L)
        showPendingFile()
    }

    /**
     * Empties the bookmark child's current selection, redraws it and retitles the toolbar; a null
     * adapter or an empty selection makes the call change nothing. clearRecents follows the same
     * steps for recents.
     */
    fun clearBookmarks() {

        if (!bookmarkFragment.currentAdapter?.selectedItems.isNullOrEmpty()) {
            bookmarkFragment.currentAdapter?.selectedItems?.clear()
            bookmarkFragment.currentAdapter?.notifyDataSetChanged()
            updateBookmarkCount()
        }
    }

    /**
     * When the files pager is on page 0 and resetSortTabs is true, it only redraws the six type
     * adapters and leaves the selected items in place. Otherwise it empties the current adapter's
     * selection and redraws it and filesAdapter. In both cases the title is refreshed afterwards.
     */
    fun clearFiles(resetSortTabs: Boolean) {

        if (!fileFragment.currentAdapter?.selectedItems.isNullOrEmpty()) {

            if (fileFragment.binding.viewPager.currentItem == 0 && resetSortTabs) {
                fileFragment.filesAdapter?.notifyDataSetChanged()
                fileFragment.pdfAdapter?.notifyDataSetChanged()
                fileFragment.wordAdapter?.notifyDataSetChanged()
                fileFragment.excelAdapter?.notifyDataSetChanged()
                fileFragment.pptAdapter?.notifyDataSetChanged()
                fileFragment.textAdapter?.notifyDataSetChanged()

            } else {
                fileFragment.currentAdapter?.selectedItems?.clear()
                fileFragment.currentAdapter?.notifyDataSetChanged()
                fileFragment.filesAdapter?.notifyDataSetChanged()
            }

            updateFileCount()
        }
    }

    fun clearRecents() {
        if (!recentFragment.currentAdapter?.selectedItems.isNullOrEmpty()) {

            recentFragment.currentAdapter?.selectedItems?.clear()
            recentFragment.currentAdapter?.notifyDataSetChanged()
            updateRecentCount()
        }
    }


    /**
     * Sets the title to the bookmarks label, adding the count through the brackets string when the
     * count is above 0. For example, text "4" gives the brackets format of bookmarks and "4",
     * while text "0" gives plain bookmarks. The child reports the text "null" while it has no
     * count yet; the analytics event is posted on every call, retries included.
     */
    fun updateBookmarkCount() {
        (requireActivity() as MainActivity).postAnalytic("star_frag_opened")
        if (bookmarkFragment.getCurrentCountText() != "null") {
            if (bookmarkFragment.getCurrentCountText().toInt() > 0) {
                binding.toolbar.tvTitle.text =
                    getString(R.string.brackets, getString(R.string.bookmarks), bookmarkFragment.getCurrentCountText())
            } else {
                binding.toolbar.tvTitle.text = getString(R.string.bookmarks)
            }
        } else {
            // Count not available yet, retry shortly
            Handler(Looper.getMainLooper()).postDelayed(MainFragmentUpdater(this, 2), 200L)
        }
    }

    /**
     * Same title rule for files, but when the count text is "null" the title is left unchanged and
     * nothing is retried. Any other count text goes through toInt, so it must be a whole number.
     */
    fun updateFileCount() {
        if (fileFragment.getCurrentCountText() != "null") {
            if (fileFragment.getCurrentCountText().toInt() > 0) {
                Log.i("MainFragment", "if: " + fileFragment.getCurrentCountText())
                binding.toolbar.tvTitle.text =
                    getString(R.string.brackets, getString(R.string.files), fileFragment.getCurrentCountText())
            } else {
                Log.i("MainFragment", "else: " + fileFragment.getCurrentCountText())
                binding.toolbar.tvTitle.text = getString(R.string.files)
            }
        }
    }

    /**
     * Recents version of the title rule; a count that is not ready retries through
     * MainFragmentUpdater with code 0.
     */
    fun updateRecentCount() {
        if (recentFragment.getCurrentCountText() != "null") {
            if (recentFragment.getCurrentCountText().toInt() > 0) {
                binding.toolbar.tvTitle.text =
                    getString(R.string.brackets, getString(R.string.recent), recentFragment.getCurrentCountText())
            } else {
                binding.toolbar.tvTitle.text = getString(R.string.recent)
            }
        } else {
            // Count not available yet, retry shortly
            Handler(Looper.getMainLooper()).postDelayed(MainFragmentUpdater(this, 0), 200L)
        }
    }

    /**
     * Runs on every view creation, but the child fragments and the banner ad are set up only when
     * rootCreated is true. Listeners, drawer state, permission checks, the grid icon and the back
     * callback are set up every time.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppUtils.isPremiumShown = false

        (requireActivity() as MainActivity).postFragNameAnalytic("main_bottom_nav_fragment")
        binding.toolbar.ivDrawerToggle.visibility = View.VISIBLE

        if (rootCreated) {

            // New children replace any earlier ones. Tags "1", "2" and "3" are first removed from
            // parentFragmentManager, so the container never holds two instances of a child. Each
            // step uses its own commit, and commits run in order: each hide lands after its add,
            // and files, added last, stays visible.
            fileFragment = FilesFragment()
            recentFragment = RecentFragment()
            bookmarkFragment = StarredFragment()
            val fm = parentFragmentManager
            try {
                // Removal errors are swallowed so that setup continues.
                fm.findFragmentByTag("3")?.also { fm.beginTransaction().remove(it).commit() }
                fm.findFragmentByTag("2")?.also { fm.beginTransaction().remove(it).commit() }
                fm.findFragmentByTag("1")?.also { fm.beginTransaction().remove(it).commit() }
            } catch (e: Exception) {
            }
            fm.beginTransaction().apply {
                    add(R.id.container, bookmarkFragment, "3")
                }.commit()
            fm.beginTransaction().apply {
                    hide(bookmarkFragment)
                }.commit()
            fm.beginTransaction().apply {
                    add(R.id.container, recentFragment, "2")
                }.commit()
            fm.beginTransaction().apply {
                    hide(recentFragment)
                }.commit()
            fm.beginTransaction().apply {
                    add(R.id.container, fileFragment, "1")
                }.commit()


            // Files is the starting child; 3 is the showingFragment value that the other methods
            // treat as files.
            currentFrag = fileFragment
            FileScanActivity.showingFragment = 3
            binding.toolbar.tvTitle.text = getString(R.string.files)
            // Bottom navigation selections go to MainFragmentResultHandler with code 2.
            binding.bottomNavigation.setOnNavigationItemSelectedListener(
                MainFragmentResultHandler<Any>(
                    this, 2
                )
            )

            // The collapsible banner loads only when fitMode is 3, the user is not premium and a
            // network is up. When fitMode is 3 for a premium user, or fitMode is 0, the native
            // container is hidden. Any other fitMode value leaves it as the layout set it.
            if (AppUtils.fitMode == 3 && !BillingManager.premium) {
                var isConnected: Boolean
                val connectionManager = requireContext().getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager
                // From API 23, the active network counts as connected only if it has Wi-Fi,
                // cellular or Ethernet transport. Older versions fall back to the deprecated
                // NetworkInfo.isConnected.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val network: Network? = connectionManager.getActiveNetwork()
                    if (network != null) {
                        val networkCapabilities: NetworkCapabilities? =
                            connectionManager.getNetworkCapabilities(network)
                        isConnected = networkCapabilities != null && (networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI
                        ) || networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ) || networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_ETHERNET
                        ))
                    } else {
                        isConnected = false
                    }
                } else {
                    @Suppress("DEPRECATION") val activeNetworkInfo: NetworkInfo? =
                        connectionManager.getActiveNetworkInfo()
                    isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected()
                }

                if (isConnected) {

                    val nativeContainer = binding.nativeContainer as ConstraintLayout
                    val adContainer = binding.adViewContainer as FrameLayout
                    nativeContainer.visibility = View.VISIBLE

                    // A new AdView replaces anything already in the ad container, so repeated
                    // setup leaves a single banner.
                    val bannerAdView = AdView(requireActivity())
                    adContainer.removeAllViews()
                    adContainer.addView(bannerAdView)
                    bannerAdView.setAdUnitId(getString(R.string.native_ad_main_collapsable))


                    // The "collapsible" extra with the value "bottom", passed through the AdMob
                    // adapter, asks for a collapsible banner anchored at the bottom.
                    val extras = Bundle()
                    extras.putString("collapsible", "bottom")


                    val builder = AdRequest.Builder()
                    builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    val request = builder.build()

                    val display = requireActivity().windowManager.defaultDisplay
                    val outMetrics = DisplayMetrics()
                    display.getMetrics(outMetrics)

                    // The adaptive banner size is requested in dp: the width in pixels divided by
                    // density, truncated. For example, 1080 px at density 2.75 gives 392.7, so 392
                    // dp.
                    val widthPixels = outMetrics.widthPixels.toFloat()
                    val density = outMetrics.density

                    val adWidth = (widthPixels / density).toInt()

                    bannerAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireActivity(), adWidth))
                    bannerAdView.loadAd(request)

                    bannerAdView.setAdListener(ExpandableAdListener(nativeContainer))

                } else {

                    binding.nativeContainer.visibility = View.GONE


                }
            } else if (AppUtils.fitMode == 3 || AppUtils.fitMode == 0) {

                binding.nativeContainer.visibility = View.GONE
            }


        }
        // Options, sort, search and select-all are wrapped in DebouncedClickListener with 400 ms;
        // the drawer toggle and grid use MainMenuClickListener with codes 0 and 1.
        binding.toolbar.ivOptions.setOnClickListener(
            DebouncedClickListener(400L, ToolbarOptionsAction(this))
        )

        binding.toolbar.ivDrawerToggle.setOnClickListener(MainMenuClickListener(this, 0))
        binding.toolbar.ivGrid.setOnClickListener(MainMenuClickListener(this, 1))
        binding.toolbar.ivSort.setOnClickListener(
            DebouncedClickListener(
                400L, SortDialogAction(this)
            )
        )
        binding.toolbar.ivMainSearch.setOnClickListener(
            DebouncedClickListener(
                400L, OpenSearchAction(this)
            )
        )
        binding.toolbar.ivSelectAll.setOnClickListener(
            DebouncedClickListener(
                400L, SelectionUpdateAction(this)
            )
        )

        // Each item view of a BottomNavigationView carries its menu item ID, so findViewById with
        // each ID reaches the view that gets the long-click listener.
        val menu: Menu = binding.bottomNavigation.getMenu()
        var count: Int = menu.size()
        var i = 0
        while (i < count) {
            binding.bottomNavigation.findViewById<View>(menu.getItem(i).getItemId())
                .setOnLongClickListener(
                    MainLongClickListener.INSTANCE
                )
            ++i
        }
        // The switch shows the stored mode, and its label names the other mode: checked with the
        // dayMode text when night mode is stored, unchecked with night_mode otherwise.
        if (pref.getBoolean("NIGHT_MODE", false)) {
            binding.drawer.switchDayNight.isChecked = true
            binding.drawer.switchDayNight.text = getString(R.string.dayMode)
        } else {
            binding.drawer.switchDayNight.isChecked = false
            binding.drawer.switchDayNight.text = getString(R.string.night_mode)
        }

        // Premium users never see the drawer's linear block; this class only ever hides it.
        if (BillingManager.premium) {
            binding.drawer.linear.visibility = View.GONE
        }
        // getPackageInfo declares NameNotFoundException; if it is thrown, the version label stays
        // as the layout set it.
        try {
            val pInfo: PackageInfo =
                requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0)
            binding.drawer.tvVersionCode.setText("V " + pInfo.versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // The drawer block uses a 600 ms value for its DebouncedClickListener.
        binding.drawer.linear.setOnClickListener(
            DebouncedClickListener(600L, ConnectivityCheck(this))
        )

        binding.drawer.tvImportPDF.setOnClickListener(MainMenuClickListener(this, 2))
        // Taps on the drawer panel are consumed so they do not reach the screen under it.
        binding.navigationView.setOnClickListener { }

        // The listener gets the switch's checked state after the stored preference has set it, so
        // it starts from the saved mode.
        val b = binding.drawer.switchDayNight
        b.setOnCheckedChangeListener(PdfDownloadToggleListener(this, b.isChecked))

        binding.drawer.tvLanguage.setOnClickListener(MainMenuClickListener(this, 3))
        binding.drawer.tvShare.setOnClickListener(MainMenuClickListener(this, 4))
        binding.drawer.tvRateUs.setOnClickListener(MainMenuClickListener(this, 5))
        binding.drawer.tvFeedBack.setOnClickListener(MainMenuClickListener(this, 6))
        binding.drawer.tvPrivacy.setOnClickListener(MainMenuClickListener(this, 7))

        // The notification permission is requested only after MainActivity's own permission check
        // passes, and only on API 33 and above, where POST_NOTIFICATIONS is a runtime permission.
        // The update check follows in that same branch. If the check fails, MainActivity's
        // no-permission dialog is shown instead.
        if ((activity as MainActivity).checkPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        requireActivity(), Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    permissionsLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                }
            }
            (requireActivity() as MainActivity).checkForAppUpdate()
        } else {
            (requireActivity() as MainActivity).showNoPermissionDialog()
        }

        // Grid icon from the stored myView value: 0 shows ic_two, 1 shows ic_three, and any other
        // value shows ic_one.
        when (pref.getInt("myView", 0)) {
            0 -> binding.toolbar.ivGrid.setImageResource(R.drawable.ic_two)
            1 -> binding.toolbar.ivGrid.setImageResource(R.drawable.ic_three)
            else -> binding.toolbar.ivGrid.setImageResource(R.drawable.ic_one)
        }

        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed, and a recreated view adds a fresh one instead of stacking. Order on each
        // press: close an open drawer; else leave the first child found with a selection (files,
        // then recents, then bookmarks) and retitle; else return to files; else exit on a second
        // press.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                @SuppressLint("NotifyDataSetChanged")
                override fun handleOnBackPressed() {
                    if (binding.drawerLayout.isDrawerOpen(binding.navigationView)) {
                        binding.drawerLayout.closeDrawer(binding.navigationView)
                    } else if (!fileFragment.currentAdapter?.selectedItems.isNullOrEmpty()) {
                        updateToolbar(this@MainFragment, false)
                        updateFileCount()
                    } else if (!recentFragment.currentAdapter?.selectedItems.isNullOrEmpty()) {
                        // Recents passes isRecyclerScrollDown as false, so the sort icon is not
                        // forced visible.
                        updateToolbar(this@MainFragment, false, false)
                        updateRecentCount()
                    } else if (!bookmarkFragment.currentAdapter?.selectedItems.isNullOrEmpty()) {
                        updateToolbar(this@MainFragment, false)
                        updateBookmarkCount()
                    } else {
                        // Before finishAffinity closes every activity in the task, the static file
                        // lists in FileScanActivity are emptied so none of their entries remain
                        // while the process lives.
                        if (currentFrag !== fileFragment) showFileFragment()
                        else if (exitPressed) {
                            (requireActivity() as MainActivity).postAnalytic("closing_app")
                            FileScanActivity.isAdShowed = false
                            FileScanActivity.filesList.clear()
                            FileScanActivity.pdfList.clear()
                            FileScanActivity.wordList.clear()
                            FileScanActivity.excelList.clear()
                            FileScanActivity.pptList.clear()
                            FileScanActivity.textList.clear()

                            activity?.finishAffinity()
                        } else {
                            // The first press only arms the exit and shows a toast;
                            // MainFragmentUpdater with code 3 runs 2000 ms later.
                            exitPressed = true
                            Toast.makeText(
                                requireContext(), getString(R.string.clickAgainToExit), Toast.LENGTH_SHORT
                            ).show()
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed(
                                MainFragmentUpdater(this@MainFragment, 3), (2 * 1000).toLong()
                            )
                        }
                    }

                }
            })
    }

    /**
     * Adds a file left pending in AppUtils to both the all-files and PDF lists, then re-sorts
     * them. hasPendingFile is cleared before the work, so a later resume does not add the file
     * twice, and the pending path is cleared through setPendingText. A progress dialog that cannot
     * be cancelled is stored in ProgressHolder and shown only while the activity is neither
     * finishing nor destroyed. DismissProgressAction is handed to the PDF sort as its completion.
     */
    fun showPendingFile() {
        if (AppUtils.hasPendingFile && AppUtils.pendingText != "") {
            val activity = requireActivity()
            val isValidActivity = !activity.isFinishing && !activity.isDestroyed
            if (isValidActivity) {
                ProgressHolder.progressDialog =
                    ProgressDialog(activity, R.style.AppCompatAlertDialogStyle).apply {
                        setCancelable(false)
                    }
                ProgressHolder.progressDialog?.setMessage(activity.getString(R.string.sortingPleaseWait))
                ProgressHolder.progressDialog?.show()
            }
            AppUtils.hasPendingFile = false
            // Each new File built from the path reads the file's current size, modified time or
            // extension on its own.
            val fileSize = File(AppUtils.pendingText).length().formatFileSize()
            val fileLastModified =
                "MMM dd,yyyy".formatDate(File(AppUtils.pendingText).lastModified())
            val text = File(AppUtils.pendingText).extension
            // The subtitle joins the size and the "MMM dd,yyyy" date with two spaces, a dash and
            // two spaces.
            val fileText = "$fileSize  -  $fileLastModified"

            // Both new FileItems get id -1 and false, and the item goes into pdfList whatever its
            // extension.
            FileScanActivity.filesList.add(
                FileItem(
                    -1, File(AppUtils.pendingText), false, fileText, text
                )
            )

            FileScanActivity.pdfList.add(
                FileItem(
                    -1, File(AppUtils.pendingText), false, fileText, text
                )
            )

            setPendingText("")
            val files = fileFragment.currentAdapter
            // The title refresh follows the same showingFragment rule as updateTabColors.
            when (FileScanActivity.showingFragment) {
                1 -> updateRecentCount()
                2 -> updateBookmarkCount()
                else -> updateFileCount()
            }
            // Both sorts use the stored sortingBy value, or 2 when it is unset. The PDF list is
            // sorted only in the completion of the all-files sort, and neither sort runs when
            // filesAdapter is null.
            fileFragment.filesAdapter?.sortList(pref.getInt("sortingBy", 2)) {
                fileFragment.pdfAdapter?.sortList(pref.getInt("sortingBy", 2), DismissProgressAction(this))
            }
        }
    }

    /**
     * Flips the stored night mode, writes the new value to both NIGHT_MODE and PDFDayNight, sets
     * the AppCompat default night mode, and recreates the activity so the new theme applies.
     */
    fun toggleNightModeLabel() {
        if (!pref.getBoolean("NIGHT_MODE", false)) {
            (requireActivity() as MainActivity).postAnalytic("app_night_mode")
            pref.putBoolean("PDFDayNight", true)
            pref.putBoolean("NIGHT_MODE", true)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {

            (requireActivity() as MainActivity).postAnalytic("app_day_mode")
            pref.putBoolean("PDFDayNight", false)
            pref.putBoolean("NIGHT_MODE", false)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        requireActivity().recreate()
    }

    /**
     * Closes the navigation drawer if it is open, and opens it otherwise.
     */
    fun toggleDrawer() {

        if (binding.drawerLayout.isDrawerOpen(binding.navigationView)) {
            binding.drawerLayout.closeDrawer(
                binding.navigationView as LinearLayout
            )
        } else {
            binding.drawerLayout.openDrawer(
                binding.navigationView as LinearLayout
            )
        }
    }
}
