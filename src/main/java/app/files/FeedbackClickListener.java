/*
 * Routes every click on the feedback screen through one listener whose action code picks the
 * behaviour. Action 0 goes back. Action 1 checks whether the user marked any issue (check1 to
 * check7 or check9) or typed non-blank text. If so, it builds a plain-text report of device
 * details, the marked issue labels, the written text and a timestamp, and offers it to email apps
 * through a chooser; if not, it shows a prompt toast. Every other action code re-runs a similar
 * test and either colours and enables feedbackSendButton or greys and disables it. All input is
 * read from the fragment's binding at click time; the listener itself holds only its two final
 * fields.
 */
package app.files;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.alvoTia.ui.FeedbackFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.text.StringsKt;

/**
 * Each instance is fixed to one action code for its lifetime, so one class can serve several
 * controls that each need a different behaviour.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 goes back, 1 sends, and any other value, including
     * negatives or values above 8, refreshes the send button.
     */
    public final int action;
    /**
     * Supplies the checkboxes, the text field and the send button through getBinding, which is
     * read again on every click rather than cached.
     */
    public final FeedbackFragment fragment;

    public FeedbackClickListener(FeedbackFragment feedbackFragment, int i) {
        this.action = i;
        this.fragment = feedbackFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // Used as a boolean in the send branch: it stays 1 unless the written text turns out
        // empty, and it decides whether the written-feedback section is added to the body.
        int hasFeedback = 1;
        if (i == 0) {
            FeedbackFragment feedbackFragment = this.fragment;
            int flag = FeedbackFragment.NO_FLAG;
            // Goes up one level from this fragment's NavController, leaving the feedback screen
            // without sending anything.
            NavController navController = NavHostFragment.findNavController(feedbackFragment);
            navController.navigateUp();
        } else if (i == 1) {
            FeedbackFragment feedbackFragment = this.fragment;
            int flag = FeedbackFragment.NO_FLAG;
            // Send gate: any checked box among check1 to check7 and check9, or text that is
            // non-empty after trimming. Text made only of spaces counts as no input here and leads
            // to the toast in the else branch.
            if (feedbackFragment.getBinding().check1.isChecked() || feedbackFragment.getBinding().check2.isChecked() || feedbackFragment.getBinding().check3.isChecked() || feedbackFragment.getBinding().check4.isChecked() || feedbackFragment.getBinding().check5.isChecked() || feedbackFragment.getBinding().check6.isChecked() || feedbackFragment.getBinding().check7.isChecked() || feedbackFragment.getBinding().check9.isChecked() || StringsKt.trim(feedbackFragment.getBinding().feedbackTextview.getText()).length() > 0) {
                Calendar calendar = Calendar.getInstance();
                // Timestamp for the end of the body, formatted in the default locale as a
                // two-digit day, the full month name, a four-digit year and 24-hour time with
                // seconds.
                String date = new SimpleDateFormat("dd-MMMM-yyyy HH:mm:ss").format(calendar.getTime());
                StringBuilder builder = new StringBuilder();
                String device = Build.DEVICE;
                String model = Build.MODEL;
                String brand = Build.BRAND;
                String manufacturer = Build.MANUFACTURER;
                // The device section comes first; the four Build values go in as read, each on its
                // own labelled line.
                builder.append("Device Info:\n\nDevice:" + device + "\nModel:" + model + "\nbrand:" + brand + "\nmanufacturer :" + manufacturer);
                builder.append("\n\nissues marked by User:\n");
                // From here the report grows by concatenation. Each checked box adds a new line of
                // '-' followed by that checkbox's visible label, in the fixed order of the checks
                // below.
                String report = builder.toString();
                if (feedbackFragment.getBinding().check1.isChecked()) {
                    report = report + "\n-" + feedbackFragment.getBinding().check1.getText();
                }
                if (feedbackFragment.getBinding().check2.isChecked()) {
                    report = report + "\n-" + feedbackFragment.getBinding().check2.getText();
                }
                if (feedbackFragment.getBinding().check3.isChecked()) {
                    report = report + "\n-" + feedbackFragment.getBinding().check3.getText();
                }
                if (feedbackFragment.getBinding().check4.isChecked()) {
                    report = report + "\n-" + feedbackFragment.getBinding().check4.getText();
                }
                if (feedbackFragment.getBinding().check5.isChecked()) {
                    report = report + "\n-" + feedbackFragment.getBinding().check5.getText();
                }
                if (feedbackFragment.getBinding().check6.isChecked()) {
                    report = report + "\n-" + feedbackFragment.getBinding().check6.getText();
                }
                if (feedbackFragment.getBinding().check7.isChecked()) {
                    report = report + "\n-" + feedbackFragment.getBinding().check7.getText();
                }
                if (feedbackFragment.getBinding().check9.isChecked()) {
                    report = report + "\n-" + feedbackFragment.getBinding().check9.getText();
                }
                // This uses the raw, untrimmed length. Text of only spaces is therefore included
                // when a box is also checked, while an empty field leaves the section out.
                if (feedbackFragment.getBinding().feedbackTextview.getText().length() <= 0) {
                    hasFeedback = 0;
                }
                // Example: with only check2 checked, labelled "Slow", and no text, the body ends
                // "issues marked by User:\n\n-Slow", then a blank line, a space and the timestamp.
                // With the text "Crash", "\n\nUser written feedback:\n\nCrash" is inserted before
                // the timestamp.
                String body = (hasFeedback != 0 ? report + "\n\nUser written feedback:\n\n" + feedbackFragment.getBinding().feedbackTextview.getText() : report) + "\n\n " + date;
                // Subject and body are percent-encoded with Uri.encode, so spaces, newlines and
                // '&' inside the report cannot split the mailto query. The literal "?subject=" and
                // "&body=" separators stay unencoded.
                String mailto = "mailto:support@mailhost.example?subject=" + Uri.encode("Feedback PDF Reader Pro") + "&body=" + Uri.encode(body);
                Uri uri = Uri.parse(mailto);
                // SENDTO with a mailto URI narrows the chooser to apps that handle mailto links,
                // rather than every share target.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(uri);
                // Any exception from creating or starting the chooser is only logged at info
                // level. The user sees no message and stays on the feedback screen.
                try {
                    Intent chooser = Intent.createChooser(intent, "Send email");
                    feedbackFragment.startActivity(chooser, null);
                } catch (Exception e) {
                    Log.i("info", String.valueOf(e));
                }
            } else {
                // Nothing was marked and no non-blank text was typed, so the
                // please_describe_your_problem prompt is shown instead of sending.
                Context context = feedbackFragment.requireContext();
                String message = feedbackFragment.getString(R.string.please_describe_your_problem);
                // Below API 31 the prompt uses the app's view_custom_toast layout with its
                // toastText view; from API 31 on, a plain short text toast is shown.
                if (Build.VERSION.SDK_INT < 31) {
                    Toast toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
                    LayoutInflater inflater = LayoutInflater.from(context);
                    View toastView = toast.getView();
                    // getView can return null, so the parent lookup is guarded. A parent that is
                    // not a ViewGroup also leads to inflating with no root.
                    ViewParent parent = toastView == null ? null : toastView.getParent();
                    View inflated = inflater.inflate(R.layout.view_custom_toast, parent instanceof ViewGroup ? (ViewGroup) parent : null);
                    toast.setView(inflated);
                    ((TextView) inflated.findViewById(R.id.toastText)).setText(message);
                    toast.show();
                    // Returning here keeps the plain toast below from being shown as well.
                    return;
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (i == 2) {
            // Actions 2 through 8 and the final else run the same check and the same button
            // update; only the action code differs. A change to the rule has to be copied to all
            // eight branches to keep them in step.
            FeedbackFragment feedbackFragment = this.fragment;
            int flag = FeedbackFragment.NO_FLAG;
            // Unlike the send gate, this text test uses the untrimmed length. A field of only
            // spaces therefore enables the button, yet tapping it still shows the
            // describe-your-problem toast.
            if (feedbackFragment.getBinding().check1.isChecked() || feedbackFragment.getBinding().check2.isChecked() || feedbackFragment.getBinding().check3.isChecked() || feedbackFragment.getBinding().check4.isChecked() || feedbackFragment.getBinding().check5.isChecked() || feedbackFragment.getBinding().check6.isChecked() || feedbackFragment.getBinding().check7.isChecked() || feedbackFragment.getBinding().check9.isChecked() || feedbackFragment.getBinding().feedbackTextview.getText().length() > 0) {
                // Enabled look: tinted with primaryColor and made clickable. The early return
                // skips the disabling lines that follow.
                feedbackFragment.getBinding().feedbackSendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(feedbackFragment.requireContext(), R.color.primaryColor)));
                feedbackFragment.getBinding().feedbackSendButton.setClickable(true);
                return;
            }
            // No input: the button is tinted grey_text and made unclickable until something is
            // marked or typed.
            feedbackFragment.getBinding().feedbackSendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(feedbackFragment.requireContext(), R.color.grey_text)));
            feedbackFragment.getBinding().feedbackSendButton.setClickable(false);
        } else if (i == 3) {
            // Action 3 applies the same enable or disable rule as action 2.
            FeedbackFragment feedbackFragment = this.fragment;
            int flag = FeedbackFragment.NO_FLAG;
            if (feedbackFragment.getBinding().check1.isChecked() || feedbackFragment.getBinding().check2.isChecked() || feedbackFragment.getBinding().check3.isChecked() || feedbackFragment.getBinding().check4.isChecked() || feedbackFragment.getBinding().check5.isChecked() || feedbackFragment.getBinding().check6.isChecked() || feedbackFragment.getBinding().check7.isChecked() || feedbackFragment.getBinding().check9.isChecked() || feedbackFragment.getBinding().feedbackTextview.getText().length() > 0) {
                feedbackFragment.getBinding().feedbackSendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(feedbackFragment.requireContext(), R.color.primaryColor)));
                feedbackFragment.getBinding().feedbackSendButton.setClickable(true);
                return;
            }
            feedbackFragment.getBinding().feedbackSendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(feedbackFragment.requireContext(), R.color.grey_text)));
            feedbackFragment.getBinding().feedbackSendButton.setClickable(false);
        } else if (i == 4) {
            // Action 4 applies the same rule, reading all boxes and the text again rather than
            // only the control that changed.
            FeedbackFragment feedbackFragment = this.fragment;
            int flag = FeedbackFragment.NO_FLAG;
            if (feedbackFragment.getBinding().check1.isChecked() || feedbackFragment.getBinding().check2.isChecked() || feedbackFragment.getBinding().check3.isChecked() || feedbackFragment.getBinding().check4.isChecked() || feedbackFragment.getBinding().check5.isChecked() || feedbackFragment.getBinding().check6.isChecked() || feedbackFragment.getBinding().check7.isChecked() || feedbackFragment.getBinding().check9.isChecked() || feedbackFragment.getBinding().feedbackTextview.getText().length() > 0) {
                feedbackFragment.getBinding().feedbackSendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(feedbackFragment.requireContext(), R.color.primaryColor)));
                feedbackFragment.getBinding().feedbackSendButton.setClickable(true);
                return;
            }
            feedbackFragment.getBinding().feedbackSendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(feedbackFragment.requireContext(), R.color.grey_text)));
            feedbackFragment.getBinding().feedbackSendButton.setClickable(false);
        } else if (i == 5) {
            // Action 5 applies the same rule.
            FeedbackFragment feedbackFragment = this.fragment;
            int flag = FeedbackFragment.NO_FLAG;
            if (feedbackFragment.getBinding().check1.isChecked() || feedbackFragment.getBinding().check2.isChecked() || feedbackFragment.getBinding().check3.isChecked() || feedbackFragment.getBinding().check4.isChecked() || feedbackFragment.getBinding().check5.isChecked() || feedbackFragment.getBinding().check6.isChecked() || feedbackFragment.getBinding().check7.isChecked() || feedbackFragment.getBinding().check9.isChecked() || feedbackFragment.getBinding().feedbackTextview.getText().length() > 0) {
                feedbackFragment.getBinding().feedbackSendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(feedbackFragment.requireContext(), R.color.primaryColor)));
                feedbackFragment.getBinding().feedbackSendButton.setClickable(true);
                return;
            }
            feedbackFragment.getBinding().feedbackSendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(feedbackFragment.requireContext(), R.color.grey_text)));
            feedbackFragment.getBinding().feedbackSendButton.setClickable(false);
        } else if (i == 6) {
            // Action 6 applies the same rule.
            FeedbackFragment feedbackFragment = this.fragment;
            int flag = FeedbackFragment.NO_FLAG;
            if (feedbackFragment.getBinding().check1.isChecked() || feedbackFragment.getBinding().check2.isChecked() || feedbackFragment.getBinding().check3.isChecked() || feedbackFragment.getBinding().check4.isChecked() || feedbackFragment.getBinding().check5.isChecked() || feedbackFragment.getBinding().check6.isChecked() || feedbackFragment.getBinding().check7.isChecked() || feedbackFragment.getBinding().check9.isChecked() || feedbackFragment.getBinding().feedbackTextview.getText().length() > 0) {
                feedbackFragment.getBinding().feedbackSendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(feedbackFragment.requireContext(), R.color.primaryColor)));
                feedbackFragment.getBinding().feedbackSendButton.setClickable(true);
                return;
            }
            feedbackFragment.getBinding().feedbackSendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(feedbackFragment.requireContext(), R.color.grey_text)));
            feedbackFragment.getBinding().feedbackSendButton.setClickable(false);
        } else if (i == 7) {
            // Action 7 applies the same rule.
            FeedbackFragment feedbackFragment = this.fragment;
            int flag = FeedbackFragment.NO_FLAG;
            if (feedbackFragment.getBinding().check1.isChecked() || feedbackFragment.getBinding().check2.isChecked() || feedbackFragment.getBinding().check3.isChecked() || feedbackFragment.getBinding().check4.isChecked() || feedbackFragment.getBinding().check5.isChecked() || feedbackFragment.getBinding().check6.isChecked() || feedbackFragment.getBinding().check7.isChecked() || feedbackFragment.getBinding().check9.isChecked() || feedbackFragment.getBinding().feedbackTextview.getText().length() > 0) {
                feedbackFragment.getBinding().feedbackSendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(feedbackFragment.requireContext(), R.color.primaryColor)));
                feedbackFragment.getBinding().feedbackSendButton.setClickable(true);
                return;
            }
            feedbackFragment.getBinding().feedbackSendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(feedbackFragment.requireContext(), R.color.grey_text)));
            feedbackFragment.getBinding().feedbackSendButton.setClickable(false);
        } else if (i == 8) {
            // Action 8 applies the same rule.
            FeedbackFragment feedbackFragment = this.fragment;
            int flag = FeedbackFragment.NO_FLAG;
            if (feedbackFragment.getBinding().check1.isChecked() || feedbackFragment.getBinding().check2.isChecked() || feedbackFragment.getBinding().check3.isChecked() || feedbackFragment.getBinding().check4.isChecked() || feedbackFragment.getBinding().check5.isChecked() || feedbackFragment.getBinding().check6.isChecked() || feedbackFragment.getBinding().check7.isChecked() || feedbackFragment.getBinding().check9.isChecked() || feedbackFragment.getBinding().feedbackTextview.getText().length() > 0) {
                feedbackFragment.getBinding().feedbackSendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(feedbackFragment.requireContext(), R.color.primaryColor)));
                feedbackFragment.getBinding().feedbackSendButton.setClickable(true);
                return;
            }
            feedbackFragment.getBinding().feedbackSendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(feedbackFragment.requireContext(), R.color.grey_text)));
            feedbackFragment.getBinding().feedbackSendButton.setClickable(false);
        } else {
            // The final else catches every code not matched above, for example 9 or -1, and
            // applies the same send-button rule.
            FeedbackFragment feedbackFragment = this.fragment;
            int flag = FeedbackFragment.NO_FLAG;
            if (feedbackFragment.getBinding().check1.isChecked() || feedbackFragment.getBinding().check2.isChecked() || feedbackFragment.getBinding().check3.isChecked() || feedbackFragment.getBinding().check4.isChecked() || feedbackFragment.getBinding().check5.isChecked() || feedbackFragment.getBinding().check6.isChecked() || feedbackFragment.getBinding().check7.isChecked() || feedbackFragment.getBinding().check9.isChecked() || feedbackFragment.getBinding().feedbackTextview.getText().length() > 0) {
                feedbackFragment.getBinding().feedbackSendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(feedbackFragment.requireContext(), R.color.primaryColor)));
                feedbackFragment.getBinding().feedbackSendButton.setClickable(true);
                return;
            }
            // Disabled state for any unmatched code, identical to the grey, unclickable state of
            // actions 2 to 8.
            feedbackFragment.getBinding().feedbackSendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(feedbackFragment.requireContext(), R.color.grey_text)));
            feedbackFragment.getBinding().feedbackSendButton.setClickable(false);
        }
    }
}
