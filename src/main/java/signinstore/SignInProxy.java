package signinstore;

import android.app.Activity;

/** Remembers the activity that sign-in runs for. */
public final class SignInProxy {
    /**
     * Fixed at construction; sign-in for another activity needs a new proxy.
     */
    public final Activity activity;

    public SignInProxy(Activity activity) {
        this.activity = activity;
    }
}
