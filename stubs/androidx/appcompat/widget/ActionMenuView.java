// Stand-in for AppCompat's ActionMenuView: I links the next menu holder.
package androidx.appcompat.widget;

import app.adapter.TypedHolder;

public final class ActionMenuView {
    public TypedHolder I;
}
