/*
 * Writes Java values as JSON through android.util.JsonWriter, choosing by type in a fixed order.
 * Null, strings, numbers and booleans come first, then collections and arrays, then maps, then a
 * registered value encoder, and last an object encoder or the fallback inside braces. Encoders
 * call back into add, so nested values recurse through the same dispatch. finish flushes the
 * output and must be called before the output is read.
 */
package encoders;

import android.util.JsonWriter;
import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public final class JsonValueWriter {
    public final JsonWriter jsonWriter;
    private final Map<Class, ObjectEncoder> objectEncoders, valueEncoders;
    private final ObjectEncoder fallback;
    private final boolean ignoreNullValues;

    public JsonValueWriter(Writer out, Map<Class, ObjectEncoder> objectEncoders, Map<Class, ObjectEncoder> valueEncoders,
            ObjectEncoder fallback, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(out);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonValueWriter add(String name, Object value) throws IOException {
        // With ignoreNullValues set, a null value is dropped together with its name; otherwise it
        // is written as null.
        if (value != null || !ignoreNullValues) {
            jsonWriter.name(name);
            add(value);
        }
        return this;
    }

    /** Object encoders write fields inside an object; value encoders write one value. */
    public JsonValueWriter add(Object o) throws IOException {
        if (o == null) {
            jsonWriter.nullValue();
        } else if (o instanceof String) {
            jsonWriter.value((String) o);
        } else if (o instanceof Number) {
            jsonWriter.value((Number) o);
        } else if (o instanceof Boolean) {
            jsonWriter.value((Boolean) o);
        } else if (o instanceof Collection || o.getClass().isArray()) {
            jsonWriter.beginArray();
            if (o instanceof Collection) {
                for (Object e : (Collection) o) {
                    add(e);
                }
            } else {
                for (int i = 0; i < Array.getLength(o); i++) {
                    add(Array.get(o, i));
                }
            }
            jsonWriter.endArray();
        } else if (o instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry e : ((Map<?, ?>) o).entrySet()) {
                // Keys go through String.valueOf, so the key 3 becomes "3" and a null key becomes
                // "null".
                add(String.valueOf(e.getKey()), e.getValue());
            }
            jsonWriter.endObject();
        } else if (valueEncoders.containsKey(o.getClass())) {
            valueEncoders.get(o.getClass()).encode(o, this);
        } else {
            final ObjectEncoder encoder = objectEncoders.get(o.getClass());
            // Object encoders and the fallback write only fields, so the braces are opened and
            // closed here around them.
            jsonWriter.beginObject();
            (encoder != null ? encoder : fallback).encode(o, this);
            jsonWriter.endObject();
        }
        return this;
    }

    public void finish() throws IOException {
        // Flushes the writer but does not close it; the underlying Writer stays open.
        jsonWriter.flush();
    }
}
