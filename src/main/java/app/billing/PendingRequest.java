package app.billing;

/**
 * A request waiting to be sent to the billing service, named by its type.
 */
public final class PendingRequest {
    public final String type;

    public PendingRequest(String type) {
        this.type = type;
    }
}
