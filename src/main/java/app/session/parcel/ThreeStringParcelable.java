/*
 * Carries three immutable strings as an Android Parcelable, writing each as a numbered field.
 */
package app.session.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.b_2;
import safeparcel.BaseParcelable;

public final class ThreeStringParcelable extends BaseParcelable {
    /**
     * Android requires this public static CREATOR field to read instances back from a parcel.
     */
    public static final Parcelable.Creator<ThreeStringParcelable> CREATOR = new android.support.v4.media.session.a_2(14);

    public final String first;

    public final String second;

    public final String third;

    /**
     * No argument is checked, so any field may be null.
     */
    public ThreeStringParcelable(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The three strings are written as fields 1 to 3 inside one object header
        int headerStart = b_2.r(parcel, 20293);
        b_2.l(parcel, 1, this.first);
        b_2.l(parcel, 2, this.second);
        b_2.l(parcel, 3, this.third);
        // Takes the position that r returned, so the three writes sit between these paired calls.
        b_2.t(parcel, headerStart);
    }
}
