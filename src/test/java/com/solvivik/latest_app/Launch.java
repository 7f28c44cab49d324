/*
 * Runs one screen the way the launcher would and prints its view tree to standard output. It asks
 * the package manager for the package's MAIN and LAUNCHER activities, picks the one named by the
 * activity property, builds it with that intent, drains the main looper so posted work such as the
 * Firestore delivery and ad loads runs, then prints the title, the visible views and any dialog
 * still showing.
 */
package com.solvivik.latest_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the launcher's part for the launcher entry named by -Dactivity, then prints what
 * the screen shows. Run as mvn -q test -Dtest=Launch -Dactivity=CategoryOne.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        // Sends Robolectric's log to the console, so screen and ad logs appear alongside the
        // printed tree.
        ShadowLog.stream = System.out;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Defaults to CategoryOne; a bare class name such as CategorySeven becomes the package
        // name plus .CategorySeven.
        String wanted = RuntimeEnvironment.getApplication().getPackageName() + "." + System.getProperty("activity", "CategoryOne");
        for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            // Only activities the manifest declares as launchers are listed, so a screen opened
            // only by a button ends in the AssertionError below.
            if (entry.activityInfo.name.equals(wanted)) {
                Intent intent = new Intent(launcher).setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
                Activity activity = Robolectric.buildActivity(Class.forName(wanted).asSubclass(Activity.class), intent).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("== " + activity.getTitle());
                print(activity.getWindow().getDecorView(), "");
                // Only the most recent dialog is printed, and only while it is showing, such as
                // the no-network notice.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    System.out.println("== Dialog");
                    print(dialog.getWindow().getDecorView(), "");
                }
                return;
            }
        }
        throw new AssertionError(wanted + " is not a launcher entry");
    }

    private static void print(View view, String indent) {
        // An invisible view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view without an id (View.NO_ID is -1) prints an empty id.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        // A WebView prints its current URL instead of text; other views that show no text print
        // nothing.
        String text = view instanceof WebView ? ((WebView) view).getUrl() : view instanceof TextView ? ((TextView) view).getText().toString() : "";
        // Views with neither id nor text are left out, but their children are still visited,
        // indented two spaces deeper per level.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + ": " + text);
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                print(((ViewGroup) view).getChildAt(index), indent + "  ");
            }
        }
    }
}
