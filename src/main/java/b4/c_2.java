/*
 * Immutable settings object, filled once from its nested builder, whose public fields carry the
 * defaults.
 */
package b4;

import n3.r_2;

public final class c_2 {
    public final boolean a;
    public final r_2 e;
    public final int b;
    public final int d;
    public final boolean f;
    public final boolean c;

    public c_2(a_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        // The builder's e and d cross over here: builder.e fills d and builder.d fills e. So d
        // defaults to 1 and e to null.
        this.d = builder.e;
        this.e = builder.d;
        this.f = builder.f;
    }

    public static final class a_2 {
        public boolean a = false;
        public r_2 d;
        public int b = 0;
        public int e = 1;
        public boolean f = false;
        public boolean c = false;
    }
}
