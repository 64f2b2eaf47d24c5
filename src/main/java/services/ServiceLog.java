/*
 * Creates nine separate cb instances when the log is built, one per named channel from verbose to
 * debug.
 */
package services;

import com.google.android.gms.internal.ads.cb;

public final class ServiceLog {
    public final cb verbose = new cb(), error = new cb(), serviceError = new cb(), internalError = new cb(),
            warning = new cb(), serviceWarning = new cb(), internalWarning = new cb(), info = new cb(), debug = new cb();
}
