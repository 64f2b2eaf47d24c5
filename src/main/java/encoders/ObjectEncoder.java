/*
 * Writes one value through the writer and may fail with an IOException.
 */
package encoders;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, JsonValueWriter writer) throws IOException;
}
