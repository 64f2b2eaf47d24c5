/*
 * Wraps the sign-in account whose email GamesClientImpl uses to pick the games service. Instances
 * come only from forAccount.
 */
package gamesconfig;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/** Which account a games client works for. */
public final class GamesAccountOptions {
    public final GoogleSignInAccount account;

    private GamesAccountOptions(GoogleSignInAccount account) {
        this.account = account;
    }

    public static GamesAccountOptions forAccount(GoogleSignInAccount account) {
        return new GamesAccountOptions(account);
    }
}
