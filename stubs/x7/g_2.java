// Stand-in for the Kotlin runtime's null checks: each throws NullPointerException on null.
package x7;

public final class g_2 {
    public static void c(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static void e(String name, Object value) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    public static void f(String name, Object value) {
        if (value == null) throw new NullPointerException("Parameter " + name + " is null");
    }
}
