// Stand-in for the ads SDK's logger: formats each message with its arguments and keeps the lines.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class cb {
    public final List<String> lines = new ArrayList<>();

    public void g(String message) {
        add(message);
    }

    public void f(Object a, String message) {
        add(message, a);
    }

    public void e(Object a, Object b, String message) {
        add(message, a, b);
    }

    public void h(String message, Object a, Object b, Object c) {
        add(message, a, b, c);
    }

    private synchronized void add(String message, Object... args) {
        final StringBuilder sb = new StringBuilder(message);
        for (int i = 0; i < args.length; i++) {
            sb.append(i == 0 ? ": " : ", ").append(args[i]);
        }
        lines.add(sb.toString());
    }
}
