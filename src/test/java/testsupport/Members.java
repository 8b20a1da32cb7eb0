/*
 * Account helpers built on App. loginPaid logs a new member in, waits for the payment screen to
 * hold an order number, has the backend mark that order paid, and logs in again from the splash to
 * reach Home. The rest ask the backend through the app's login service or its mail list, open
 * Settings from Home's drawer, or search a window's views for a shown text.
 */
package testsupport;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braveza.R;
import com.braveza.YEAPP;
import com.braveza.activities.LoginActivity;
import com.braveza.activities.PaymentActivity;
import com.braveza.activities.drawerActivities.HomeActivity;
import com.braveza.activities.drawerActivities.SettingsActivity;
import com.braveza.vos.login.LoginVO;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;

import app.prefs.PreferenceKeys;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Account helpers of the tests: a paid member's login, the stored preferences, the stand-in's answers. */
public final class Members {

    private Members() {
    }

    /** Logs in, pays the order (stand-in admin call) and logs in again; returns Home. */
    public static Activity loginPaid(String mesId) throws Exception {
        // The first login of the new member opens PaymentActivity; any other screen fails this
        // cast.
        PaymentActivity payment = (PaymentActivity) App.login(mesId);
        // The order number stays empty until the screen has it, and the admin path needs it.
        App.waitUntil(() -> !payment.orderNumber.isEmpty());
        App.admin("admin/orders/" + payment.orderNumber + "/paid");
        LoginActivity login = (LoginActivity) App.start();
        App.type(login.mesIDInputLayout, mesId);
        App.type(login.passwordInputLayout, App.PASSWORD);
        login.loginBtn.performClick();
        App.waitUntil(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        return App.next(login);
    }

    public static PreferenceKeys prefs() {
        return new PreferenceKeys(RuntimeEnvironment.getApplication());
    }

    /** Whether the backend stand-in takes this MES id and password, asked through the app's own service. */
    public static boolean backendAccepts(String mesId, String password) {
        YEAPP app = (YEAPP) RuntimeEnvironment.getApplication();
        try {
            // Any RuntimeException, such as an error surfacing from blockingFirst, counts as not
            // accepted.
            return app.getAppComponent().loginServiceProvider.get().login(new LoginVO(mesId, password))
                    .blockingFirst().isSuccessfullyLogined();
        } catch (RuntimeException refused) {
            return false;
        }
    }

    /** Home's drawer entry Settings, followed to the settings screen. */
    public static SettingsActivity openSettings(Activity home) {
        ((HomeActivity) home).findViewById(R.id.nav_settings).performClick();
        return (SettingsActivity) App.next(home);
    }

    /** The password-reset mails the backend stand-in has sent (its admin call). */
    public static String mails() throws IOException {
        Request request = new Request.Builder().url(App.backend() + "admin/mails").build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // This is a GET whose status is not checked, unlike App.admin; the body comes back as
            // is.
            return response.body().string();
        }
    }

    /** Whether a view under the activity's window shows this text (snackbars, dialogs' own windows aside). */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    static boolean shows(View view, String text) {
        // A matching TextView answers with isShown, which is false when it or an ancestor is
        // hidden; a hidden match does not stop the search in the rest of the tree.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
