/*
 * Contract for resolving a resource name to an integer id.
 */
package app.compat;

import android.content.Context;

public interface ResourceLookup {
    public int getResourceId(Context ctx, String name);
    public int getResourceIdFlagged(Context ctx, String name, boolean checkPackage);
}
