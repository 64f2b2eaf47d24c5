/*
 * Bundles one payload with its send priority and product data for an EventSender.
 * DefaultSenderFactory's senders read only the payload.
 */
package transport;

public final class TransportEvent {
    public final Object payload;
    public final SendPriority priority;
    public final Object productData;

    public TransportEvent(Object payload, SendPriority priority, Object productData) {
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }
}
