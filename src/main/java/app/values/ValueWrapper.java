/* Wraps a value holder. */
package app.values;

public final class ValueWrapper {
    public final ValueHolder holder;

    public ValueWrapper(ValueHolder holder) {
        this.holder = holder;
    }
}
