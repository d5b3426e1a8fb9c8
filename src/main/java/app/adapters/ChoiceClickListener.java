/*
 * Click handler for one LanguageAdapter row: a click stores that row's position as the adapter's
 * selectedPosition, then calls b() on its a field.
 */
package app.adapters;

import android.view.View;

public final class
ChoiceClickListener implements View.OnClickListener {
    public final LanguageAdapter owner;
    public final int position;

    public ChoiceClickListener(LanguageAdapter languageAdapter, int position) {
        this.owner = languageAdapter;
        this.position = position;
    }
    @Override
    public final void onClick(View view) {
        this.owner.selectedPosition = this.position;
        this.owner.a.b();
    }
}
