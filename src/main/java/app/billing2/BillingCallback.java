/* A callback run without arguments. */
package app.billing2;

public interface BillingCallback {
    void invoke();
}
