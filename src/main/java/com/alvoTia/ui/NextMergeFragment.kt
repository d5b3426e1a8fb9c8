/*
 * Shows a list of chosen PDF files, lets the user reorder them by dragging, and merges them into
 * one output file. onViewCreated copies the file list from the fragment arguments, appends a
 * placeholder entry, and connects a RecyclerView adapter with an ItemTouchHelper that the adapter
 * drives through startDrag. mergePdfs appends every page of each source, in list order, to a new
 * PDF at the destination path, and posts a progress update on the Main dispatcher before the loop
 * and before each file. On failure it records the throwable, deletes the partial output, clears
 * both lists and shows an error toast. onResume closes the screen whenever the list is empty.
 */
package com.alvoTia.ui

import app.adapters.MergeListAdapter
import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.ReaderProperties
import com.itextpdf.kernel.utils.PdfMerger
import com.alvoTia.activities.MainActivity
import com.alvoTia.utils.MyLinearLayoutManager
import com.pdfviewer.pdfreader.eagle.apps.R
import app.pdf.data.PathAndPassword
import app.files.MergeDialogClickListener
import app.files.MergeProgressUpdate
import app.files.mergeErrorToast
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.withContext
import listeners.MergeTouchHelper
import tasks.LanguagesBinding
import app.pdf.util.ItemTouchCallback

class NextMergeFragment : Fragment(), MergeTouchHelper {
    lateinit var binding: LanguagesBinding
    @JvmField
    var resultReady = false
    @JvmField
    var dialog: AlertDialog? = null

    @JvmField
    val selectedFiles = ArrayList<File>()

    @JvmField
    var currentIndex = 1
    @JvmField
    var merging = false
    @JvmField
    var hasMerged = false

    private lateinit var itemTouchHelper: ItemTouchHelper
    /**
     * Set only by the failure path of mergePdfs to the throwable that stopped the merge.
     */
    var mergeError: Throwable? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding3 = LanguagesBinding.inflate(layoutInflater, null, false)
        binding = binding3
        return binding3.root
    }

    override fun onResume() {
        super.onResume()
        // The list is empty, for example after a failed merge cleared it, so there is nothing to
        // merge and the screen is popped.
        if (selectedFiles.isEmpty()) {
            closeFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (requireActivity() as MainActivity).postFragNameAnalytic("pdf_merge_fragment")

        (arguments?.getSerializable("selectedList"))?.let {
            // Clearing first keeps a repeated copy from doubling the files and the placeholder.
            selectedFiles.clear()
            selectedFiles.addAll(it as ArrayList<File>)
            // Placeholder entry for the "add document" item at the end of the list
            selectedFiles.add(File("Add Document"))
            // Once the argument is removed, a later onViewCreated keeps the current, possibly
            // reordered list instead of loading it again.
            arguments?.remove("selectedList")
        }

        // One is subtracted for the placeholder: three chosen files give a list of size 4 and a
        // count of 3.
        binding.tvTitle.text = getString(R.string._1_s_files_selected, (selectedFiles.size - 1).toString())

        adapterMerger = MergeListAdapter(this, selectedFiles,this, requireActivity())

        val itemTouchHelperCallback = ItemTouchCallback(adapterMerger)
        itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)

        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        val linearLayoutManager = MyLinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapterMerger

        // All three buttons use one listener type, told apart by the integer passed to it.
        binding.ivBack.setOnClickListener(MergeDialogClickListener(this, 0))
        binding.tvCancel.setOnClickListener(MergeDialogClickListener(this, 1))
        binding.tvMerge.setOnClickListener(MergeDialogClickListener(this, 2))

    }

    fun closeFragment() {
        (requireActivity() as MainActivity).postAnalytic("closing_merge_frag")

        dialog?.run {
            if (isShowing) dismiss()
        }
        // Pops only while this fragment is the current destination, so a repeated call does not
        // pop another screen.
        if (findNavController().currentDestination?.id == R.id.nextMergeFragment)
            findNavController().popBackStack()
    }

    lateinit var adapterMerger: MergeListAdapter

    // The progress text is the compiled lambda MergeProgressUpdate, which reads the count from the
    // shared Ref.
    suspend fun mergePdfs(selectedItems: MutableList<PathAndPassword>, destFilePath: String): Boolean {
        // This is the one-based position of the file being merged, shared with every progress
        // update. With three files the updates see 1, then 1, 2 and 3, and the value ends at 4.
        val index = Ref.IntRef()
        index.element = 1
        withContext(Main, MergeProgressUpdate(this, index, selectedItems, null) as suspend CoroutineScope.() -> Unit)
        // Declared outside runCatching so the failure path can close whatever was already opened.
        var pdf: PdfDocument? = null
        var merger: PdfMerger? = null

        return runCatching {
            pdf = PdfDocument(PdfWriter(destFilePath))
            merger = PdfMerger(pdf)
            var runnable =""
            for (file in selectedItems) {
                runnable = File(file.path).name
                withContext(Main, MergeProgressUpdate(this@NextMergeFragment, index, selectedItems, null) as suspend CoroutineScope.() -> Unit)
                val readerProperties =
                    ReaderProperties().setPassword(file.password?.toByteArray(Charsets.UTF_8))
                val pdfReader = PdfReader(
                    file.path,
                    readerProperties
                )
                PdfDocument(pdfReader).apply {
                    // Pages 1 through numberOfPages, that is every page, are appended, so the
                    // output follows the order of the list.
                    merger!!.merge(this, 1, numberOfPages)
                    close()
                    index.element++
                }
            }
            merger?.close()
            // Closing the output document finishes writing the file at destFilePath.
            pdf!!.close()
            Log.i("ThrowablePDFMerge", "runCatching: ")
            true
        }.getOrElse {throwable ->
            mergeError = throwable
            Log.i("NextMergeFragment", "second: ")
            Log.i("ThrowablePDFMerge", "getOrElse: "+throwable.message)
            // Deletes the partly written output so a failed merge leaves no truncated file behind.
            if (File(destFilePath).exists()) {
                File(destFilePath).delete()
            }
            selectedItems.clear()
            // With selectedFiles empty, the next onResume closes this screen.
            selectedFiles.clear()
            pdf?.close()
            merger?.close()
            Log.i("ThrowablePDFMerge", "mergePdfs: ${throwable is OutOfMemoryError}")

            // The toast is shown on the Main dispatcher, because this block may be running on
            // another one.
            withContext(Main){
                mergeErrorToast(throwable)
            }
            false
        }

    }

    override fun startDrag(holder: RecyclerView.ViewHolder) {
        try {
            // A drag request that arrives before onViewCreated creates the helper is ignored.
            if (::itemTouchHelper.isInitialized){
                itemTouchHelper.startDrag(holder)
            }
        } catch (e: UninitializedPropertyAccessException) {
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
