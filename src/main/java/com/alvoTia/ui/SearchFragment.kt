/*
 * Runs the file search screen: each edit of the search box filters the shared scanned list
 * FileScanActivity.filesList by file name and hands the matches to a SearchListAdapter, whose row
 * callbacks open a file, show an options menu or toggle a star. Menu actions come back through the
 * FileActionListener methods, which change this adapter and, when a FilesFragment sits among the
 * parent fragment's children, also edit that fragment's lists and the shared list so both screens
 * agree. Rename also reaches the starred and recent records through the view model's repository.
 * The adapter is built in onViewCreated, so the rename, star and delete handlers rely on that
 * having run first.
 */
package com.alvoTia.ui

import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import app.adapters.SearchListAdapter
import databinding.SearchBinding
import app.files.FilesFragment
import app.files.SearchFragmentBase
import app.listeners.FileActionListener
import app.models.FileItem
import app.docview.FileScanActivity
import app.pdf.util.DebouncedClickListener
import app.pdf.util.PopWindowUtils
import app.pdf.util.WindowInsetsPadding
import app.pdf.util.hideKeyboard
import app.pdf.util.showKeyboard

import me.zhanghai.android.fastscroll.FastScrollerBuilder

import dagger.hilt.android.AndroidEntryPoint

import com.artifex.mupdfdemo.MuPDFActivity
import com.alvoTia.activities.DocViewActivity
import com.alvoTia.activities.MainActivity
import com.alvoTia.data.SearchViewModel
import com.pdfviewer.pdfreader.eagle.apps.R

import java.io.File
import java.util.Locale

@AndroidEntryPoint
class SearchFragment : SearchFragmentBase(),
    FileActionListener {
    /**
     * onCreateView hands back its root, so it must be assigned before the view is created, or the
     * lateinit access throws.
     */
    lateinit var binding: SearchBinding
    @JvmField
    var searchQuery: String = ""
    /**
     * Built in onViewCreated; its rows are the current filter matches.
     */
    private lateinit var adapter: SearchListAdapter

    /**
     * Scoped to this fragment by the viewModels() delegate; only its repository is used here, for
     * the starred and recent lookups after a rename.
     */
    val viewModel: SearchViewModel by viewModels()
    /**
     * Scans the parent fragment's child fragments and returns the first FilesFragment; gives null
     * when there is no parent, no such child, or the lookup throws. Callers below call it again at
     * each use rather than keeping the result.
     */
    private fun findResultsFragment(): FilesFragment? {
        return try {
            val fragments = parentFragment?.childFragmentManager?.fragments
            if (fragments != null) {
                for (fragment in fragments) {
                    if (fragment is FilesFragment) {
                        return fragment
                    }
                }
            }
            null
        }catch (e: Exception) {
            null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes any options popup still open so it does not outlive the view it was anchored to.
        PopWindowUtils.popupWindow?.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  = binding.root


    /**
     * Opens the rename dialog; its callback gets the renamed file and rewrites every copy of the
     * row, keeping position, star flag, size/time label and extension from the old item.
     */
    override fun onRename(modelPDF: FileItem) {
        try {
            (activity as MainActivity).showRenameDialog(
                requireActivity(),
                modelPDF.file
            ) { fileModel ->
                    //rename file in Files all lists
                    if ((activity as MainActivity).adapterFile != null) {
                        // Replaces the matching row in the shared scanned list and refreshes the
                        // results fragment's main adapter; break stops at the first row with the
                        // same file.
                        if (findResultsFragment() != null) {
                            val files = FileScanActivity.filesList
                            for (i in files.indices) {
                                if (files[i].file == modelPDF.file) {
                                    files[i] =
                                        FileItem(
                                            modelPDF.position,
                                            fileModel,
                                            modelPDF.selected,
                                            modelPDF.sizeTimeLabel,
                                            modelPDF.extension
                                        )
                                    findResultsFragment()!!.filesAdapter?.notifyDataSetChanged()
                                    break
                                }
                            }
                        }

                        if (findResultsFragment() != null) {
                            // Same replacement in the results fragment's list for this item's
                            // extension, followed by a refresh of the adapter for that extension.
                            val list = findResultsFragment()!!.getListForExtension(modelPDF.extension)
                            for (i2 in list.indices) {
                                if (list[i2].file == modelPDF.file) {
                                    findResultsFragment()!!.getListForExtension(modelPDF.extension)[i2] = FileItem(
                                        modelPDF.position,
                                        fileModel,
                                        modelPDF.selected,
                                        modelPDF.sizeTimeLabel,
                                        modelPDF.extension
                                    )
                                    findResultsFragment()!!.getAdapterForExtension(modelPDF.extension)?.notifyDataSetChanged()
                                    break
                                }
                            }
                        }
                    }
                    val renamedFile = FileItem(
                        modelPDF.position,
                        fileModel,
                        modelPDF.selected,
                        modelPDF.sizeTimeLabel,
                        modelPDF.extension
                    )
                    // Finds the old item in this adapter and swaps in the renamed one.
                    adapter.updateItem(
                        adapter.indexOfItem(modelPDF),
                        renamedFile
                    )
                    //rename file in Starred
                    viewModel.repository.existedStarred(
                        modelPDF.file.absolutePath,
                        StarredPdfCallback(this, fileModel, modelPDF)
                    )
                    //rename file in Recent
                    viewModel.repository.existedRecent(
                        modelPDF.file.absolutePath,
                        RecentPdfCallback(this, fileModel, modelPDF)
                    )
            }
           } catch (e: ArrayIndexOutOfBoundsException) {
               // Only ArrayIndexOutOfBoundsException is caught and logged here; other exceptions
               // propagate.
               Log.i("TAGIndexError", "renamePDF: ${e.message}")
            }
    }

    /**
     * When no results fragment is found, nothing changes, not even this fragment's own row.
     */
    override fun onStar(modelPDF: FileItem) {
        if (findResultsFragment() != null){
            val changedIndex = adapter.indexOfItem(modelPDF)
            // Toggles the star flag: starring stores this fragment's id property as the row id,
            // unstarring resets the id to -1.
            val newItem =
                if (!modelPDF.selected) {
                    FileItem(
                        id,
                        modelPDF.file,
                        true,
                        modelPDF.sizeTimeLabel,
                        modelPDF.extension
                    )
                } else {
                    FileItem(
                        -1,
                        modelPDF.file,
                        false,
                        modelPDF.sizeTimeLabel,
                        modelPDF.extension
                    )
                }
            adapter.updateItem(changedIndex, newItem)
            // The results fragment gets its own pre-toggle row of the file, whose id is the starred
            // row's (a row starred here holds this fragment's id), to flip it in its lists.
            findResultsFragment()!!.onStar(FileScanActivity.filesList.firstOrNull { it.file == modelPDF.file } ?: modelPDF)
        }
    }

    override fun onShare(modelPDF: FileItem) {
        val oldFile = modelPDF.file
        val contentUri: Uri
        try {
            // The authority string must match a FileProvider declared in the manifest;
            // getUriForFile throws IllegalArgumentException for files outside its configured
            // paths, and the catch below logs that.
            contentUri =     FileProvider.getUriForFile(
                requireContext(),
                "com.pdfviewer.pdfreader.eagle.apps.contentProvider",
                oldFile
            )
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            // The MIME type is always application/pdf, whatever the file's extension.
            shareIntent.type = "application/pdf"
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
            requireContext().startActivity(shareIntent)
        } catch (e: Exception) {
            Log.i("ALogs", "shareFile: ${e.message}")
        }
    }

    override fun onAddToHome(modelPDF: FileItem) {
        // Pinned shortcuts need API 26 (O); older versions take the legacy shortcut path.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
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

    override fun onDelete(modelPDF: FileItem) {
        // Runs only after the delete dialog reports success. It removes the row, then rebinds
        // every later row so their positions refresh: with 5 rows and index 1 deleted, size
        // becomes 4 and rows 1 to 3 are rebound. The results fragment then drops the file from its
        // own lists.
        val runnableSuccess = {
            val removeIndex = adapter.indexOfItem(modelPDF)
            adapter.items.removeAt(removeIndex)
            val sizeList = adapter.items.size
            adapter.notifyItemRemoved(removeIndex)
            adapter.notifyItemRangeChanged(removeIndex, sizeList - removeIndex)
            if (findResultsFragment() != null) {
                findResultsFragment()!!.removeFromLists(modelPDF)
            }
        }
        (activity as MainActivity).showDeleteDialog(
            requireActivity(),
            arrayListOf(modelPDF),
            runnableSuccess
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).postFragNameAnalytic("search_fragment")
        // Keeps the layout from resizing or panning while the keyboard, opened on the next line,
        // is up.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        binding.etSearch.showKeyboard()
        // The three callbacks are, in order: the options menu for a row, opening a file by path,
        // and the star toggle.
        adapter = SearchListAdapter(
            this,
            { modelPDF, view ->
                PopWindowUtils.popupWindow?.dismiss()
                // The previous popup is dismissed first so at most one menu is open; this fragment
                // is passed both as the host and as the action listener.
                PopWindowUtils.showOptionMenu(this, requireActivity(), view, this, modelPDF, resources.getString(R.string.delete))
            },
            {path->
                hideKeyboard(requireActivity(), binding.etSearch)
                val selectedPdfFile = File(path)
                // Missing or zero-length files are reported as corrupted instead of opened.
                if (selectedPdfFile.exists() && (selectedPdfFile.length().toInt() > 0)) {
                    try {
                        // Only the exact extensions pdf and PDF go to MuPDFActivity; any other
                        // extension, including Pdf, opens in DocViewActivity.
                        val intent: Intent? =
                            if ((File(path).extension == "PDF") ||
                                (File(path).extension == "pdf")
                            ) {
                                Intent(
                                    requireActivity(),
                                    MuPDFActivity::class.java
                                )
                            } else Intent(requireActivity(), DocViewActivity::class.java)
                        intent?.action = Intent.ACTION_VIEW
                        val uri = Uri.fromFile(
                            File(path)
                        )
                        intent?.data = uri
                        // Tags the launch source; for example, report.pdf gives
                        // pdf_open_from_app_list.
                        intent?.putExtra(
                            "openFrom",
                            File(path).extension + "_open_from_app_list"
                        )
                        startActivity(
                            intent,
                            ActivityOptions.makeSceneTransitionAnimation(requireActivity()).toBundle()
                        )
                    } catch (e: Exception) {
                        // Launch failures are only logged; the user sees no message.
                        Log.i("SHALogs", "onViewCreated: ${e.message}")
                    }
                } else {
                    Toast.makeText(
                        requireContext(), resources.getString(R.string.corruptedPdf),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            },
            {
                onStar(it)
            })
        binding.recyclerView.adapter = adapter
        // When the box is blank at creation, the placeholder shows before any typing.
        if(binding.etSearch.text.toString().trim().isEmpty()){
            showPlaceholder()
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Every edit reruns the filter over the shared list; an empty box also hides the clear
            // button and shows the placeholder.
            override fun afterTextChanged(s: Editable) {
                searchQuery = s.toString()
                filterTextChanged(s.toString())
                if (s.isNotEmpty()) {
                    binding.ivClear.visibility = View.VISIBLE
                } else {
                    binding.ivClear.visibility = View.GONE
                    showPlaceholder()
                }
            }
        })

        setupClickListeners()
        setupRecyclerView()
    }
    fun showPlaceholder() {
        binding.placeHolder.visibility = View.VISIBLE
        binding.tvPlace.text = getString(R.string.searchPdfFiles)
        binding.tvDesc.visibility = View.GONE
    }
    private fun setupClickListeners() {
        // Setting empty text fires afterTextChanged, which empties the results and shows the
        // placeholder.
        binding.ivClear.setOnClickListener(DebouncedClickListener(400L) {
            binding.etSearch.setText("")
        })
        binding.ivBack.setOnClickListener(DebouncedClickListener(400L) {
            (requireActivity() as MainActivity).postAnalytic("search_fragment_closed")
            // The close event is logged before popping back.
            findNavController().navigateUp()
        })
    }

    private fun setupRecyclerView() {
        // Attaches a default-styled fast scroller, then passes it together with the list to
        // WindowInsetsPadding as the insets listener.
        val builder = FastScrollerBuilder(binding.recyclerView)
        builder.useDefaultStyle()
        val source = builder.build()
        binding.recyclerView.setOnApplyWindowInsetsListener(
            WindowInsetsPadding(binding.recyclerView, source)
        )
    }

    private fun filterTextChanged(name: String) {
        // A thrown exception leaves the previous results in the adapter.
        try {
            // Case-insensitive substring match on the file name under the default locale. A blank
            // or whitespace-only query matches nothing, while a query with surrounding spaces
            // keeps them, so " rep" misses report.pdf but matches my rep.pdf.
            val filterList = FileScanActivity.filesList.filter { it.file.name.lowercase(Locale.getDefault()).contains(name.lowercase(Locale.getDefault())) && name.trim().isNotEmpty() }
            adapter.setItems(ArrayList(filterList))
        } catch (ex: Exception) {
            // filtering errors are ignored
        }
    }
}
