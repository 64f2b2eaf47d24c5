/*
 * A ServiceContext whose getLog always returns the same ServiceLog, created along with the
 * instance.
 */
package consent;

import services.ServiceContext;
import services.ServiceLog;

public final class MeasurementService implements ServiceContext {
    public final ServiceLog log = new ServiceLog();

    @Override
    public ServiceLog getLog() {
        return log;
    }
}
