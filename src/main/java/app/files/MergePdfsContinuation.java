/*
 * Continuation for NextMergeFragment.mergePdfs. Its public fields are available to hold values
 * across its suspensions, while label records the resume point.
 */
package app.files;

import com.alvoTia.ui.NextMergeFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.alvoTia.ui.NextMergeFragment", f = "NextMergeFragment.kt", l = {248, 260, 285}, m = "mergePdfs")
public final class MergePdfsContinuation extends ContinuationImpl {
    public Object pdfPaths;
    public Object inputFiles;
    public Object outputPath;
    public Object tempFile;
    public Object outputStream;
    public Object documentBuilder;
    public Object pageCount;
    public Object progressState;
    public Object mergeList;
    public Object suspendResult;
    public int label;
    public final NextMergeFragment fragment;

    public MergePdfsContinuation(NextMergeFragment nextMergeFragment, Continuation<? super MergePdfsContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = nextMergeFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        this.label |= Integer.MIN_VALUE;
        return this.fragment.mergePdfs(null, null, this);
    }
}
