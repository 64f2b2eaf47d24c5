/*
 * Declares a sender that schedules one transport event and reports the outcome to a callback.
 */
package transport;

public interface EventSender {
    void schedule(TransportEvent event, ScheduleCallback callback);
}
