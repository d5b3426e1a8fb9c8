/*
 * Coroutine body, launched on the IO dispatcher by ShowAddingFilesAction, that copies the File of
 * each item the fragment returns into the shared files list. It then launches
 * DismissDialogAndRefresh on the main dispatcher with that same list, which closes the dialog and
 * opens the files.
 */
package app.pdf.util;

import android.content.Context;

import com.alvoTia.ui.MainFragment;

import app.models.FileItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;
import kotlin.ResultKt;

import java.io.File;
import java.util.ArrayList;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

@DebugMetadata(c = "com.alvoTia.utils.PopWindowUtils$showToolBarOption$9$1", f = "PopWindowUtils.kt", l = {}, m = "invokeSuspend")
public final class FileCollector extends SuspendLambda implements Function1<Object, Object> {
    public final MainFragment fragment;
    public final ArrayList<File> files;
    public final Context context;

    @Override
    public Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // A fresh instance bound to the continuation runs its body immediately with Unit.
        FileCollector fileCollector = new FileCollector(this.fragment, this.files, this.context, continuation);
        Unit unit = Unit.INSTANCE;
        fileCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        ResultKt.throwOnFailure(obj);

        // A null selection adds nothing. The list is appended to as it stands, so earlier entries
        // stay and new ones follow the selection order; for example, items for a.pdf and b.pdf add
        // those two files after any already present.
        Iterable<FileItem> selectedList = this.fragment.getFileItems();
        if (selectedList != null) {
            for (FileItem file : selectedList) {
                this.files.add(file.file);
            }
        }


        // Back on the main thread to close the dialog and show the files
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainCoroutineBlock(new DismissDialogAndRefresh(this.context, this.fragment, this.files, null), null));
        return Unit.INSTANCE;
    }

    public FileCollector(MainFragment mainFragment, ArrayList<File> arrayList, Context context, Continuation<? super FileCollector> continuation) {
        super(1, (Continuation) continuation);
        this.fragment = mainFragment;
        this.files = arrayList;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Same fields, new continuation.
        return (Continuation<Unit>) (Continuation) new FileCollector(this.fragment, this.files, this.context, (Continuation) continuation);
    }

}
