package testsupport;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.braveza.YEAPP;
import com.braveza.activities.SplashActivity;
import com.braveza.vos.SignUpVO;
import com.google.android.material.textfield.TextInputLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The app started as the launcher starts it, its screens followed, and the backend stand-in's members. */
public final class App {

    public static final String PASSWORD = "secret123";

    private App() {
    }

    /** The backend stand-in's address, from the same setting the keys stand-in reads. */
    public static String backend() {
        String port = System.getenv("YE_BACKEND_PORT");
        return "http://127.0.0.1:" + (port == null || port.isEmpty() ? "8089" : port) + "/";
    }

    /** Everything on the backend back to its seed data. */
    public static void resetBackend() {
        admin("admin/reset");
    }

    /** A POST to the backend stand-in's admin calls (test-only, 127.0.0.1). */
    public static String admin(String path) {
        Request request = new Request.Builder().url(backend() + path)
                .post(RequestBody.create(null, new byte[0])).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                // Any status outside 200 to 299 fails the caller with the path and code, for
                // example admin/reset answered 404.
                throw new AssertionError(path + " answered " + response.code());
            }
            return response.body().string();
        } catch (IOException e) {
            // A connection failure becomes an assertion error that names the address tried.
            throw new AssertionError("the backend stand-in is not running at " + backend(), e);
        }
    }

    /** Registers a member of the seed list through the app's own sign-up request. */
    public static void register(String mesId, String email) throws IOException {
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        SignUpVO form = new SignUpVO(mesId, "Member " + mesId, PASSWORD, "", 0, email,
                "No. 1, Main Road", "Engineer", 1, "1990-01-01", "0912345678");
        form.photo = photo;
        YEAPP app = (YEAPP) RuntimeEnvironment.getApplication();
        // The request goes through the login service of the app's own component; blockingFirst
        // waits for the first answer and throws if the call fails.
        app.getAppComponent().loginServiceProvider.get().register(form.createRequestBody()).blockingFirst();
    }

    /** Registers the member and logs in on the login screen; returns the screen the login opens. */
    public static Activity login(String mesId) throws IOException {
        register(mesId, mesId.toLowerCase() + "@example.com");
        // start gives whatever screen the splash opened, and anything other than LoginActivity
        // fails this cast.
        com.braveza.activities.LoginActivity login = (com.braveza.activities.LoginActivity) start();
        type(login.mesIDInputLayout, mesId);
        type(login.passwordInputLayout, PASSWORD);
        login.loginBtn.performClick();
        // peek leaves the intent queued so that next can still consume it.
        waitUntil(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }

    /** Starts the launcher activity and follows it to the screen it hands on to. */
    public static Activity start() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return next(splash);
    }

    /** The activity that {@code from} started last, created and resumed; null if none. */
    public static Activity next(Activity from) {
        // The intent is consumed, so calling next again on the same activity does not rebuild this
        // screen.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, post-create, resume and visible, so the screen is ready
            // for clicks.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds, while the app's background calls finish. */
    public static void waitUntil(BooleanSupplier condition) {
        // The 15-second limit is wall-clock time, checked only after the condition fails on a
        // pass.
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            // Idling first runs whatever background calls posted to the main thread, so the
            // condition sees their results.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Types into an input layout's edit text. */
    public static void type(TextInputLayout layout, String text) {
        EditText editText = layout.getEditText();
        editText.setText(text);
    }

    public static String text(TextView view) {
        return view.getText().toString();
    }
}
