/*
 * Rebuilds review info objects from a parcel: a pending intent first, then an int that becomes
 * true for any nonzero value, so both must be written in that same order.
 */
package app.review;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

// Reads a ReviewInfo back in the order ReviewInfoBase.writeToParcel writes it.
final class ReviewInfoCreator implements Parcelable.Creator<ReviewInfoBase> {
    ReviewInfoCreator(int kind) {
    }

    @Override
    public ReviewInfoBase createFromParcel(Parcel parcel) {
        PendingIntent pendingIntent = parcel.readParcelable(PendingIntent.class.getClassLoader());
        return new ReviewInfo(pendingIntent, parcel.readInt() != 0);
    }

    @Override
    public ReviewInfoBase[] newArray(int size) {
        return new ReviewInfoBase[size];
    }
}
