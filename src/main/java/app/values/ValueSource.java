/* Gives a current value. */
package app.values;

public interface ValueSource {
    Object get();
}
