package helper;

import android.util.Log;

/** Sign-in state: the activity, the sign-in client, the signed-in account and who is told of it. */
public final class GameHelper {
    public Object activity, appContext, signInClient, signedInAccount, listener;
    public boolean setupDone;

    public boolean isSignedIn() {
        return signedInAccount != null;
    }

    public void debugLog(String message) {
        Log.d("GameHelper", message);
    }
}
