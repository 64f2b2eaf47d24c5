/*
 * Each constructor fixes a single payload. The byte-array constructor sets type 1 and leaves text
 * null, and the text constructor sets type 0 and leaves buffer null.
 */
package messages;

/** Type 0 holds text, type 1 an array buffer. */
public final class MessageData {
    public final int type;
    public final String text;
    public final byte[] buffer;

    public MessageData(byte[] buffer) {
        this.type = 1;
        this.text = null;
        this.buffer = buffer;
    }

    public MessageData(String text, int unused) {
        this.type = 0;
        this.text = text;
        this.buffer = null;
    }
}
