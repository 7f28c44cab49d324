package d.c.d.t;

/** Replacement for Firestore's error: why a snapshot could not be delivered. */
public class i extends Exception {
    /**
     * Unlike Firestore's exception, which also carries an error code, this stub keeps only the
     * message.
     */
    public i(String message) {
        super(message);
    }
}
