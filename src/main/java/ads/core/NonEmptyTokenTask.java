package ads.core;

public final class NonEmptyTokenTask implements SignalProvider {
    public final TokenHolder token;

    @Override
    public final ListenableFuture load() {
        TokenCallable holder = null;
        TokenHolder h = this.token;
        boolean valid = h != null;
        if (valid) {
            String s = h.value;
            valid = !(s == null || s.isEmpty());
            if (valid) {
                holder = new TokenCallable(this);
            }
        }
        return Futures.immediateFuture(holder);
    }

    public NonEmptyTokenTask(TokenHolder h) {
        this.token = h;
    }

    @Override
    public final int getType() {
        return 15;
    }
}
