/*
 * Shows the soft keyboard for an EditText, either at once or after a 200 ms delay on the main
 * thread.
 */
package app.pdf.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

// Mode 0 schedules mode 1 after a short delay; mode 1 focuses the field and shows the keyboard
class KeyboardShowRunnable(val editText: EditText, val mode: Int) : Runnable
{
    override fun run()
    {
        when (mode)
        {
            0 ->
            {
                // A new Handler on the main looper is created on each run, so mode 0 may run on
                // any thread while the delayed mode 1 work always runs on the main thread, where
                // views may be touched.
                Handler(Looper.getMainLooper())
                    .postDelayed(
                        KeyboardShowRunnable(this.editText, 1), 200
                    )
            }

            else ->
            {
                // Any mode other than 0 lands here. showSoftInput acts on the view that holds
                // input focus, so focus is requested first.
                this.editText.requestFocus()
                (this.editText.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager)
                    .showSoftInput(
                        this.editText,
                        InputMethodManager.SHOW_IMPLICIT
                    )
            }
        }
    }
}
