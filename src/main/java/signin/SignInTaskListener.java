/*
 * Copies a finished sign-in task's outcome into GameHelper's shared state, which isSignedIn reads.
 */
package signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import helper.GameHelper;
import tasks.TaskCompleteListener;
import tasks.TaskHandle;

/** Silent sign-in finished: a success stores the account and tells the listener, a failure clears it. */
public final class SignInTaskListener implements TaskCompleteListener {
    public final GameHelper helper;
    public final int kind;

    public SignInTaskListener(GameHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onComplete(TaskHandle task) {
        if (task.isSuccessful()) {
            final GoogleSignInAccount account = (GoogleSignInAccount) task.getResult();
            // The account is stored before the listener runs, so the listener already sees
            // isSignedIn return true. helper.listener must be set, or a success throws
            // NullPointerException.
            helper.signedInAccount = account;
            helper.listener.onSignedIn(account);
        } else {
            helper.signedInAccount = null;
        }
    }
}
