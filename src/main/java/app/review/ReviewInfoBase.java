/*
 * Parcelable base that writes a ReviewInfo as its PendingIntent followed by an int flag, with
 * CREATOR supplying the reading side.
 */
package app.review;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ReviewInfoBase implements Parcelable {

    public static final Parcelable.Creator<ReviewInfoBase> CREATOR = new ReviewInfoCreator(0);

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        ReviewInfo reviewInfo = (ReviewInfo) this;
        parcel.writeParcelable(reviewInfo.pendingIntent, 0);
        // The boolean goes out as an int, 1 for true and 0 for false.
        parcel.writeInt(reviewInfo.isNoOp ? 1 : 0);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
