/*
 * Row-tap action for search results. When invoked, it reads the item's absolute file path and
 * hands that string, not the FileItem, to the adapter's onPathSelected callback. SearchListAdapter
 * installs it on each whole row through a DebouncedClickListener created with 500L.
 */
package app.adapters;

import app.models.FileItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PathSelectAction extends Lambda implements Function0 {
    public final FileItem $item;
    public final SearchListAdapter this$0;

    public PathSelectAction(SearchListAdapter searchListAdapter, FileItem fileItem) {
        super(0);
        this.this$0 = searchListAdapter;
        this.$item = fileItem;
    }

    @Override
    public final Object invoke() {
        SearchListAdapter searchListAdapter = this.this$0;
        Function1 function1 = searchListAdapter.onPathSelected;
        String path = this.$item.file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(path, "item.file.absolutePath");
        function1.invoke(path);
        return Unit.INSTANCE;
    }
}
