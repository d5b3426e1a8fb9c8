package com.alvoTia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.adapters.SelectedPdfAdapter
import app.docview.FileScanActivity
import app.files.FileSearchWatcher
import app.files.MergeToolbarClickListener
import com.alvoTia.activities.MainActivity
import com.alvoTia.utils.MyLinearLayoutManager
import com.pdfviewer.pdfreader.eagle.apps.databinding.FragmentSelectedPdfForMergeBinding
import java.io.File

/**
 * Picks the PDFs to merge from the scanned PDF list, with a search over their names. The files
 * handed in under "mergeList" start selected; merging needs at least two.
 */
class SelectedPDFForMergeFragment : Fragment() {
    lateinit var binding: FragmentSelectedPdfForMergeBinding

    lateinit var adapter: SelectedPdfAdapter

    @JvmField
    val mergeList = ArrayList<File>()

    @JvmField
    val availablePdfFiles = ArrayList<File>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectedPdfForMergeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).postFragNameAnalytic("selected_pdf_merge_fragment")

        (arguments?.getSerializable("mergeList"))?.let {
            // The argument replaces the list, so choices from an earlier view are not added to.
            mergeList.clear()
            // The cast assumes an ArrayList<File>. Any other Serializable throws
            // ClassCastException here.
            @Suppress("UNCHECKED_CAST")
            mergeList.addAll(it as ArrayList<File>)
            // Read once, so a recreated view keeps the current choice.
            arguments?.remove("mergeList")
        }

        // Only ".pdf" files can be merged, as in MainFragment.openMerge.
        availablePdfFiles.clear()
        // Rebuilt on each view creation from the current scan. The match is case-sensitive, so
        // "a.PDF" is left out.
        FileScanActivity.pdfList.forEach {
            if (it.file.extension == "pdf") availablePdfFiles.add(it.file)
        }

        adapter = SelectedPdfAdapter(this)
        // Preselected files are copied as they are. Files missing from the scanned list stay
        // selected even though no row shows them.
        adapter.selectedFiles.addAll(mergeList)
        adapter.updateList(availablePdfFiles)
        binding.recyclerView.layoutManager = MyLinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // With fewer than two preselected files, merging starts disabled.
        updateBottomBar(mergeList.size >= 2)

        // The second argument tells MergeToolbarClickListener which control was tapped: 0 search,
        // 1 back, 2 cancel, 3 merge, 4 clear.
        binding.ivSearch.setOnClickListener(MergeToolbarClickListener(this, 0))
        binding.ivBack.setOnClickListener(MergeToolbarClickListener(this, 1))
        binding.tvCancel.setOnClickListener(MergeToolbarClickListener(this, 2))
        binding.tvMerge.setOnClickListener(MergeToolbarClickListener(this, 3))
        binding.ivClear.setOnClickListener(MergeToolbarClickListener(this, 4))
        binding.etSearch.addTextChangedListener(FileSearchWatcher(this))
    }

    // The merge button works only with enough files chosen.
    fun updateBottomBar(enabled: Boolean) {
        binding.tvMerge.isEnabled = enabled
        // Half alpha marks the disabled state.
        binding.tvMerge.alpha = if (enabled) 1f else 0.5f
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
