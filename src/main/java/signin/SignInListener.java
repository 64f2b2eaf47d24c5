/*
 * Declares the receiver that SignInTaskListener hands each account after a successful sign-in.
 */
package signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public interface SignInListener {
    void onSignedIn(GoogleSignInAccount account);
}
