/*
 * Keeps one object in target and, depending on kind and the constructor used, acts as the
 * callback, adapter or store that object needs. The kinds cover task listeners, WebView boundary
 * adapters, ad-request setup, a view-model factory, JSON and log output, animation stepping, menu
 * hover handling and a per-type consent-source map. Constructors fix kind and target, and each
 * method then casts target to the single type it expects. The consent map round-trips as text:
 * toString writes it and fromCode reads it back.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.lifecycle.H_2;
import androidx.lifecycle.K;

import com.brivotro.game.runningcircle.android.AndroidLauncher;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.L3;
import com.google.android.gms.internal.ads.Wd;
import com.google.android.gms.internal.ads.Yt;
import com.google.android.gms.internal.ads.bf;
import com.google.android.gms.internal.ads.cb;
import com.google.android.gms.internal.ads.qf;
import com.google.android.gms.internal.ads.um;
import com.google.android.gms.internal.ads.zzarn;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.h0;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import actions.PendingAction;
import adrequest.RequestBuilder;
import adsessions.SessionRegistry;
import adviews.AdViewHost;
import analytics.EventListener;
import animation.TimedAnimation;
import boundary.BoundaryProxies;
import bridge.AdWebViewClient;
import bridge.PayloadTransformer;
import bridge.ResultHandler;
import calls.ClientCall;
import util.Checks;
import consent.ConsentSource;
import consent.ConsentType;
import consent.LogLevelSwitch;
import consent.MeasurementService;
import coroutines.Resumption;
import encoders.JsonEncoderConfig;
import encoders.JsonValueWriter;
import flows.DataFlow;
import functions.Lambda2;
import helper.GameHelper;
import handlers.EventHandler;
import holders.GenericHolder;
import inject.LazyProvider;
import jsonlog.Digests;
import jsonlog.JsonWritable;
import levels.Levels;
import listeners.LoadResultListener;
import loading.LoadResult;
import menus.CascadingPopup;
import menus.MenuEntry;
import menus.MenuModel;
import menus.ShownMenu;
import messages.MessageData;
import peers.PeerFactory;
import popups.HoverListener;
import remote.RemoteClient;
import results.Failures;
import services.ServiceContext;
import sessions.FetchResultCallback;
import storage.ValueStore;
import suspension.SuspendedCall;
import tasks.TaskCanceledListener;
import tasks.TaskCompleteListener;
import tasks.TaskFailureListener;
import tasks.TaskHandle;
import tasks.TaskRecord;
import tasks.TaskSource;
import tasks.TaskSuccessListener;
import transport.PayloadEncoding;
import transport.SendPriority;
import transport.SenderFactory;
import transport.TransportEvent;
import transportimpl.DefaultSenderFactory;
import updates.UpdateStep;
import viewmodel.CreationArgs;
import viewmodel.ModelInitializer;
import webcompat.Features;
import webcompat.ProviderFactory;
import webcompat.ReplyProxy;

/**
 * Shared implementation of several callbacks; {@code kind} selects the behaviour
 * and {@code target} holds the wrapped object.
 */
public final class TypedHolder implements TaskCompleteListener, ValueStore, K, ClientCall, LoadResultListener, qf, L3, JsonWritable, TaskFailureListener, TaskSuccessListener, HoverListener, WebMessageListenerBoundaryInterface, ProviderFactory, TaskCanceledListener, EventHandler {
    public static volatile TypedHolder instance;
    /**
     * Fixed at construction; onComplete, onSuccess and toString branch on it, and the int-only
     * constructor uses it to pick target's initial type.
     */
    public final int kind;
    /**
     * Its type depends on how the holder was built; every method casts it, so calling a method
     * meant for another kind fails with ClassCastException.
     */
    public Object target;

    public TypedHolder(final int kind, final boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 1 starts an animation list of capacity 20, 4 an empty AtomicReference, 7 a request
     * builder, 13 an empty consent map, 17 a latch of count one, and any other kind an empty
     * HashSet.
     */
    public TypedHolder(final int kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                this.target = new ArrayList(20);
                return;
            }
            case 4: {
                this.target = new AtomicReference();
                return;
            }
            case 7: {
                final RequestBuilder builder = new RequestBuilder();
                this.target = builder;
                // A fixed test-device identifier is added up front; addNetworkExtras removes it
                // again when the extras bundle sets its emulator flag.
                builder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                return;
            }
            case 13: {
                this.target = new EnumMap(ConsentType.class);
                return;
            }
            case 17: {
                // A count of one means the first of onSuccess, onFailure or onCanceled releases
                // any waiter, and later calls have no further effect.
                this.target = new CountDownLatch(1);
                return;
            }
            default: {
                this.target = new HashSet();
                return;
            }
        }
    }

    public TypedHolder(Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The argument is copied into a fresh map, so later changes to the caller's map do not reach
     * this holder.
     */
    public TypedHolder(final EnumMap map) {
        this.kind = 13;
        final EnumMap copy = new EnumMap(ConsentType.class);
        this.target = copy;
        copy.putAll(map);
    }

    public TypedHolder(final ModelInitializer[] initializers) {
        this.kind = 5;
        Checks.requireParam(initializers, "initializers");
        this.target = initializers;
    }

    public static TypedHolder fromCode(String s) {
        final EnumMap m = new EnumMap(ConsentType.class);
        // The expected format is "1" followed by one character per ConsentType, in enum order, as
        // written by toString. A shorter string, or one with a different first character, gives an
        // empty map, so every type reads as UNSET.
        if (s.length() > ConsentType.values().length && s.charAt(0) == '1') {
            final ConsentType[] types = ConsentType.values();
            int position = 1;
            for (final ConsentType type : types) {
                final char code = s.charAt(position);
                final ConsentSource[] values = ConsentSource.values();
                final int length = values.length;
                int index = 0;
                ConsentSource source;
                // Linear search over the sources by their one-character code; a character that
                // matches none becomes UNSET instead of failing, and characters past the last type
                // are never read.
                while (true) {
                    if (index >= length) {
                        source = ConsentSource.UNSET;
                        break;
                    }
                    source = values[index];
                    if (source.code == code) {
                        break;
                    }
                    ++index;
                }
                m.put(type, source);
                ++position;
            }
            // For example, with a string of exactly one more character than there are types, each
            // character after the leading "1" fills the type at the same enum position.
            return new TypedHolder(m);
        }
        return new TypedHolder(13);
    }

    /**
     * Releases the latch built for kind 17, the same as onCanceled and the default branch of
     * onSuccess.
     */
    @Override
    public final void onFailure(final Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onHoverEnter(final MenuModel menu, final MenuEntry item) {
        final CascadingPopup popup = (CascadingPopup) this.target;
        // A null token removes every pending hover callback, so an earlier delayed action cannot
        // fire after the pointer has moved on.
        popup.hoverHandler.removeCallbacksAndMessages(null);
        final ArrayList shown = popup.shownMenus;
        final int size = shown.size();
        int index = 0;
        // Finds the position of the hovered menu among the open ones; if it is not open, nothing
        // is scheduled.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (menu == ((ShownMenu) shown.get(index)).menu) {
                break;
            }
            ++index;
        }
        if (index == -1) {
            return;
        }
        final int nextIndex = index + 1;
        // With open menus A, B and C, hovering an item of A gives B as the next menu, while
        // hovering in C gives null because nothing is open after it.
        final ShownMenu nextMenu = nextIndex < shown.size() ? (ShownMenu) shown.get(nextIndex) : null;
        final PendingAction action = new PendingAction(this, nextMenu, item, menu, 11, false);
        // The menu is the message token, so onHoverExit for that menu cancels this action if it
        // fires before the 200 ms delay ends.
        popup.hoverHandler.postAtTime(action, menu, SystemClock.uptimeMillis() + 200L);
    }

    /**
     * Always throws; views are created only through e, which receives the creation arguments.
     */
    @Override
    public final H_2 b(final Class clazz) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public final void onComplete(final TaskHandle task) {
        switch (this.kind) {
            // Clears the signed-in account once the task finishes, whatever its outcome.
            case 23: {
                final GameHelper helper = (GameHelper) this.target;
                helper.signedInAccount = null;
                task.isSuccessful();
                return;
            }
            default: {
                final Exception exception = task.getException();
                // The exception is checked first, so a task that has one resumes the call with a
                // failure even if it is also marked canceled; only an exception-free canceled task
                // cancels the call.
                if (exception == null) {
                    if (((TaskRecord) task).canceled) {
                        ((SuspendedCall) this.target).cancel(null);
                    } else {
                        ((SuspendedCall) this.target).resume(task.getResult());
                    }
                } else {
                    ((SuspendedCall) this.target).resume(Failures.create(exception));
                }
                return;
            }
        }
    }

    /**
     * Wraps the raw object the factory returns in a proxy of the boundary interface, so callers
     * work with typed methods.
     */
    @Override
    public final WebViewProviderBoundaryInterface createWebView(final WebView webView) {
        return (WebViewProviderBoundaryInterface) BoundaryProxies.create(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webView));
    }

    @Override
    public final String[] getProviderFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public final H_2 e(final Class clazz, final CreationArgs args) {
        final ModelInitializer[] array = (ModelInitializer[]) this.target;
        H_2 viewModel = null;
        // The loop does not stop at a match, so the last initializer whose class equals the
        // request decides the result; if its factory returns something that is not an H_2, the
        // result falls back to null.
        for (int length = array.length, i = 0; i < length; ++i) {
            final ModelInitializer initializer = array[i];
            if (Checks.areEqual(initializer.modelClass, clazz)) {
                final Object created = initializer.factory.invoke(args);
                if (created instanceof H_2) {
                    viewModel = (H_2) created;
                }
                else {
                    viewModel = null;
                }
            }
        }
        if (viewModel != null) {
            return viewModel;
        }
        // Reached when no initializer matched or the deciding one did not yield an H_2.
        throw new IllegalArgumentException("No initializer set for given class ".concat(clazz.getName()));
    }

    @Override
    public final void writeJson(final JsonWriter writer) throws IOException {
        writer.name("params").beginObject();
        final byte[] body = (byte[]) this.target;
        final int length = body.length;
        // Base64.DEFAULT inserts line breaks into long output.
        final String encoded = Base64.encodeToString(body, Base64.DEFAULT);
        // The threshold applies to the raw byte count, not to the encoded text: a 9999-byte body
        // is written inline, while a 10000-byte body gets only its MD5 digest, and no digest field
        // is written when hashing returns null.
        if (length < 10000) {
            writer.name("body").value(encoded);
        } else {
            final String digest = Digests.hash(encoded, "MD5");
            if (digest != null) {
                writer.name("bodydigest").value(digest);
            }
        }
        // The length is always written, whichever form the body took.
        writer.name("bodylength").value(length);
        writer.endObject();
    }

    @Override
    public final Object updateData(final Lambda2 transform, final Resumption continuation) {
        // The transform is wrapped before being handed to the wrapped store, so that store never
        // receives the caller's lambda directly.
        final UpdateStep step = new UpdateStep(transform, null);
        return ((ValueStore) this.target).updateData(step, continuation);
    }

    @Override
    public final DataFlow getData() {
        return ((ValueStore) this.target).getData();
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryProxies.create(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    /**
     * A fixed list that declares what this message listener handles, unlike getProviderFeatures,
     * which asks the wrapped factory.
     */
    @Override
    public final String[] getSupportedFeatures() {
        return new String[] { "WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER" };
    }

    /**
     * All four arguments are ignored; the only effect is a b0 call on the host's adManager when it
     * is set.
     */
    @Override
    public final void h(final int code, final String message, final String detail, final boolean flag) {
        final bf adManager = ((AdViewHost) this.target).adManager;
        if (adManager != null) {
            adManager.b0();
        }
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onHoverExit(final MenuModel menu, final MenuEntry item) {
        ((CascadingPopup) this.target).hoverHandler.removeCallbacksAndMessages(menu);
    }

    /**
     * Kind 2 launches the received intent with request code 100; every other kind treats success
     * as a latch release.
     */
    @Override
    public final void onSuccess(final Object o) {
        switch (this.kind) {
            case 2: {
                final Intent intent = (Intent) o;
                ((AndroidLauncher) this.target).startActivityForResult(intent, 100);
                return;
            }
            default: {
                ((CountDownLatch) this.target).countDown();
                return;
            }
        }
    }

    @Override
    public final void onResult(final LoadResult result) {
        ((ResultHandler) this.target).handle(result);
    }

    @Override
    public final void m(final zzarn value) {
        ((Wd) this.target).c(value);
    }

    @Override
    public final void invoke(final Object client, final Object source) {
        final RemoteClient remoteClient = (RemoteClient) client;
        final TaskSource taskSource = (TaskSource) source;
        // The view is attached before the task source completes, so anyone waiting on the task
        // sees the attachment already done.
        remoteClient.service.attach((View) this.target);
        taskSource.setResult(null);
    }

    public final void addNetworkExtras(final Bundle bundle) {
        final RequestBuilder builder = (RequestBuilder) this.target;
        final String name = AdMobAdapter.class.getName();
        builder.networkExtras.putBundle(name, bundle);
        // getBoolean returns false when the key is absent, so the test device stays registered
        // unless the bundle sets the flag.
        if (bundle.getBoolean("_emulatorLiveAds")) {
            builder.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    @Override
    public final void onPostMessage(final WebView view, final InvocationHandler message, final Uri sourceOrigin, final boolean isMainFrame, final InvocationHandler replyProxy) {
        final WebMessageBoundaryInterface webMessage = (WebMessageBoundaryInterface) BoundaryProxies.create(WebMessageBoundaryInterface.class, message);
        // Every transferred port is wrapped in a kind-24 holder with a typed port proxy.
        final InvocationHandler[] ports = webMessage.getPorts();
        final GenericHolder[] portHolders = new GenericHolder[ports.length];
        for (int i = 0; i < ports.length; i++) {
            final InvocationHandler port = ports[i];
            final GenericHolder holder = new GenericHolder(24, false);
            holder.value = (WebMessagePortBoundaryInterface) BoundaryProxies.create(WebMessagePortBoundaryInterface.class, port);
            portHolders[i] = holder;
        }
        MessageData data;
        // With the payload feature, type 0 gives text and type 1 an array buffer, and any other
        // type leaves data null so the message is dropped; without the feature, the older getData
        // call always yields text.
        if (Features.MESSAGE_PAYLOAD.isSupported()) {
            final WebMessagePayloadBoundaryInterface payload = (WebMessagePayloadBoundaryInterface) BoundaryProxies.create(WebMessagePayloadBoundaryInterface.class, webMessage.getMessagePayload());
            final int type = payload.getType();
            if (type != 0) {
                if (type != 1) {
                    data = null;
                } else {
                    data = new MessageData(payload.getAsArrayBuffer());
                }
            } else {
                data = new MessageData(payload.getAsString(), 1);
            }
        } else {
            data = new MessageData(webMessage.getData(), 1);
        }
        if (data != null) {
            final IsomorphicObjectBoundaryInterface proxy = (JsReplyProxyBoundaryInterface) BoundaryProxies.create(JsReplyProxyBoundaryInterface.class, replyProxy);
            final ReplyProxy peer = (ReplyProxy) proxy.getOrCreatePeer(new PeerFactory(proxy, 5));
            final um listener = (um) this.target;
            final int dataType = data.type;
            // Only text payloads are accepted; an array-buffer message throws
            // IllegalStateException here.
            if (dataType != 0) {
                final String error = new StringBuilder("Wrong data accessor type detected. ")
                        .append(dataType != 0 ? dataType != 1 ? "Unknown" : "ArrayBuffer" : "String").append(" expected, but got ")
                        .append("String").toString();
                throw new IllegalStateException(error);
            }
            final String text = data.text;
            try {
                // The message must be JSON with a string "method" and an object "data" holding
                // "adSessionId"; a parse error or a missing field raises JSONException, which is
                // caught, so such a message is silently ignored.
                final JSONObject object = new JSONObject(text);
                final String method = object.getString("method");
                final String sessionId = object.getJSONObject("data").getString("adSessionId");
                final boolean start = method.equals("startSession");
                final SessionRegistry registry = (SessionRegistry) listener.b;
                // "startSession" registers the id, "finishSession" calls a on the stored session
                // and removes it if one exists, and any other method does nothing.
                if (!start) {
                    if (method.equals("finishSession")) {
                        final Yt session = registry.sessions.get(sessionId);
                        if (session != null) {
                            session.a();
                            registry.sessions.remove(sessionId);
                        }
                    }
                } else {
                    SessionRegistry.startSession(registry, sessionId);
                }
            } catch (JSONException ex) {
            }
        }
    }

    public final String encode(final Object instance) {
        final StringWriter stringWriter = new StringWriter();
        try {
            // The writer is built from the configured encoders, fallback encoder and null-value
            // setting held in target.
            final JsonEncoderConfig config = (JsonEncoderConfig) this.target;
            final JsonValueWriter valueWriter = new JsonValueWriter(stringWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            valueWriter.add(instance);
            valueWriter.finish();
            valueWriter.jsonWriter.flush();
            return stringWriter.toString();
        }
        catch (IOException ex) {
            // On an I/O error the method still returns whatever text reached the buffer before the
            // failure.
            return stringWriter.toString();
        }
    }

    /**
     * The returned set is a read-only view backed by the holder's set, not a copy; the lock covers
     * only creating the view, so later reads through it are not synchronized.
     */
    public final Set asUnmodifiableSet() {
        synchronized ((HashSet) this.target) {
            return Collections.unmodifiableSet((HashSet) this.target);
        }
    }

    /**
     * The factory comes from the lazy provider on each call; the event is sent as JSON at default
     * priority, with this holder wrapped in a kind-5 PayloadTransformer and an AdWebViewClient(2)
     * passed along when scheduling.
     */
    public final void sendSessionEvent(final FetchResultCallback event) {
        final SenderFactory factory = (SenderFactory) ((LazyProvider) this.target).get();
        final PayloadEncoding encoding = new PayloadEncoding("json");
        final PayloadTransformer transformer = new PayloadTransformer(this, 5);
        ((DefaultSenderFactory) factory).getSender("FIREBASE_APPQUALITY_SESSION", encoding, transformer).schedule(new TransportEvent(event, SendPriority.DEFAULT, null), new AdWebViewClient(2));
    }

    public final void dispatchToMenu() {
        final TypedHolder next = ((ActionMenuView) this.target).I;
        if (next != null) {
            next.dispatchToMenu();
        }
    }

    public final void registerEventListener(final EventListener listener) {
        final g0_2 measurement = (g0_2) this.target;
        final ArrayList listeners = measurement.e;
        final e0_2 wrapper;
        // The duplicate check and the insert happen under one lock on the list, so a listener
        // already equal to a stored first element returns at once and is never added twice.
        synchronized (listeners) {
            for (int i = 0; i < measurement.e.size(); ++i) {
                if (listener.equals(((Pair) measurement.e.get(i)).first)) {
                    return;
                }
            }
            wrapper = new e0_2(listener);
            measurement.e.add(new Pair(listener, wrapper));
        }
        // When field i is set, registration goes through it directly; if i is null, or the call
        // throws any of the listed exceptions, the code falls through and hands an h0 task to f
        // instead.
        if (measurement.i != null) {
            try {
                measurement.i.registerOnMeasurementEventListener(wrapper);
                return;
            }
            catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException ex) {
            }
        }
        measurement.f(new h0(measurement, wrapper, 2));
    }

    @Override
    public final String toString() {
        // Kinds other than 13 keep Object's default text; for the consent map the output is "1"
        // plus one source code per type in enum order, with missing types written as UNSET, the
        // format fromCode reads.
        if (this.kind != 13) {
            return super.toString();
        }
        final StringBuilder sb = new StringBuilder("1");
        for (final ConsentType type : ConsentType.values()) {
            ConsentSource source = (ConsentSource) ((EnumMap) this.target).get(type);
            if (source == null) {
                source = ConsentSource.UNSET;
            }
            sb.append(source.code);
        }
        return sb.toString();
    }

    /**
     * Each step first prunes, then updates what remains.
     */
    public final void step(final float delta) {
        final ArrayList animations = (ArrayList) this.target;
        // Prunes from the end backwards so removing an index does not shift entries that have not
        // been checked yet; an animation is removed and disposed only if it is removable and
        // either finished or cancelled.
        for (int i = animations.size() - 1; i >= 0; i--) {
            final TimedAnimation animation = (TimedAnimation) animations.get(i);
            if ((animation.finished || animation.cancelled) && animation.removable) {
                animations.remove(i);
                animation.dispose();
            }
        }
        // A negative delta updates the animations in reverse order.
        if (delta >= 0.0F) {
            // A non-negative delta updates first to last; for example a delta of -0.5 updates the
            // last animation first and ends with the first.
            final int size = animations.size();
            for (int i = 0; i < size; i++) {
                ((TimedAnimation) animations.get(i)).update(delta);
            }
        } else {
            for (int i = animations.size() - 1; i >= 0; i--) {
                ((TimedAnimation) animations.get(i)).update(delta);
            }
        }
    }

    public final void log(final int level, final String message, final List args, final boolean isService, final boolean isInternal) {
        // The level goes through its ordinal into a lookup table, and the value found there
        // selects the logger.
        final int index = LogLevelSwitch.LEVELS[Levels.ordinal(level)];
        final ServiceContext service = (MeasurementService) this.target;
        cb logger;
        // Value 1 picks verbose, 4 info and anything unlisted debug; for 2 (errors) and 3
        // (warnings) isService wins over isInternal, so a message flagged as both goes to the
        // service logger.
        switch (index) {
            case 1:
                logger = service.getLog().verbose;
                break;
            case 2:
                if (isService) {
                    logger = service.getLog().serviceError;
                    break;
                }
                if (!isInternal) {
                    logger = service.getLog().error;
                    break;
                }
                logger = service.getLog().internalError;
                break;
            case 3:
                if (isService) {
                    logger = service.getLog().serviceWarning;
                    break;
                }
                if (!isInternal) {
                    logger = service.getLog().warning;
                    break;
                }
                logger = service.getLog().internalWarning;
                break;
            case 4:
                logger = service.getLog().info;
                break;
            default:
                logger = service.getLog().debug;
                break;
        }
        // One, two or three arguments pick the matching logger overload, in which two arguments
        // come before the message; with zero or more than three arguments only the message is
        // logged and the arguments are dropped.
        final int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    logger.g(message);
                    return;
                }
                logger.h(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            logger.e(args.get(0), args.get(1), message);
            return;
        }
        logger.f(args.get(0), message);
    }

    /**
     * Maps a numeric code to a source: -30 gives TCF, -20 and 0 both give API, -10 gives MANIFEST
     * and 30 gives INITIALIZATION; any other code, such as 10, stores UNSET instead of leaving the
     * type's entry untouched.
     */
    public final void setSourceFromCode(final ConsentType type, final int code) {
        ConsentSource source = ConsentSource.UNSET;
        if (code != -30) {
            if (code != -20) {
                if (code == -10) {
                    source = ConsentSource.MANIFEST;
                } else if (code != 0) {
                    if (code == 30) {
                        source = ConsentSource.INITIALIZATION;
                    }
                } else {
                    source = ConsentSource.API;
                }
            } else {
                source = ConsentSource.API;
            }
        } else {
            source = ConsentSource.TCF;
        }
        ((EnumMap) this.target).put(type, source);
    }

    /**
     * Replaces any earlier source for the type; like the other map methods it assumes target is
     * the map of a kind-13 holder.
     */
    public final void setSource(final ConsentType type, final ConsentSource source) {
        ((EnumMap) this.target).put(type, source);
    }
}
