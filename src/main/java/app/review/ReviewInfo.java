/*
 * Immutable value pairing a required PendingIntent with a no-op flag; equality, hashing and the
 * string form all depend on exactly these two fields.
 */
package app.review;

import android.app.PendingIntent;

public final class ReviewInfo extends ReviewInfoBase {
    public final PendingIntent pendingIntent;
    public final boolean isNoOp;

    public ReviewInfo(PendingIntent pendingIntent, boolean isNoOp) {
        // Null is rejected at construction, so equals, hashCode and toString can dereference
        // pendingIntent without further checks.
        if (pendingIntent == null) {
            throw new NullPointerException("Null pendingIntent");
        }
        this.pendingIntent = pendingIntent;
        this.isNoOp = isNoOp;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReviewInfoBase) {
            ReviewInfo reviewInfo = (ReviewInfo) obj;
            if (this.pendingIntent.equals(reviewInfo.pendingIntent) && this.isNoOp == reviewInfo.isNoOp) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The flag term uses 1231 for true and 1237 for false, as Boolean.hashCode does, and is
        // XORed with the mixed intent hash.
        return (this.isNoOp ? 1231 : 1237) ^ ((this.pendingIntent.hashCode() ^ 1000003) * 1000003);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ReviewInfo{pendingIntent=" + String.valueOf(this.pendingIntent) + ", isNoOp=" + this.isNoOp + "}";
    }
}
