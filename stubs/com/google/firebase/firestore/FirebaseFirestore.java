package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import d.c.d.t.f_2;
import d.c.d.t.g_2;
import d.c.d.t.i;
import d.c.d.t.o;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

/**
 * Replacement for the Firestore client, under the short names that the screens use, backed by
 * files instead of a server: a folder per collection under the folder that the system property
 * firestore.dir names (stubs/data by default), and one .properties file per document.
 */
public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    /** The one instance. */
    public static FirebaseFirestore b() {
        return INSTANCE;
    }

    /** The collection of that name. */
    public CollectionReference a(String name) {
        return new CollectionReference(new File(System.getProperty("firestore.dir", "stubs/data"), name));
    }

    public static class CollectionReference {
        private final File folder;

        CollectionReference(File folder) {
            this.folder = folder;
        }

        /**
         * Registers the listener and hands it the collection's current documents, in document-name
         * order, on the main thread after this call returns, unless the registration is removed
         * first.
         */
        public ListenerRegistration a(g_2<o> listener) {
            Handler main = new Handler(Looper.getMainLooper());
            // Runs once per registration; the real client calls the listener again on every later
            // change, which file edits here never trigger.
            Runnable delivery = () -> {
                File[] files = folder.listFiles((dir, name) -> name.endsWith(".properties"));
                ArrayList<f_2> documents = new ArrayList<>();
                if (files != null) {
                    Arrays.sort(files);
                    for (File file : files) {
                        Properties fields = new Properties();
                        try (InputStream in = new FileInputStream(file)) {
                            fields.load(in);
                        } catch (IOException | IllegalArgumentException e) {
                            listener.onEvent(null, new i("Document " + file + " can't be read: " + e.getMessage()));
                            return;
                        }
                        documents.add(new f_2(fields));
                    }
                }
                listener.onEvent(new o(documents), null);
            };
            main.post(delivery);
            return () -> main.removeCallbacks(delivery);
        }
    }
}
