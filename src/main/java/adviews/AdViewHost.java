/*
 * Holds one public, settable bf reference, which is null until assigned.
 */
package adviews;

import com.google.android.gms.internal.ads.bf;

public final class AdViewHost {
    public bf adManager;
}
