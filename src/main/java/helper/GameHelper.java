package helper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import signin.SignInListener;

/** Sign-in state: the activity, the sign-in client, the signed-in account and who is told of it. */
public final class GameHelper {
    public Activity activity;
    public Context appContext;
    public GoogleSignInClient signInClient;
    public GoogleSignInAccount signedInAccount;
    public SignInListener listener;
    /**
     * Not read by isSignedIn; only the stored account decides that.
     */
    public boolean setupDone;

    /**
     * SignInTaskListener stores the account on success and clears it on failure.
     */
    public boolean isSignedIn() {
        return signedInAccount != null;
    }

    public void debugLog(String message) {
        Log.d("GameHelper", message);
    }
}
