/*
 * Robolectric tests for four small pieces. They cover how the app-set client picks a service
 * interface for a binder, how a window state maps to a lock mode, value and level, how the compat
 * class loader is set up along with the lock-screen flag, and how a three-string parcel survives a
 * round trip. Each test builds its own objects, so none depends on another's state.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static app.session.parcel.ThreeStringParcelable.CREATOR;

import android.app.Activity;
import android.os.*;
import app.appset.*;
import app.compat.*;
import app.session.parcel.ThreeStringParcelable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import window.WindowState;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    @Test
    public void serviceInterface() {
        AppSetClient c = new AppSetClient(RuntimeEnvironment.getApplication(), Looper.getMainLooper(), 1, null, null, null);
        // A null binder yields no interface at all.
        assertNull(c.createServiceInterface(null));
        Binder local = new Binder(), other = new Binder(), plain = new Binder();
        AppSetServiceProxy proxy = new AppSetServiceProxy(local);
        local.attachInterface(proxy, c.getServiceDescriptor());
        // This binder's local interface is a lambda, not an AppSetServiceProxy, so the client must
        // wrap the binder in a new proxy. A binder whose attached interface is already a proxy
        // gets that same proxy back, and a binder with nothing attached is wrapped too.
        other.attachInterface(() -> other, c.getServiceDescriptor());
        assertSame(proxy, c.createServiceInterface(local));
        assertSame(other, ((AppSetServiceProxy) c.createServiceInterface(other)).binder);
        assertSame(plain, ((AppSetServiceProxy) c.createServiceInterface(plain)).binder);
    }

    static void check(WindowState s, int... want) {
        LockState l = LockState.fromState(s);
        assertArrayEquals(want, new int[] {l.mode, l.value, l.level});
    }

    @Test
    public void lockStateModes() {
        WindowState s = new WindowState();
        s.locked = s.secure = s.unlocked = true;
        s.value = 7;
        s.level = 9;
        // The flags are checked in priority order: locked wins with mode 3, then secure gives 2,
        // then unlocked gives 0. Only with all three clear is the mode 1, and only then do the
        // value and level pass through, here 7 and 9.
        check(s, 3, 0, 0);
        s.locked = false;
        check(s, 2, 0, 0);
        s.secure = false;
        check(s, 0, 0, 0);
        s.unlocked = false;
        check(s, 1, 7, 9);
    }

    // No dex loads on the JVM: only the set-up is checked.
    @Test
    public void compatUtils() {
        String dir = System.getProperty("java.io.tmpdir");
        ClassLoader parent = getClass().getClassLoader(), loader = CompatUtils.createLoader(parent, dir);
        assertSame(parent, loader.getParent());
        assertTrue(loader.toString().contains(dir));
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        CompatUtils.showOverLockScreen(a);
        // showOverLockScreen must set the activity's show-when-locked flag, which is read back
        // through the Robolectric shadow.
        assertTrue(shadowOf(a).getShowWhenLocked());
    }

    @Test
    public void threeStringsRoundTrip() {
        Parcel p = Parcel.obtain();
        new ThreeStringParcelable("a", "b", "c").writeToParcel(p, 0);
        // Writing leaves the position at the end, so it must be rewound before the CREATOR reads
        // the header and fields.
        p.setDataPosition(0);
        ThreeStringParcelable t = CREATOR.createFromParcel(p);
        assertArrayEquals(new String[] {"a", "b", "c"}, new String[] {t.first, t.second, t.third});
    }
}
