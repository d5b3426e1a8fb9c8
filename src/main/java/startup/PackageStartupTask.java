package startup;

import android.app.Application;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The startup step MyApplication.onCreate runs blocking with the application and its package name.
 * The tree holds no body for it and no caller reads a result from it, so it completes at once.
 */
public final class PackageStartupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Application application;
    public final String packageName;

    public PackageStartupTask(Application application, String packageName, Continuation<? super PackageStartupTask> continuation) {
        super(2, (Continuation) continuation);
        this.application = application;
        this.packageName = packageName;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        // Only a failed resume result is rethrown. The application and package name are never
        // read, so the step ends at once with Unit.
        ResultKt.throwOnFailure(p1);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PackageStartupTask(this.application, this.packageName, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Builds a fresh copy through create and runs it with Unit. The first argument is passed
        // to create, which does not use it.
        return ((PackageStartupTask) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
