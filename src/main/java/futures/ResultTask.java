/*
 * Work run against a ResolvableResult; execute may throw any Exception.
 */
package futures;

public interface ResultTask {
    void execute(ResolvableResult result) throws Exception;
}
