// Stand-in for the safe-parcel writer: a header is two ints, a number and the byte length of what follows.
package android.support.v4.media.session;

import android.os.Parcel;

public final class b_2 {
    // Opens a header for id and returns where its content starts.
    public static int r(Parcel parcel, int id) {
        // The id goes bare; SafeParcelWriter ORs it with 0xFFFF0000.
        parcel.writeInt(id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Writes a string as field number field.
    public static void l(Parcel parcel, int field, String value) {
        int start = r(parcel, field);
        parcel.writeString(value);
        t(parcel, start);
    }

    // Closes the header opened at start by writing its content length.
    public static void t(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
