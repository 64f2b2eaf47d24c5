// Stand-in GL renderer: Robolectric has no GL, so these GL20 and GL10 proxies answer like a driver that
// draws nothing: fresh ids for created objects, success for compile and link, zero or "" for other queries.
package gl;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public final class StandInGL {
    private static final AtomicInteger ids = new AtomicInteger();

    public static GL20 gl20() {
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (proxy, method, args) -> {
            final String name = method.getName();
            final Class<?> type = method.getReturnType();
            // glGenBuffers and other buffer forms return void here and fill nothing, unlike a real
            // driver.
            if (type == int.class && (name.startsWith("glCreate") || name.startsWith("glGen"))) {
                return ids.incrementAndGet();
            }
            if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                    && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS)) {
                ((IntBuffer) args[2]).put(0, 1);
            }
            return defaultOf(type);
        });
    }

    public static GL10 gl10() {
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
                (proxy, method, args) -> defaultOf(method.getReturnType()));
    }

    private static Object defaultOf(Class<?> type) {
        if (type == String.class) {
            return "";
        }
        return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
    }
}
