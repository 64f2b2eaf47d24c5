// Stand-in for an ads SDK callback interface.
package com.google.android.gms.internal.ads;

public interface L3 {
    void m(zzarn value);
}
