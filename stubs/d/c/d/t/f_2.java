package d.c.d.t;

import java.util.Properties;

/** Replacement for Firestore's document snapshot: the fields of one document. */
public class f_2 {
    private final Properties fields;

    public f_2(Properties fields) {
        this.fields = fields;
    }

    /** The value of the named field, or null when the document has none. */
    public String a(String field) {
        return fields.getProperty(field);
    }
}
