/*
 * Holds the settings a JsonValueWriter takes: encoders by exact class, whether to skip null
 * values, and a fallback encoder. All of them are public and mutable, so encoders are registered
 * before writing.
 */
package encoders;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public final class JsonEncoderConfig {
    public final Map<Class, ObjectEncoder> objectEncoders = new HashMap<>(), valueEncoders = new HashMap<>();
    public boolean ignoreNullValues;
    /** Writes the public instance fields of an object whose class has no encoder. */
    public ObjectEncoder fallbackEncoder = (o, w) -> {
        // getFields returns the public fields, inherited ones included; static fields are skipped
        // here.
        for (Field f : o.getClass().getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                try {
                    w.add(f.getName(), f.get(o));
                } catch (IllegalAccessException e) {
                    // Wrapped so the lambda throws only what ObjectEncoder allows.
                    throw new IOException(e);
                }
            }
        }
    };
}
