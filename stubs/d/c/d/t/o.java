package d.c.d.t;

import java.util.ArrayList;
import java.util.List;

/** Replacement for Firestore's query snapshot: the documents of a collection. */
public class o {
    private final ArrayList<f_2> documents;

    public o(ArrayList<f_2> documents) {
        this.documents = documents;
    }

    /** The documents, as an ArrayList. */
    public List<f_2> k() {
        return documents;
    }
}
