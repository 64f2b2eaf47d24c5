/*
 * Builds an open helper from an open configuration supplied by the caller.
 */
package app.db.helper;

import config.OpenConfiguration;

public interface OpenHelperFactory {
    OpenHelper createOpenHelper(OpenConfiguration configuration);
}
