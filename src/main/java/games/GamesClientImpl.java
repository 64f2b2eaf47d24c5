/*
 * Turns each ApiRequest into a task. It hands the request's call a RemoteClient for the account's
 * games service together with a fresh TaskSource, then returns that source's task.
 */
package games;

import android.app.Activity;

import com.google.android.gms.games.GamesService;

import api.ApiClient;
import apicalls.ApiRequest;
import gamesconfig.GamesAccountOptions;
import remote.RemoteClient;
import tasks.TaskHandle;
import tasks.TaskSource;

/** Runs requests against the games service of the options' account. */
public final class GamesClientImpl implements ApiClient {
    public final Activity activity;
    public final GamesAccountOptions options;

    public GamesClientImpl(Activity activity, GamesAccountOptions options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public TaskHandle execute(int kind, ApiRequest request) {
        final TaskSource source = new TaskSource();
        // The call runs synchronously inside execute, so a call that completes its source within
        // invoke returns an already finished task.
        request.call.invoke(new RemoteClient(GamesService.forAccount(options.account.getEmail())), source);
        return source.getTask();
    }
}
