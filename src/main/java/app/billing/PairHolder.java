package app.billing;

/**
 * A request type paired with the result it got, null until run.
 */
public final class PairHolder {
    public final String type;
    public BillingResult result;

    public PairHolder(String type) {
        this.type = type;
    }
}
