/*
 * main hands the class to JUnit so that Robolectric's runner provides the Android environment, and
 * the exit code reports the run. start resolves the launcher through the package manager. It then
 * repeatedly builds the activity named by the current intent, drains the main looper, prints its
 * texts and takes the next intent that screen started. It stops when no intent was started or
 * after ten screens.
 */
package host;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start (not a test): Robolectric creates YEAPP and the manifest's launcher activity,
 * then every activity the screens start in turn, and each screen is printed with the texts it
 * shows. Run by the README's start command, after the stand-in servers.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppHost.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // Exit status is 0 only when start passed, and each failure's trace goes to stderr first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Intent intent = launcherIntent();
        for (int screens = 0; intent != null && screens < 10; screens++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Idling runs the work the screen posted while starting, so its settled texts are
            // printed.
            ShadowLooper.idleMainLooper();
            print(activity);
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        }
    }

    private static Intent launcherIntent() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.braveza");
        android.content.pm.ResolveInfo info = org.robolectric.RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(launcher, 0);
        return launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        texts.forEach(text -> System.out.println("   " + text));
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view skips its whole subtree, since its children cannot show either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty field prints its hint, so empty inputs still show what they ask for.
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
