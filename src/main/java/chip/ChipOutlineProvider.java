package chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

/** Takes the outline from the chip's drawable, or hides it when there is none. */
public class ChipOutlineProvider extends ViewOutlineProvider {

    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip = chip;
    }

    @Override
    @TargetApi(21)
    public void getOutline(View view, Outline outline) {
        // Outlines come from the chip's drawable when it is present.
        if (chip.getChipDrawable() != null) {
            chip.getChipDrawable().getOutline(outline);
        } else {
            // Zero alpha leaves no visible outline or shadow when there is no drawable.
            outline.setAlpha(0.0f);
        }
    }
}
