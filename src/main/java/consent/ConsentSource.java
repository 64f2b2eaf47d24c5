/*
 * Where a consent value came from, each source with its one-character code.
 */
package consent;

public enum ConsentSource {
    UNSET('-'), TCF('t'), API('a'), MANIFEST('m'), INITIALIZATION('i');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
