package ads.core;

import android.content.Context;

public final class SignalLoader implements SignalProvider {
    public final SignalProvider delegate;
    public final Clock clock;
    public final Context context;
    public final TaskExecutor executor;

    public SignalLoader(SignalSource delegate, Clock c, Context ctx, TaskExecutor exec) {
        this.delegate = delegate;
        this.clock = c;
        this.context = ctx;
        this.executor = exec;
    }

    @Override
    public final ListenableFuture load() {
        return Futures.transformAsync(this.delegate.load(),
                new SignalLoadTask(this), ThreadPools.BACKGROUND);
    }

    @Override
    public final int getType() {
        return 7;
    }
}
