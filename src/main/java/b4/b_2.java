/*
 * Abstract type with ten abstract accessors, six of them returning String. It also holds two empty
 * nested abstract classes and a listener interface that receives an instance.
 */
package b4;

import n3.p_2;

public abstract class b_2 {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract b_3 e();

    public abstract String f();

    public abstract p_2 g();

    public abstract Double h();

    public abstract String i();

    public abstract Object j();

    public abstract static class a_2 {
    }

    public abstract static class b_3 {
    }

    public interface c_2 {
        void a(b_2 item);
    }

}
