/*
 * Holds the suspended state of SplitDialogs.splitPdf: its saved locals, the last resume value, and
 * a label that records where it stopped.
 */
package app.pdf.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.alvoTia.utils.SplitPDFKt", f = "SplitPDF.kt", l = {238, 256, 267}, m = "split")
public final class SplitPdfStateMachine extends ContinuationImpl {
    // Locals of SplitDialogs.splitPdf kept across its suspension points
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    // Set on each resume, before splitPdf is entered again.
    public Object result;
    // Suspension point reached so far; its top bit is set on every resume.
    public int label;

    public SplitPdfStateMachine(Continuation<? super SplitPdfStateMachine> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, then enters splitPdf again with null arguments and this
        // object as the continuation, so its progress comes from label and the fields above.
        this.label |= Integer.MIN_VALUE;
        return SplitDialogs.splitPdf(null, null, null, null, null, null, null, null, this);
    }
}
