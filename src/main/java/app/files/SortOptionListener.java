/*
 * Maps the sort dialog's radio buttons to numeric sort codes.
 */
package app.files;

import android.widget.RadioGroup;

import com.alvoTia.ui.MainFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes the sort code for the checked radio button into a shared Ref.IntRef that the dialog reads
 * afterwards.
 */
public final class SortOptionListener implements RadioGroup.OnCheckedChangeListener {
   public final Ref.IntRef checkButton;

   public SortOptionListener(Ref.IntRef checkButton) {
      this.checkButton = checkButton;
   }

   /**
    * Codes: 1 name A to Z, 2 name Z to A, 3 size low to high, 4 size high to low, 5 date old to
    * new, 6 date new to old.
    */
   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      Ref.IntRef checkButton = this.checkButton;
      boolean firstLaunch = MainFragment.nativeAdEnabled;
      // A null IntRef throws here before any code is written.
      Intrinsics.checkNotNullParameter(checkButton, "$checkButton");
      int sortType;
      switch (checkedId) {
         case R.id.cbNameSortZToA:
            sortType = 2;
            break;
         case R.id.rbDateNewToOld:
            sortType = 6;
            break;
         case R.id.rbDateOldToNew:
            sortType = 5;
            break;
         case R.id.rbNameSortAToZ:
            sortType = 1;
            break;
         case R.id.rbSizeHighToLow:
            sortType = 4;
            break;
         case R.id.rbSizeLowToHigh:
            sortType = 3;
            break;
         // An id outside the six returns without writing, so the IntRef keeps its previous code.
         default:
            return;
      }

      checkButton.element = sortType;
   }
}
