// Stand-in for an ads SDK value type; nothing is read from it.
package com.google.android.gms.internal.ads;

public final class zzarn {
}
