/*
 * Holds a kind fixed at construction and a mutable value slot.
 */
package holders;

public final class GenericHolder {
    public final int kind;
    public Object value;

    public GenericHolder(int kind, boolean flag) {
        this.kind = kind;
    }
}
