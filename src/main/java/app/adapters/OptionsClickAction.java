/*
 * Holds one search result and its row holder. When invoked, it passes the item and that row's
 * options view to the adapter's onOptionsClick callback, then returns Unit. SearchListAdapter
 * installs it on the options icon through a DebouncedClickListener.
 */
package app.adapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.models.FileItem;

public final class OptionsClickAction extends Lambda implements Function0 {
    public final FileItem $item;
    public final SearchListAdapter.SearchViewHolder $holder;
    public final SearchListAdapter this$0;

    public OptionsClickAction(SearchListAdapter searchListAdapter, FileItem fileItem, SearchListAdapter.SearchViewHolder holder) {
        super(0);
        this.this$0 = searchListAdapter;
        this.$item = fileItem;
        this.$holder = holder;
    }

    @Override
    public final Object invoke() {
        SearchListAdapter searchListAdapter = this.this$0;
        searchListAdapter.onOptionsClick.invoke(this.$item, this.$holder.optionsView);
        return Unit.INSTANCE;
    }
}
