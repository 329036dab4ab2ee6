/*
 * A Callable returning Object that adds no members of its own.
 */
package provider;

import java.util.concurrent.Callable;

public interface LoadCallable extends Callable<Object> {
}
