package games;

import com.google.android.gms.internal.ads.BF;

/** The games API descriptor. */
public final class GameServices {
    public static final BF api = new BF();

    private GameServices() {
    }
}
