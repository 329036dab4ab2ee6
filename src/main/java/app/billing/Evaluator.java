/* Combines two values into one. */
package app.billing;

public interface Evaluator {
    Object evaluate(Object first, Object second);
}
