package d.c.d.t;

/** Replacement for Firestore's snapshot listener. */
public interface g_2<T> {
    void onEvent(T value, i error);
}
