// Stand-in for Google Sign-In's client: silent sign-in finds only an account that signed in before;
// signing out keeps that account's grant, as the service does until access is revoked.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import tasks.TaskSource;

public final class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private final SharedPreferences store;

    GoogleSignInClient(SharedPreferences store) {
        this.store = store;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        final TaskSource<GoogleSignInAccount> source = new TaskSource<>();
        final String email = store.getString(GoogleSignIn.KEY_ACCOUNT, null);
        if (email == null) {
            source.setException(new ApiException("Sign-in required"));
        } else {
            source.setResult(new GoogleSignInAccount(email));
        }
        return source.getTask();
    }

    public Task<Void> signOut() {
        final TaskSource<Void> source = new TaskSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
