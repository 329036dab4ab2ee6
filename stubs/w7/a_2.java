// Stand-in for Kotlin's no-argument function type.
package w7;

public interface a_2 {
    Object invoke();
}
