/*
 * Robolectric tests that drive TypedHolder, a wrapper around one target object, through many of
 * its forwarding methods. These cover consent codes, request body logging, JSON encoding, session
 * events, log routing, listener registration, web message sessions, submenu hover timing, task
 * completion, latches and small delegations. The helpers th, ans, call and msg build the wrapped
 * targets and the reflective proxies that the holder calls into. Holders made from an int alone
 * create their own target, which tests read back through the target field.
 */
package app.adapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adsessions.SessionRegistry;
import adviews.AdViewHost;
import analytics.EventListener;
import android.util.*;
import androidx.appcompat.widget.ActionMenuView;
import androidx.lifecycle.H_2;
import bridge.ResultHandler;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.internal.measurement.*;
import consent.*;
import encoders.JsonEncoderConfig;
import flows.DataFlow;
import inject.LazyProvider;
import java.io.*;
import java.lang.reflect.*;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import loading.LoadResult;
import menus.*;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import results.Failures;
import services.ServiceLog;
import sessions.FetchResultCallback;
import storage.ValueStore;
import suspension.SuspendedCall;
import tasks.*;
import transportimpl.DefaultSenderFactory;
import viewmodel.*;
import webcompat.Features;

@RunWith(RobolectricTestRunner.class)
public class TypedHolderTest {
    public static class Model extends H_2 {}
    public static class Event extends FetchResultCallback { public String id = "s1"; }
    /**
     * No encoder is registered for this class, so the encoding test expects its public field to
     * appear as {"v":7}.
     */
    public static class Pub { public int v = 7; }
    static class Tag {}
    /**
     * Answers any proxied call by running the Callable given as its first argument, so work handed
     * to the reply runs on the spot.
     */
    static final InvocationHandler REPLY = (p, m, a) -> ((Callable) a[0]).call();
    /**
     * A single port whose handler returns null for every call; messages report it as their port
     * list.
     */
    static final InvocationHandler[] PORTS = {(p, m, a) -> null};

    static TypedHolder th(Object target) {
        return new TypedHolder(target, 0);
    }

    /**
     * Answers each proxied call by method name from alternating name and value pairs, e.g.
     * ans("getType", 0) makes getType return 0; a name not listed returns null.
     */
    static InvocationHandler ans(Object... pairs) {
        Map<Object, Object> m = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put(pairs[i], pairs[i + 1]);
        return (p, method, a) -> m.get(method.getName());
    }

    /**
     * e.g. call("startSession", "s1") gives {"method":"startSession","data":{"adSessionId":"s1"}}.
     */
    static String call(String m, String id) {
        return "{\"method\":\"" + m + "\",\"data\":{\"adSessionId\":\"" + id + "\"}}";
    }

    /**
     * A message whose text comes from getData and whose ports are PORTS.
     */
    static InvocationHandler msg(String data) {
        return ans("getPorts", PORTS, "getData", data);
    }

    @Test
    public void consentCodes() {
        TypedHolder h = new TypedHolder(13);
        // The string form must survive fromCode unchanged, giving "1t-a" for these three settings.
        // A slot character that fromCode does not know, such as x, reads back as a dash. A code
        // with too few characters, such as "1mi", leaves every slot as a dash.
        h.setSourceFromCode(ConsentType.AD_STORAGE, -30);
        h.setSourceFromCode(ConsentType.ANALYTICS_STORAGE, 7);
        h.setSource(ConsentType.AD_USER_DATA, ConsentSource.API);
        assertEquals("1t-a", TypedHolder.fromCode(h.toString()).toString());
        assertEquals("1-mi", TypedHolder.fromCode("1xmi").toString());
        assertEquals("1---", TypedHolder.fromCode("1mi").toString());
    }

    static String bodyJson(byte[] body) throws IOException {
        StringWriter out = new StringWriter();
        // The outer object must already be open, because writeJson adds its params member inside
        // it.
        JsonWriter w = new JsonWriter(out).beginObject();
        th(body).writeJson(w);
        w.endObject().flush();
        return out.toString();
    }

    @Test
    public void bodyLog() throws IOException {
        // Two bytes are logged inline as encoded text, with the trailing newline, together with
        // their length. Ten thousand bytes are logged only as a digest plus the length.
        assertEquals("{\"params\":{\"body\":\"AQI=\\n\",\"bodylength\":2}}", bodyJson(new byte[] {1, 2}));
        assertEquals("{\"params\":{\"bodydigest\":\"f5a229d12b3f4bd0a283da7c2c07aace\",\"bodylength\":10000}}",
                bodyJson(new byte[10000]));
    }

    @Test
    public void jsonAndSessionEvent() {
        JsonEncoderConfig c = new JsonEncoderConfig();
        // Tag uses an object encoder that writes members, Event a value encoder that writes a bare
        // value, and Pub has neither. The LinkedHashMap keeps z ahead of a, so the expected string
        // has a fixed order.
        c.objectEncoders.put(Tag.class, (o, w) -> w.add("t", 1));
        c.valueEncoders.put(Event.class, (o, w) -> w.add(9));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("z", null);
        m.put("a", new Object[] {"s", 1.5, true, new int[0], List.of(new Tag(), new Event(), new Pub())});
        String all = "{\"z\":null,\"a\":[\"s\",1.5,true,[],[{\"t\":1},9,{\"v\":7}]]}";
        assertEquals(all, th(c).encode(m));
        // With ignoreNullValues set, the null z entry disappears entirely, key and comma included.
        c.ignoreNullValues = true;
        assertEquals(all.replace("\"z\":null,", ""), th(c).encode(m));
        DefaultSenderFactory f = new DefaultSenderFactory();
        // The factory is reached through the lazy provider at send time, and the event's fields
        // are sent as one JSON payload under the transport name checked below.
        th(new LazyProvider(() -> f)).sendSessionEvent(new Event());
        assertEquals("{\"id\":\"s1\"}", new String(f.sent.get("FIREBASE_APPQUALITY_SESSION").get(0)));
    }

    @Test
    public void logRouting() {
        MeasurementService s = new MeasurementService();
        TypedHolder h = th(s);
        // Each line lands in a different ServiceLog list: the error goes to serviceError, the
        // warning with only the last flag set to internalWarning, verbose to verbose, and the
        // unknown level 99 to debug. Arguments follow ": " joined by ", ", and an empty list adds
        // nothing.
        h.log(Log.ERROR, "e", List.of(), true, true);
        h.log(Log.WARN, "w", List.of(1), false, true);
        h.log(Log.VERBOSE, "v", List.of(1, 2), false, false);
        h.log(99, "d", List.of(1, 2, 3), false, false);
        ServiceLog l = s.log;
        assertEquals("[e][w: 1][v: 1, 2][d: 1, 2, 3]", "" + l.serviceError.lines + l.internalWarning.lines + l.verbose.lines + l.debug.lines);
    }

    @Test
    public void listenerRegistration() {
        g0_2 m = new g0_2();
        m.i = new MeasurementRemote();
        EventListener l = (o, n, p, t) -> {};
        // Registering the same listener twice through the remote still leaves it first in the
        // remote's list. Once the remote is cleared, registration falls back to the object's own
        // collections, which the last line checks.
        th(m).registerEventListener(l);
        th(m).registerEventListener(l);
        assertSame(l, m.i.listeners.get(0).listener);
        m.i = null;
        th(m).registerEventListener((o, n, p, t) -> {});
        assertEquals(List.of(2, 1), List.of(m.e.size(), m.queued.size()));
    }

    @Test
    public void postMessageSessions() {
        SessionRegistry r = new SessionRegistry();
        TypedHolder h = th(new um(r));
        h.onPostMessage(null, msg(call("startSession", "s1")), null, true, REPLY);
        Yt s = r.sessions.get("s1");
        // Finishing an unknown id must leave s1 running.
        h.onPostMessage(null, msg(call("finishSession", "s9")), null, true, REPLY);
        assertFalse(s.finished);
        // Once the feature list names WEB_MESSAGE_GET_MESSAGE_PAYLOAD, the holder reads the text
        // from getMessagePayload (type 0, via getAsString) instead of getData. This message gives
        // no getData answer at all.
        Features.provider = th(Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {WebViewProviderFactoryBoundaryInterface.class},
                ans("getSupportedFeatures", new String[] {"WEB_MESSAGE_GET_MESSAGE_PAYLOAD"})));
        InvocationHandler text = ans("getType", 0, "getAsString", call("finishSession", "s1"));
        h.onPostMessage(null, ans("getPorts", PORTS, "getMessagePayload", text), null, true, REPLY);
        // The provider is static, so it is cleared before the assertion, and a failure cannot leak
        // it into other tests.
        Features.provider = null;
        assertTrue(s.finished && r.sessions.isEmpty());
    }

    @Test
    public void hoverOpensSubmenu() {
        CascadingPopup popup = new CascadingPopup();
        MenuModel root = new MenuModel(), sub = new MenuModel();
        popup.shownMenus.addAll(List.of(new ShownMenu(root), new ShownMenu(new MenuModel())));
        TypedHolder h = th(popup);
        h.onHoverEnter(root, new MenuEntry(sub));
        // The submenu opens from a delayed post: 199 ms of idling is not enough, and one more
        // millisecond reaches the 200 ms delay, after which sub replaces the second shown menu.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(199));
        assertNotSame(sub, popup.shownMenus.get(1).menu);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertSame(sub, popup.shownMenus.get(1).menu);
        // Entering sub, leaving it, then hovering an item of a menu that is not shown must open
        // nothing, so after 300 ms two menus remain.
        h.onHoverEnter(sub, new MenuEntry(new MenuModel()));
        h.onHoverExit(sub, null);
        h.onHoverEnter(new MenuModel(), new MenuEntry(new MenuModel()));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(2, popup.shownMenus.size());
    }

    @Test
    public void tasksLatchesAndModels() {
        Object[] out = new Object[1];
        SuspendedCall call = new SuspendedCall() {
            public void resume(Object result) { out[0] = result; }
            public void cancel(Throwable cause) { out[0] = "cancelled"; }
        };
        TaskSource<Object> ok = new TaskSource<>(), bad = new TaskSource<>();
        ok.setResult("r");
        // A successful task resumes the call with its result, a failed task resumes it with a
        // Failures value rather than cancelling, and only a canceled task calls cancel.
        th(call).onComplete(ok.getTask());
        assertEquals("r", out[0]);
        bad.setException(new Exception());
        th(call).onComplete(bad.getTask());
        assertTrue(out[0] instanceof Failures);
        TaskRecord<Object> canceled = new TaskRecord<>();
        canceled.canceled = true;
        th(call).onComplete(canceled);
        assertEquals("cancelled", out[0]);
        // Holders of kind 17 own a CountDownLatch; success, failure and cancel must each bring it
        // to zero.
        TypedHolder a = new TypedHolder(17), b = new TypedHolder(17), c = new TypedHolder(17);
        a.onSuccess(null);
        b.onFailure(null);
        c.onCanceled();
        for (TypedHolder t : List.of(a, b, c)) assertEquals(0, ((CountDownLatch) t.target).getCount());
        TypedHolder h = new TypedHolder(new ModelInitializer[] {new ModelInitializer(Model.class, args -> new Model())});
        assertTrue(h.e(Model.class, new CreationArgs()) instanceof Model);
        assertThrows(IllegalArgumentException.class, () -> h.e(H_2.class, null));
    }

    @Test
    public void smallHandOns() {
        DataFlow data = new DataFlow();
        TypedHolder store = th(new ValueStore() {
            // The transform is given the value 1, so adding 2 yields the 3 asserted below.
            public Object updateData(functions.Lambda2 t, coroutines.Resumption c) { return t.invoke(1, c); }
            public DataFlow getData() { return data; }
        });
        assertEquals(3, store.updateData((v, c) -> (Integer) v + 2, null));
        assertSame(data, store.getData());
        List<LoadResult> results = new ArrayList<>();
        th((ResultHandler) results::add).onResult(new LoadResult());
        Wd wd = new Wd();
        th(wd).m(new zzarn());
        assertEquals(2, results.size() + wd.received.size());
        AdViewHost host = new AdViewHost();
        host.adManager = new bf();
        th(host).h(0, "", "", false);
        assertEquals(1, host.adManager.calls);
        ActionMenuView a = new ActionMenuView();
        // The holder wraps a String instead of a menu, so dispatching must fail with
        // ClassCastException when the target is cast.
        a.I = th("not a menu");
        assertThrows(ClassCastException.class, () -> th(a).dispatchToMenu());
        // Kind 0 creates a HashSet target; the unmodifiable view must contain what was added to
        // it.
        TypedHolder set = new TypedHolder(0);
        ((HashSet) set.target).add("x");
        assertTrue(set.asUnmodifiableSet().contains("x"));
    }
}
