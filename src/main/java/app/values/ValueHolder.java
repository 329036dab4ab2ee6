/* A value with the evaluator that combines values of its kind. */
package app.values;

import app.billing.Evaluator;

public final class ValueHolder {
    public Evaluator evaluator;
    public Object value;
}
