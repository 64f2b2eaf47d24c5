/*
 * Declares a factory for a named event sender, built from an encoding and a payload transformer.
 */
package transport;

import bridge.PayloadTransformer;

public interface SenderFactory {
    EventSender getSender(String name, PayloadEncoding encoding, PayloadTransformer transformer);
}
