/*
 * Exception type that hands a Status unchanged to its StatusFailureException parent.
 */
package app.review;

import com.google.android.gms.common.api.Status;

import app.api.StatusFailureException;

public final class StatusException extends StatusFailureException {
    public StatusException(Status status) {
        super(status);
    }
}
