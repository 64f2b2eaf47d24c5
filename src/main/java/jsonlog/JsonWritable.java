/*
 * Declares an object that can write itself to an Android JsonWriter.
 */
package jsonlog;

import android.util.JsonWriter;
import java.io.IOException;

public interface JsonWritable {
    void writeJson(JsonWriter writer) throws IOException;
}
