package remote;

import com.google.android.gms.games.GamesService;

/** The games service of one account, as the calls see it. */
public final class RemoteClient {
    public final GamesService service;

    /**
     * One instance per request; GamesClientImpl builds a new one for every execute.
     */
    public RemoteClient(GamesService service) {
        this.service = service;
    }
}
