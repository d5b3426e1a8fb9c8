/*
 * Runs the split-PDF flow for the hosting MainActivity. makeSplittingDialog lets the user pick
 * either a page range with a two-thumb seek bar or a comma-separated list of page numbers, and
 * checks that input against totalPages. A valid choice is passed to showRenameDialog, which asks
 * for an output name and starts splitPdf on an IO coroutine. splitPdf shows an animated progress
 * dialog on the main thread, copies the chosen pages into a new PDF with iText, and reports the
 * output path through the callback passed down from makeSplittingDialog. On failure it deletes the
 * partial file and shows a toast instead of calling the callback.
 */
package app.pdf.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.ReaderProperties
import com.alvoTia.activities.MainActivity
import com.alvoTia.seekbar.DoubleValueSeekBarView
import com.pdfviewer.pdfreader.eagle.apps.R
import databinding.CustomProgressbarBinding
import app.pdf.databinding.RenameDialogBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import seekbar.RangeSeekBarViewChangeListener
import java.io.File

/**
 * Holds only the ZERO constant and no per-call state, so each flow keeps its state in the views
 * and lambdas created by the method that shows the dialog.
 */
object SplitDialogs {

    /**
     * splitPdf compares pagesList.size against this value, so a list size above zero marks a split
     * by listed page numbers.
     */
    const val ZERO = 0

    /**
     * startPage and endPage are numeric strings for range mode, used only when pagesList is empty.
     * callBack is passed on to splitPdf and is never called if the user cancels here.
     */
    fun showRenameDialog(
        context: Context,
        startPage: String,
        endPage: String?,
        pagesList: ArrayList<Int>,
        fromPath: String?,
        password: String?,
        callBack: (Boolean, String?) -> Unit
    ) {

        // The cast requires a MainActivity and throws ClassCastException for any other Context.
        val factory = (context as MainActivity).layoutInflater
        val tempBinding = RenameDialogBinding.inflate(factory)
        val alertDialog =
            AlertDialog.Builder(context, R.style.CustomAlertDialog).setView(tempBinding.root)
        val materialAlertDialog = alertDialog.create()
        // The dialog cannot be dismissed by back press or an outside touch, so only Cancel or a
        // valid Done closes it.
        materialAlertDialog.setCancelable(false)

        tempBinding.etRename.showKeyboard()
        tempBinding.tvTitle.text = context.getString(R.string.nameSplitFile)
        tempBinding.tvRename.text = context.getString(R.string.done)
        // Cancel only hides the keyboard and closes the dialog, so callBack is never invoked for
        // this path.
        tempBinding.tvCancel.setOnClickListener(DebouncedClickListener(400L, {
            hideKeyboard(context, tempBinding.etRename)
            materialAlertDialog?.dismiss()
        }))

        tempBinding.tvRename.setOnClickListener(
            DebouncedClickListener(
                400L,
                {
                    // Only a fully empty field counts as missing. A name of spaces alone is not
                    // caught here and goes on to the pattern check below.
                    if (tempBinding.etRename?.text.toString().isEmpty()) {
                        // From Android 12 (API S) a plain text toast is used. Older versions
                        // inflate view_custom_toast and put the message into its toastText view,
                        // which requires context to be an Activity.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            Toast.makeText(
                                context,
                                context.getString(R.string.pleaseType),
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            val msg = context.getString(R.string.pleaseType)
                            val toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
                            val inflater = LayoutInflater.from((context as Activity?))
                            toast.view =
                                inflater.inflate(
                                    R.layout.view_custom_toast,
                                    toast.view?.parent as ViewGroup?
                                )
                            val toasttextview =
                                toast.view?.findViewById<View>(R.id.toastText) as TextView
                            toasttextview.text = msg
                            toast.show()
                        }
                    } else if (tempBinding.etRename?.text.toString()
                            .matches("[0-9a-zA-Z \\s]+".toRegex())
                    ) {
                        // The name dialog is closed before the work starts, so only the progress
                        // dialog from splitPdf stays on screen.
                        hideKeyboard(context, tempBinding.etRename)
                        materialAlertDialog!!.dismiss()
                        // The scope is created here and not tied to any lifecycle, and its handler
                        // ignores uncaught exceptions. splitPdf itself switches to the main thread
                        // for all of its UI work.
                        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, _ -> }) {
                            try {
                                // The name is read from the field after dismissal, and ".pdf" is
                                // appended, so "Chapter 1" becomes "Chapter 1.pdf".
                                splitPdf(
                                    context,
                                    startPage,
                                    endPage,
                                    pagesList,
                                    fromPath,
                                    password,
                                    "${tempBinding.etRename?.text.toString()}.pdf",
                                    callBack
                                )
                            } catch (_: Exception) {
                                // The message text is fixed here, and the pre-S branch below again
                                // needs context to be an Activity.
                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    Toast.makeText(
                                        context,
                                        "Info not saved into same directory",
                                        Toast.LENGTH_LONG
                                    ).show()
                                } else {
                                    val msg = "Info not saved into same directory"
                                    val toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
                                    val inflater = LayoutInflater.from((context as Activity?))
                                    toast.view =
                                        inflater.inflate(
                                            R.layout.view_custom_toast,
                                            toast.view?.parent as ViewGroup?
                                        )
                                    val toasttextview =
                                        toast.view?.findViewById<View>(R.id.toastText) as TextView
                                    toasttextview.text = msg
                                    toast.show()
                                }
                            }
                        }
                    } else {
                        // Reached for non-empty names that contain characters outside the allowed
                        // pattern.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            Toast.makeText(
                                context,
                                context.getString(R.string.couldNotUseSpecialCharacter),
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            // The pre-S branch builds the same custom toast layout as the
                            // empty-name case.
                            val msg =
                                context.getString(R.string.couldNotUseSpecialCharacter)
                            val toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
                            val inflater = LayoutInflater.from((context as Activity?))
                            toast.view =
                                inflater.inflate(
                                    R.layout.view_custom_toast,
                                    toast.view?.parent as ViewGroup?
                                )
                            val toasttextview =
                                toast.view?.findViewById<View>(R.id.toastText) as TextView
                            toasttextview.text = msg
                            toast.show()
                        }
                    }
                }))
        // The dialog is shown only after both listeners are attached.
        materialAlertDialog.show()
    }

    /**
     * Runs the file work on the caller's dispatcher (IO when started from showRenameDialog) and
     * switches to Dispatchers.Main for each UI step. context must be a MainActivity because of the
     * lifecycleScope cast below.
     */
    @JvmStatic
    suspend fun splitPdf(
        context: Activity,
        startPage: String,
        endPage: String?,
        pagesList: ArrayList<Int>,
        fromPath: String?,
        password: String?,
        nameSpentFile: String,
        _callBack: (Boolean, String?) -> Unit
    ) {

        // Show progress bar on the main thread
        val alertdialog = withContext(context = Dispatchers.Main) {
            // The progress dialog is built and shown on the main thread, and it cannot be
            // cancelled by the user.
            val factory = (context).layoutInflater
            val customBinding = CustomProgressbarBinding.inflate(factory)
            val alertdialog =
                AlertDialog.Builder(context, R.style.CustomAlertDialog)
                    .setView(customBinding.root).create()
            alertdialog.setCancelable(false)
            alertdialog.show()
            (context as MainActivity).lifecycleScope.launch {
                while (alertdialog.isShowing) {
                    withContext(context = Dispatchers.Main) {
                        customBinding.customprogressbar.apply { progress++ }
                    }
                    delay(timeMillis = 30)
                }
            }
            // The dialog is returned from withContext so the file-work code below can dismiss it
            // on either success or failure.
            alertdialog
        }

        // Declared outside runCatching so onFailure can delete whatever file was already created
        // at this path.
        var path: String? = null

        // Any throwable from this block goes to onFailure. That includes a wrong password, an
        // unreadable source, page numbers outside the document, or startPage/endPage that are not
        // numbers.
        runCatching {
            val callBack = _callBack

            // The output goes into getDocumentsFolder() under the name built in showRenameDialog.
            path = File(getDocumentsFolder(), nameSpentFile).absolutePath
            // Kotlin's toByteArray encodes the password as UTF-8. A null password gives a null
            // byte array.
            val rp =
                ReaderProperties().setPassword(password?.toByteArray())
            val pdfReader = PdfReader(fromPath, rp)
            val pdfDocument = PdfDocument(pdfReader)
            // The writer's document is the destination, and the reader's document is only read
            // from.
            val document =
                PdfDocument(PdfWriter(path))
            // The destination's outline tree is set up before any pages are copied into it.
            document.initializeOutlines()
            // In list mode pages are copied in the order given, using 1-based numbers, so "3,1"
            // produces a file with page 3 followed by page 1.
            if (pagesList.isNotEmpty()) {
                pdfDocument.copyPagesTo(pagesList, document)
            } else {
                // In range mode both ends are included, so start "2" and end "5" copy pages 2, 3,
                // 4 and 5. endPage must not be null here.
                pdfDocument.copyPagesTo(startPage.toInt(), endPage!!.toInt(), document)
            }
            // The destination is closed first, which writes out the new file. The source reader is
            // closed after it.
            document.close()
            pdfDocument.close()
            // Notify on the main thread
            withContext(context = Dispatchers.Main) {
                alertdialog.dismiss()
                // Both branches report success with the same path; list mode only adds a log line.
                if (pagesList.size > ZERO) {
                    Log.i(
                        "BCRScannerTAG",
                        "makeSplittingDialog: " + path
                    )
                    callBack(true, path!!)
                } else {
                    callBack(true, path!!)
                }
            }
        }.onFailure {
            // path is null only if the failure happened before the output path was assigned.
            // Otherwise the partly written file is removed.
            if (path != null) {
                val file =
                    File(path!!)
                file.delete()
            }
            // callBack is not called on failure. In list mode the pageIsInvalid toast below
            // appears twice; in range mode it appears once.
            withContext(context = Dispatchers.Main) {
                alertdialog.dismiss()
                if (pagesList.size > ZERO) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.pageIsInvalid),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                withContext(context = Dispatchers.Main) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.pageIsInvalid),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Entry point of the flow. activity must be a MainActivity, totalPages sets the valid page
     * numbers 1..totalPages, and callBack may be null. The callback fires only after a successful
     * split.
     */
    @SuppressLint("SetTextI18n")
    @JvmStatic
    fun makeSplittingDialog(
        activity: Activity,
        pdfPath: String?,
        totalPages: Int,
        password: String?,
        callBack: ((Boolean, String?) -> Unit)?
    ) {

        val thisContext = activity as MainActivity
        thisContext.postAnalytic("split_dialog_show")

        // A plain Dialog is used with a layout inflated without a parent, so the dialog window
        // supplies its layout params.
        val dialog = Dialog(thisContext, R.style.CustomAlertDialog)
        val factory = (thisContext).layoutInflater
        val customBinding = factory.inflate(R.layout.splitingdialogue, null, false)

        // Looks up a view of the layout and fails with its resource name when it is missing
        fun <T : View> findRequiredView(id: Int): T =
            customBinding.findViewById<T>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + customBinding.resources.getResourceName(id)
                )

        // Each lookup throws NullPointerException naming the missing resource, so a layout without
        // one of these views fails before the dialog is shown.
        val editTextSplit = findRequiredView<EditText>(R.id.editTextSplit)
        val from = findRequiredView<TextView>(R.id.from)
        val headingSplit = findRequiredView<TextView>(R.id.headingSplit)
        val radioGroup = findRequiredView<RadioGroup>(R.id.radioGroup)
        val rangeSeekBar = findRequiredView<DoubleValueSeekBarView>(R.id.rangeSeekBar)
        val rbMultiple = findRequiredView<RadioButton>(R.id.rbMultiple)
        val rbSingle = findRequiredView<RadioButton>(R.id.rbSingle)
        val textView17 = findRequiredView<TextView>(R.id.textView17)
        val to = findRequiredView<TextView>(R.id.to)
        val toHeading = findRequiredView<TextView>(R.id.toHeading)
        val tvCancel = findRequiredView<TextView>(R.id.tvCancel)
        val tvEndPage = findRequiredView<TextView>(R.id.tvEndPage)
        val tvPageNumbers = findRequiredView<TextView>(R.id.tvPageNumbers)
        val tvSplit = findRequiredView<TextView>(R.id.tvSplit)
        val tvStartPage = findRequiredView<TextView>(R.id.tvStartPage)

        // The no-title feature must be requested before setContentView, which is why it comes
        // first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancellable: only Cancel, or a Split that passes validation, closes this dialog.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(customBinding)
        dialog.show()

        // Set up initial UI state
        tvEndPage.text = "$totalPages"
        // The page-number hint starts hidden and shows totalPages, for example "10" for a ten-page
        // file.
        tvPageNumbers.visibility = View.GONE
        tvPageNumbers.text = activity.getString(R.string.enter_page_number_, "$totalPages")

        // Radio button listener to handle single page selection
        rbSingle.setOnClickListener(DebouncedClickListener(400L) {
            tvStartPage.visibility = View.GONE
            tvEndPage.visibility = View.GONE
            tvPageNumbers.visibility = View.VISIBLE
            textView17.visibility = View.GONE
            toHeading.visibility = View.GONE
            editTextSplit.visibility = View.VISIBLE
            to.visibility = View.GONE
            rangeSeekBar.visibility = View.GONE
            headingSplit.text = activity.getString(R.string.enterPageYouWantToSplit)
            rbSingle.setTextColor(ContextCompat.getColor(activity, R.color.textColor))
            rbMultiple.setTextColor(ContextCompat.getColor(activity, R.color.grey_text))
            editTextSplit.showKeyboard()

        })

        // Range seek bar listener to update the start and end page values dynamically
        rangeSeekBar.setOnRangeSeekBarViewChangeListener(object : RangeSeekBarViewChangeListener {
            override fun onRangeStart(
                view: DoubleValueSeekBarView,
                minPosition: Int,
                maxPosition: Int
            ) {
            }

            override fun onRangeChanged(
                view: DoubleValueSeekBarView,
                minPosition: Int,
                maxPosition: Int,
                isDragFromStart: Boolean
            ) {
                textView17.text = minPosition.toString()
                to.text = maxPosition.toString()
            }

        })

        // Initialize range seek bar with the document's page count
        rangeSeekBar.minValue = 1
        rangeSeekBar.minStep = 1
        rangeSeekBar.maxStep = 1
        textView17.text = "1"
        to.text = "$totalPages"
        rangeSeekBar.maxValue = totalPages
        rangeSeekBar.currentMinValue = 1
        rangeSeekBar.currentMaxValue = rangeSeekBar.maxValue

        // Handle multiple page selection
        rbMultiple.setOnClickListener(DebouncedClickListener(400L) {
            hideKeyboard(activity, editTextSplit)
            tvPageNumbers.visibility = View.GONE
            tvStartPage.visibility = View.VISIBLE
            tvEndPage.visibility = View.VISIBLE
            rbMultiple.setTextColor(ContextCompat.getColor(activity, R.color.textColor))
            rbSingle.setTextColor(ContextCompat.getColor(activity, R.color.grey_text))
            textView17.visibility = View.VISIBLE
            toHeading.visibility = View.VISIBLE
            rangeSeekBar.visibility = View.VISIBLE
            editTextSplit.visibility = View.GONE
            to.visibility = View.VISIBLE
            headingSplit.text =
                activity.getString(R.string.do_you_want_to_save_the_applied_changes)
        })

        // Handle input edit text changes
        editTextSplit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The whole text is parsed as one Int. A list such as "2,5", an empty field or a
            // number too large for Int throws NumberFormatException, and the tint is left as it
            // was.
            override fun afterTextChanged(text: Editable?) {
                try {
                    val newText = text.toString().toInt()
                    // With totalPages 10, "12" turns the tint to primaryColor and "7" turns it
                    // gray.
                    if (newText > totalPages) {
                        val colorStateList = ColorStateList.valueOf(
                            ContextCompat.getColor(activity, R.color.primaryColor)
                        )
                        editTextSplit.backgroundTintList = colorStateList
                    } else {
                        val colorStateList = ColorStateList.valueOf(
                            ContextCompat.getColor(activity, R.color.gray)
                        )
                        editTextSplit.backgroundTintList = colorStateList
                    }
                } catch (e: NumberFormatException) {
                }
            }
        })

        // Cancel button functionality
        tvCancel.setOnClickListener(DebouncedClickListener(400L) {
            hideKeyboard(activity, editTextSplit)
            dialog.dismiss()
        })

        // Split button functionality
        tvSplit.setOnClickListener(DebouncedClickListener(400L, {
            // Range mode passes the two label texts and an empty pagesList, which makes splitPdf
            // copy the range.
            if (rbMultiple.isChecked) {
                dialog.dismiss()
                showRenameDialog(
                    context = activity,
                    startPage = textView17.text.toString(),
                    endPage = to.text.toString(),
                    pagesList = arrayListOf(),
                    fromPath = pdfPath,
                    password = password,
                    callBack = { success, path -> callBack?.invoke(success, path) }
                )
            } else if (rbSingle.isChecked) {
                // In single mode the raw field text is checked in three steps: empty, digits and
                // commas only, then anything else.
                val pagesInputString1 = editTextSplit.text.toString()
                if(pagesInputString1.isEmpty()){
                    val enterPageNumber = activity.getString(R.string.enter_page_number)
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        Toast.makeText(activity, enterPageNumber, Toast.LENGTH_SHORT).show()
                    } else {
                        val msg = enterPageNumber
                        val toast = Toast.makeText(activity, "", Toast.LENGTH_LONG)
                        val inflater = LayoutInflater.from(activity)
                        toast.view =
                            inflater.inflate(
                                R.layout.view_custom_toast, toast.view?.parent as? ViewGroup
                            )
                        val toasttextview =
                            toast.view?.findViewById<View>(R.id.toastText) as TextView
                        toasttextview.text = msg
                        toast.show()
                    }
                } else if(pagesInputString1.matches("[0-9,]+".toRegex())){

                    // Set to 1 when any parsed page is outside 1..totalPages, which stops the
                    // rename step.
                    var checkIFFalse = 0
                    // A trailing comma is added so the last number is also closed by a comma:
                    // "2,5" becomes "2,5," and yields the tokens "2" and "5".
                    val inputString = editTextSplit.text.toString() + ","
                    Log.i("SplitPDFTAG","editTextSplit: $inputString")
                    val pagesList: ArrayList<Int> = arrayListOf()
                    try {
                        var singlePage = ""
                        for (element in inputString){
                            Log.i("SplitPDFTAG","makeSplittingDialog: $pagesList")
                            if (element.toString() == ","){
                                Log.i("SplitPDFTAG","if: $singlePage")
                                // An empty token comes from a leading comma, doubled commas, or a
                                // comma typed at the end ("2," becomes "2,,"). Tokens longer than
                                // six digits are rejected, which keeps toInt within Int range.
                                // Either case shows a toast and leaves the dialog open.
                                if (singlePage.length > 6 || singlePage == ""){
                                    val errorMsg = activity.getString(R.string.pageIsInvalid,singlePage)
                                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                        Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show()
                                    } else {
                                        val msg = errorMsg
                                        val toast = Toast.makeText(activity, "", Toast.LENGTH_LONG)
                                        val inflater = LayoutInflater.from(activity)
                                        toast.view =
                                            inflater.inflate(
                                                R.layout.view_custom_toast,
                                                toast.view?.parent as? ViewGroup
                                            )
                                        val toasttextview =
                                            toast.view?.findViewById<View>(R.id.toastText) as TextView
                                        toasttextview.text = msg
                                        toast.show()
                                    }
                                    // Returns from the click handler only, so the dialog stays
                                    // open for the user to correct the input.
                                    return@DebouncedClickListener
                                } else {
                                    // The token holds at most six digits here, so the conversion
                                    // succeeds.
                                    pagesList.add(singlePage.toInt())
                                    singlePage = ""
                                }
                            } else {
                                singlePage += element
                                Log.i("SplitPDFTAG","else: $singlePage")
                            }
                        }

                        // Each page outside 1..totalPages shows its own toast and sets the flag.
                        // With totalPages 10, "3,12,15" shows two toasts. The format argument is
                        // singlePage, which the parse loop has already reset to empty.
                        try {
                            for (num in pagesList){
                                Log.i("SplitPDFLoopTAG","makeSplittingDialog: $num")
                                if (num <= totalPages && num > 0){
                                } else {
                                    val errorMsg = activity.getString(R.string.pageIsInvalid,singlePage)
                                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                        Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show()
                                    } else {
                                        val msg = errorMsg
                                        val toast = Toast.makeText(activity, "", Toast.LENGTH_LONG)
                                        val inflater = LayoutInflater.from(activity)
                                        toast.view =
                                            inflater.inflate(
                                                R.layout.view_custom_toast,
                                                toast.view?.parent as? ViewGroup
                                            )
                                        val toasttextview =
                                            toast.view?.findViewById<View>(R.id.toastText) as TextView
                                        toasttextview.text = msg
                                        toast.show()
                                    }
                                    checkIFFalse = 1
                                    singlePage = ""

                                }

                            }

                        } catch (ne: NumberFormatException){

                        }
                        // Any out-of-range page ends the click here, before the dialog is
                        // dismissed.
                        if (checkIFFalse == 1){
                            return@DebouncedClickListener
                        }
                    } catch (e: Exception){
                    }
                    // Valid input closes this dialog and passes the parsed list. splitPdf uses
                    // that non-empty list and ignores startPage in list mode.
                    dialog.dismiss()
                    hideKeyboard(activity, editTextSplit)
                    showRenameDialog(
                        context = activity,
                        startPage = editTextSplit.text.toString() + ",",
                        endPage = null,
                        pagesList = pagesList,
                        fromPath = pdfPath,
                        password = password,
                        callBack = { success, path -> callBack?.invoke(success, path) }
                    )
                } else {
                    // Reached for any non-empty text that has characters other than digits and
                    // commas.
                    val errorMsg = activity.getString(R.string.onlyNumberAndCommaSupported)
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show()
                    } else {
                        val msg = errorMsg
                        val toast = Toast.makeText(activity, "", Toast.LENGTH_LONG)
                        val inflater = LayoutInflater.from(activity)
                        toast.view =
                            inflater.inflate(
                                R.layout.view_custom_toast,
                                toast.view?.parent as? ViewGroup
                            )
                        val toasttextview =
                            toast.view?.findViewById<View>(R.id.toastText) as TextView
                        toasttextview.text = msg
                        toast.show()
                    }
                }
            }
        }))
    }

}
