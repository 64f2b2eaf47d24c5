// Stand-in for the safe-parcel CREATOR; kind 14 reads what b_2 wrote into a ThreeStringParcelable.
package android.support.v4.media.session;

import android.os.Parcel;
import android.os.Parcelable;
import app.session.parcel.ThreeStringParcelable;

public final class a_2 implements Parcelable.Creator {
    public a_2(int kind) {
        if (kind != 14) {
            throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        int end = parcel.readInt() + parcel.dataPosition();
        String[] fields = new String[3];
        while (parcel.dataPosition() < end) {
            // Takes the id unmasked, where SafeParcelReader uses header & 0xFFFF.
            int field = parcel.readInt();
            int next = parcel.readInt() + parcel.dataPosition();
            if (field >= 1 && field <= 3) {
                fields[field - 1] = parcel.readString();
            }
            parcel.setDataPosition(next);
        }
        parcel.setDataPosition(end);
        return new ThreeStringParcelable(fields[0], fields[1], fields[2]);
    }

    @Override
    public Object[] newArray(int size) {
        return new ThreeStringParcelable[size];
    }
}
