// Stand-in for the Kotlin lambda base class: keeps the lambda's arity.
package x7;

public abstract class h {
    public final int arity;

    public h(int arity) {
        this.arity = arity;
    }
}
