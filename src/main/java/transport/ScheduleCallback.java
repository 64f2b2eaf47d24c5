/*
 * Declares a callback for the scheduling outcome; DefaultSenderFactory passes null after storing.
 */
package transport;

public interface ScheduleCallback {
    void onSchedule(Exception error);
}
