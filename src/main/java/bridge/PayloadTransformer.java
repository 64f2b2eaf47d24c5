/*
 * Turns an event into bytes. Each call creates a default JsonEncoderConfig and a kind 0
 * TypedHolder around it, encodes the event to a string, and returns that string's UTF-8 bytes.
 */
package bridge;

import app.adapter.TypedHolder;
import encoders.JsonEncoderConfig;
import java.nio.charset.StandardCharsets;

public final class PayloadTransformer {
    public final Object owner;
    public final int kind;

    public PayloadTransformer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** Kind 5, the only one: the event as JSON bytes. */
    public byte[] apply(Object event) {
        return new TypedHolder(new JsonEncoderConfig(), 0).encode(event).getBytes(StandardCharsets.UTF_8);
    }
}
