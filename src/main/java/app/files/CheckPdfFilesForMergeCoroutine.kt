/*
 * Checks the PDFs selected for merging and, when at least two are usable, merges them into a file
 * in the documents folder. The loop opens each selected file with MuPDFCore on the caller's
 * dispatcher. Readable files without a password go straight into files, and protected ones get a
 * password dialog on the main thread. After each file the worker polls the fragment's merging and
 * resultReady flags every 50 ms, so the dialog's buttons decide whether the loop goes on or the
 * whole call ends. After the loop, the count of accepted files picks between resetting the merge
 * list and calling mergePdfs, and each outcome is reported through the shared progress dialog and
 * a toast.
 */
package app.files

import android.app.AlertDialog
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import app.pdf.data.PathAndPassword
import app.databinding.PasswordDialogBinding
import app.pdf.util.DebouncedClickListener
import app.pdf.util.ProgressHolderSplit
import app.pdf.util.getDocumentsFolder
import app.pdf.util.AppUtils.hasPendingFile
import app.pdf.util.scanFile
import app.pdf.util.setPendingText
import com.artifex.mupdfdemo.MuPDFCore
import com.alvoTia.activities.MainActivity
import com.alvoTia.ui.NextMergeFragment
import com.pdfviewer.pdfreader.eagle.apps.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * files receives one path and password pair per accepted document, while the loop itself reads
 * selectedFiles. progress is an IntRef, so the count of examined files stays visible to the
 * caller.
 */
suspend fun NextMergeFragment.checkPdfFilesForMerge(files : MutableList<PathAndPassword> , progress : Ref.IntRef, outputFileName: String){
    for (file in selectedFiles) {
        // the placeholder entry of the merge list is not a real file
        if (file.absolutePath == "/Add Document") continue
        // A file MuPDFCore cannot open is skipped quietly: it is not added, gets no progress
        // update and does not wait on the flags.
        val muDocCur = try {
            MuPDFCore(requireContext(), file.absolutePath)
        }
        catch (e: Exception) {
            continue
        }
        // Accepted directly: at least one page and no password. currentIndex adds up page counts,
        // so files of 3 and 5 pages raise it by 8. The core is released because mergePdfs only
        // gets the path.
        if (muDocCur.countPages() > 0 && !muDocCur.needsPassword()) {
            files.add(PathAndPassword(file.absolutePath,null))
            merging=true
            currentIndex+= muDocCur.countPages()
            muDocCur.onDestroy()
        } else {
            // Clearing merging before the main-thread work makes the wait loop below block until
            // one of the branches sets it again.
            merging=false
            withContext(Dispatchers.Main) {
                // A zero-page document is dropped as corrupted. hasMerged later picks the
                // corrupted-files message, and merging lets the loop move on without adding
                // anything.
                if (muDocCur.countPages() == 0) {
                    merging = true
                    hasMerged = true
                    muDocCur.onDestroy()
                } else if(muDocCur.needsPassword()) {
                    // The page count is added before the password is known, so it stays counted
                    // even if the user cancels.
                    currentIndex+= muDocCur.countPages()
                    merging=false
                    // The progress dialog is hidden while the password dialog is up, and it is
                    // shown again only when a password comes back.
                    ProgressHolderSplit.progressDialog?.hide()
                    // This callback is handed to the cancel and unlock actions. A password appends
                    // the file with that password and releases the wait loop. The cancel marker
                    // ends the whole run. muDocCur is destroyed in both cases.
                    val onPasswordResult: (String) -> Unit = { password ->
                        // "breakMyLoop" means the user cancelled the password dialog
                        if (password == "breakMyLoop") {
                            // resultReady makes the wait loop return from the function, which
                            // abandons the remaining files and the merge.
                            resultReady = true
                        } else {
                            val activity = requireActivity()
                            try {
                                // The activity check and the swallowed IllegalArgumentException
                                // avoid showing a dialog whose window is no longer attached.
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    ProgressHolderSplit.progressDialog?.show()
                                }
                            } catch (e: IllegalArgumentException) {
                            }
                            files.add(PathAndPassword(file.absolutePath, password))
                            merging = true
                        }
                        muDocCur.onDestroy()
                    }
                    val binding = PasswordDialogBinding.inflate(layoutInflater)
                    val builder =
                        AlertDialog.Builder(requireContext(), R.style.CustomAlertDialog)
                            .setView(binding.root)
                    // Because the dialog is not cancelable, back or outside taps cannot close it,
                    // so only its buttons produce a result.
                    builder.setCancelable(false)
                    binding.tvMessage.text =  getString(R.string.enterPasswordToMergeThisFile,  file.name)
                    binding.etPassword.inputType = 0x00000080
                    // PasswordTransformationMethod masks the typed characters. The eye icon's
                    // PasswordVisibilityToggle action works on the same binding.
                    binding.etPassword.transformationMethod = PasswordTransformationMethod()
                    val dialog = builder.create()
                    // Each of the three buttons is wrapped in a DebouncedClickListener with a 400
                    // ms interval.
                    binding.ivEye.setOnClickListener(
                        DebouncedClickListener(
                            400L,
                            PasswordVisibilityToggle(this@checkPdfFilesForMerge, binding)
                        )
                    )

                    binding.tvCancel.setOnClickListener(
                        DebouncedClickListener(
                            400L,
                            DismissProgressAction(this@checkPdfFilesForMerge, dialog, onPasswordResult),
                        )
                    )

                    binding.tvUnlock.setOnClickListener(
                        DebouncedClickListener(
                            400L,
                            PasswordSubmitAction(binding, muDocCur, dialog, onPasswordResult, this@checkPdfFilesForMerge)
                        )
                    )
                    dialog.show()
                }else{
                    currentIndex+= muDocCur.countPages()
                    muDocCur.onDestroy()
                    merging = true
                }
            }
        }

        withContext(Dispatchers.Main){
            // The percentage uses progress before it is incremented, with integer division over
            // the adapter's list size. With progress 2 and 5 entries, 2*100/5 shows 40 %.
            val message = "${getString(R.string.analysingPDFFiles)} ${progress.element * 100 / adapterMerger.files.size} %"
            try {
                ProgressHolderSplit.progressDialog?.setMessage(message)
            } catch (e: IllegalArgumentException) {
            }
        }
        // Only files that opened reach this point, so skipped files do not advance progress.
        progress.element++
        // wait until the file is accepted or the password dialog is cancelled
        while (true) {
            // merging set by any accepting branch or a password sends the loop on to the next
            // file.
            if(merging) {
                break
            }
            else if(resultReady) {
                // The flag is reset so a later run does not end at once. The return skips the
                // merge, leaving the progress dialog hidden.
                resultReady=false
                return
            }
            // the pause lets this worker see the flags that the dialog sets on the main thread
            delay(50)
        }
    }

    // With zero or one accepted file there is nothing to merge, so the dialog is dismissed and the
    // list is rebuilt.
    if (files.size<2) {
        withContext(Dispatchers.Main) {
            val activity = requireActivity()
            try {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    ProgressHolderSplit.progressDialog?.dismiss()
                }
            } catch (e: IllegalArgumentException) {
            }
            // hasMerged is set in this function only by zero-page files.
            val message = if (hasMerged) {
                getString(R.string.someCorruptedFileAreRemoved)
            } else {
                getString(R.string.minimumTwoPDFRequiredToMerge)
            }
            val context = requireContext()
            // From Android S a plain toast is used. Below it, a custom layout is set as the toast
            // view, an API deprecated on newer versions.
            if (SDK_INT >= Build.VERSION_CODES.S) {
                Toast.makeText(
                    context,
                    message,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val toast: Toast = Toast.makeText(
                    context,
                    "",
                    Toast.LENGTH_LONG
                )

                val inflater = LayoutInflater.from(context)
                // toast.view may be null, and then the layout is inflated with a null parent.
                val customLayout = toast.view?.parent.let { parent ->
                    (inflater.inflate(
                        R.layout.view_custom_toast,
                        parent as? ViewGroup
                    ))
                }
                toast.view = customLayout
                customLayout.findViewById<TextView>(R.id.toastText).text = message
                toast.show()
            }
            // When one file survived, the list is cleared and that file is re-added, so only
            // usable documents remain. Both branches then append the "Add Document" placeholder.
            if(files.isNotEmpty()){
                with(adapterMerger){
                    try {
                        this.files.clear()
                        fragment.selectedFiles.clear()
                        notifyDataSetChanged()
                    } catch (e: Exception) {
                    }
                }
                adapterMerger.addFile(File(files[0].path))
            }else{
                with(adapterMerger){
                    try {
                        this.files.clear()
                        fragment.selectedFiles.clear()
                        notifyDataSetChanged()
                    } catch (e: Exception) {
                    }
                }
            }
            adapterMerger.addFile(File("Add Document"))
        }
    } else {
        // If building the output path throws, File("") acts as a marker that the branch below
        // treats as "file not created".
        val outputFile = try {
            File(getDocumentsFolder(), outputFileName)
        }
        catch (e : Exception){
            File("")
        }
        try {
            if (outputFile != File("")) {
                val path = outputFile.absolutePath
                // mergePdfs runs on the caller's dispatcher with the collected pairs, and its
                // boolean result decides which branch reports back.
                val mergeTask = mergePdfs(files, path)

                if (mergeTask) {
                    // Both lists are cleared only after a successful merge, so a failed merge
                    // keeps the selection.
                    files.clear()
                    selectedFiles.clear()

                    withContext(Dispatchers.Main) {

                        (requireActivity() as MainActivity).postAnalytic(
                            "pdf_merged"
                        )
                        // hasPendingFile is set both before and after setPendingText and scanFile
                        // record the new output path.
                        hasPendingFile = true
                        setPendingText(path)
                        scanFile(requireActivity(), outputFile)
                        hasPendingFile = true
                        val activity = requireActivity()
                        try {
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                ProgressHolderSplit.progressDialog?.dismiss()
                            }
                        } catch (e: IllegalArgumentException) {
                        }
                        val message =  getString(R.string.pdfSuccessfullyMerge)
                        val context = requireContext()
                        if (SDK_INT >= Build.VERSION_CODES.S) {
                            Toast.makeText(
                                context,
                                message,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            val toast: Toast = Toast.makeText(
                                context,
                                "",
                                Toast.LENGTH_LONG
                            )
                            val inflater = LayoutInflater.from(context)
                            val customLayout = toast.view?.parent.let { parent ->
                                (inflater.inflate(
                                    R.layout.view_custom_toast,
                                    parent as? ViewGroup
                                ))
                            }
                            toast.view = customLayout
                            customLayout.findViewById<TextView>(R.id.toastText).text = message
                            toast.show()
                        }
                        // The fragment closes only after the success toast has been shown.
                        closeFragment()
                    }
                }
                else {
                    // A false result from mergePdfs dismisses the dialog and closes the fragment
                    // without a message.
                    withContext(Dispatchers.Main) {
                        val activity = requireActivity()
                        try {
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                ProgressHolderSplit.progressDialog?.dismiss()
                            }
                        } catch (e: IllegalArgumentException) {
                        }
                        closeFragment()
                    }
                }
            }else {
                (requireActivity() as MainActivity).postAnalytic(
                    "pdf_not_merged"
                )
                val message =  getString(R.string.fileNotCreated)
                val context = requireContext()
                if (SDK_INT >= Build.VERSION_CODES.S) {
                    Toast.makeText(
                        context,
                        message,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val toast: Toast = Toast.makeText(
                        context,
                        "",
                        Toast.LENGTH_LONG
                    )
                    val inflater = LayoutInflater.from(context)
                    val customLayout = toast.view?.parent.let { parent ->
                        (inflater.inflate(
                            R.layout.view_custom_toast,
                            parent as? ViewGroup
                        ))
                    }
                    toast.view = customLayout
                    customLayout.findViewById<TextView>(R.id.toastText).text = message
                    toast.show()
                }
            }
        } catch (e: Throwable) {
            // Catching Throwable also covers OutOfMemoryError, and any partly written output file
            // is deleted first.
            if(outputFile.exists()) outputFile.delete()
            withContext(Dispatchers.Main) {
                if (isAdded) {
                    (requireActivity() as MainActivity).postAnalytic(
                        "pdf_not_merged"
                    )
                    val activity = requireActivity()
                    try {
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            ProgressHolderSplit.progressDialog?.dismiss()
                        }
                    } catch (e: IllegalArgumentException) {
                    }
                }
                if (!isAdded) return@withContext
                // The message is chosen from the fragment's mergeError field, not from the caught
                // Throwable e.
                val message = if (mergeError != null && mergeError is OutOfMemoryError) {
                    getString(R.string.outOfMemory)
                } else {
                    getString(R.string.ErrorDuringMerge)
                }
                // The activity itself serves as the toast context in this branch.
                val context = requireActivity()
                if (SDK_INT >= Build.VERSION_CODES.S) {
                    Toast.makeText(
                        context,
                        message,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val toast: Toast = Toast.makeText(
                        context,
                        "",
                        Toast.LENGTH_LONG
                    )
                    val inflater = LayoutInflater.from(context)
                    val customLayout = toast.view?.parent.let { parent ->
                        (inflater.inflate(
                            R.layout.view_custom_toast,
                            parent as? ViewGroup
                        ))
                    }
                    toast.view = customLayout
                    customLayout.findViewById<TextView>(R.id.toastText).text = message
                    toast.show()
                }
                closeFragment()
            }
        }
    }
}
