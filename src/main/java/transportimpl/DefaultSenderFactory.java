/*
 * Builds senders that turn each event's payload into bytes and keep them in memory, then report
 * success at once.
 */
package transportimpl;

import bridge.PayloadTransformer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import transport.EventSender;
import transport.PayloadEncoding;
import transport.SenderFactory;

/** Its senders stand in for the upload: each keeps the transformed bytes under its name. */
public final class DefaultSenderFactory implements SenderFactory {
    /**
     * The map is shared by every sender from this factory. Senders with the same name append to
     * one list, so two events sent under the same name give a list of two arrays.
     */
    public final Map<String, List<byte[]>> sent = new HashMap<>();

    @Override
    public EventSender getSender(String name, PayloadEncoding encoding, PayloadTransformer transformer) {
        return (event, callback) -> {
            final byte[] bytes = transformer.apply(event.payload);
            // Locks the map so that concurrent schedule calls do not modify the HashMap at the
            // same time.
            synchronized (sent) {
                sent.computeIfAbsent(name, k -> new ArrayList<>()).add(bytes);
            }
            // The callback runs only after the bytes are stored. If the transformer throws, the
            // callback is never called.
            callback.onSchedule(null);
        };
    }
}
