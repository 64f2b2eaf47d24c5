// Stand-in for the Play services type of the games API descriptor (games.GameServices.api); nothing is called on it.
package com.google.android.gms.internal.ads;

public final class BF {
}
