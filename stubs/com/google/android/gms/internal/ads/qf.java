// Stand-in for an ads SDK callback interface.
package com.google.android.gms.internal.ads;

public interface qf {
    void h(int code, String message, String detail, boolean flag);
}
