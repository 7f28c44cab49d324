package c.b.c;

import android.app.Activity;

/**
 * Stand-in for the support library's compat activity, which the screens extend under this short
 * name. The support library isn't served here; android.app.Activity gives every member that the
 * screens call.
 */
public class j extends Activity {
}
