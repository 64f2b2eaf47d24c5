// Stand-in for Google Sign-In: a sign-in result's data names the account (EXTRA_ACCOUNT) or carries
// the failure's status message (EXTRA_STATUS); an account that signed in is remembered in the app's
// preferences, where silent sign-in finds it.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import tasks.TaskSource;

public final class GoogleSignIn {
    public static final String EXTRA_ACCOUNT = "signInAccount", EXTRA_STATUS = "signInStatus";
    static final String KEY_ACCOUNT = "account";
    /** The preferences of the app whose client was made last. */
    static SharedPreferences store;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        store = context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
        return new GoogleSignInClient(store);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        final TaskSource<GoogleSignInAccount> source = new TaskSource<>();
        final String email = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
        if (email == null) {
            source.setException(new ApiException(data == null ? null : data.getStringExtra(EXTRA_STATUS)));
        } else {
            // store is set only by getClient; the real method needs no client first.
            store.edit().putString(KEY_ACCOUNT, email).apply();
            source.setResult(new GoogleSignInAccount(email));
        }
        return source.getTask();
    }
}
