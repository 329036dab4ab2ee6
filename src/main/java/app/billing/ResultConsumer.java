/*
 * Names a Consumer of Object and adds no methods of its own.
 */
package app.billing;

import java.util.function.Consumer;

public interface ResultConsumer extends Consumer<Object> {
}
