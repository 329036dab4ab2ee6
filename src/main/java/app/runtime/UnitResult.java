/* The single "no value" result of a function that returns nothing. */
package app.runtime;

public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();

    private UnitResult() {
    }
}
