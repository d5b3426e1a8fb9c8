/*
 * Shows a list of languages with a check icon on one row and lets the user tap a row to move the
 * check. Until a row is tapped, the checked row is the one whose code equals the saved
 * "changeLanguage" preference, which defaults to "en". After a tap, selectedPosition takes over,
 * and the preference is only read in this class.
 */
package app.adapters;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvoTia.ui.LanguagesFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import java.util.ArrayList;

import app.ads.interstitial.NativeAdLoader;
import app.pdf.data.LanguageItem;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * -1 means no row has been tapped yet; any other value is an index into arrayList and overrides
    * the preference.
    */
   public int selectedPosition = -1;
   public final SharedPreferences prefs;
   public final ArrayList<LanguageItem> arrayList;

   public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, final int position) {
      Intrinsics.checkNotNullParameter(viewHolder, "holder");
      final LanguageItem lang = (LanguageItem)this.arrayList.get(position);
      LanguageAdapter.LanguageViewHolder holder = (LanguageAdapter.LanguageViewHolder)viewHolder;
      holder.getLanguageName().setText((CharSequence)lang.name);
      // The listener captures this bind's position. notifyDataSetChanged rebinds all rows, so the
      // previously checked row is redrawn unchecked and every listener gets a fresh position.
      viewHolder.itemView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         public final void onClick(View it) {
            LanguageAdapter.this.selectedPosition = position;
            LanguageAdapter.this.notifyDataSetChanged();
         }
      }));
      if (this.selectedPosition != -1) {
         if (position == this.selectedPosition) {
            holder.getCheckIcon().setImageResource(R.drawable.ic_select);
         } else {
            holder.getCheckIcon().setImageResource(R.drawable.ic_unselect);
         }
      } else if (Intrinsics.areEqual(this.prefs.getString("changeLanguage", "en"), lang.code)) {
         holder.getCheckIcon().setImageResource(R.drawable.ic_select);
      } else {
         holder.getCheckIcon().setImageResource(R.drawable.ic_unselect);
      }

   }

   public int getItemCount() {
      return this.arrayList.size();
   }

   @NotNull
   public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      LanguageAdapter.LanguageViewHolder holder = new LanguageAdapter.LanguageViewHolder(inflater.inflate(R.layout.item_language, parent, false));
      return (RecyclerView.ViewHolder)holder;
   }

   public LanguageAdapter(@NotNull LanguagesFragment languagesFragment, @NotNull SharedPreferences prefs, @NotNull ArrayList<LanguageItem> arrayList, @NotNull NativeAdLoader nativeAdLoader) {
      super();
      Intrinsics.checkNotNullParameter(arrayList, "arrayList");
      this.prefs = prefs;
      this.arrayList = arrayList;
   }

   /**
    * Caches the check icon and name views from item_language so binding does not search the view
    * tree each time.
    */
   public final class LanguageViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      private final ImageView checkIcon;
      @NotNull
      private final TextView languageName;

      @NotNull
      public final ImageView getCheckIcon() {
         return this.checkIcon;
      }

      @NotNull
      public final TextView getLanguageName() {
         return this.languageName;
      }

      public LanguageViewHolder(@NotNull View view) {
         super(view);
         // checkNotNullExpressionValue throws if the layout lacks either id, so a layout mismatch
         // fails when the holder is created rather than at bind time.
         View child = view.findViewById(R.id.selectedImage);
         Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.selectedImage)");
         this.checkIcon = (ImageView)child;
         child = view.findViewById(R.id.tvLanguage);
         Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.tvLanguage)");
         this.languageName = (TextView)child;
      }
   }
}
