package app.api;

import com.google.android.gms.common.api.Status;

// A failure reported by a service call, with the Status it answered.
public class StatusFailureException extends Exception {
    public final Status status;

    public StatusFailureException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.status = status;
    }
}
