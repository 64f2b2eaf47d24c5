// Stand-in for an ads SDK ad session: a() finishes it.
package com.google.android.gms.internal.ads;

public final class Yt {
    public boolean finished;

    public void a() {
        finished = true;
    }
}
