package testsupport;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The card-payment gateway stand-in the build starts (stubs/servers/java/stubs/gateway): its
 * test-only answers, and its pages fetched as the phone's browser or web view would.
 */
public final class Gateway {

    private Gateway() {
    }

    public static String base() {
        return "https://127.0.0.1:" + System.getenv().getOrDefault("YE_GATEWAY_PORT", "8090");
    }

    /** Sets the stand-in's answers (approve, threeDS; see its header); waits for it to be up. */
    public static void admin(String query) throws Exception {
        // Only connection errors are retried, every half second up to the 62nd try, about 30
        // seconds in all; a status other than 200 fails at once.
        for (int attempt = 0; ; attempt++) {
            try {
                assertEquals(200, open(base() + "/admin?" + query).getResponseCode());
                return;
            } catch (IOException e) {
                if (attempt > 60) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    /** A page the gateway (or the backend it sends the browser to) serves, the form posted when not null. */
    public static String page(String url, String form) throws IOException {
        HttpURLConnection connection = open(url);
        if (form != null) {
            // Turning on output makes the request a POST with the form as its body.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(url, 200, connection.getResponseCode());
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The value attribute that follows marker in html. */
    public static String value(String html, String marker) {
        // Looks for value=" from the marker onward and returns the text up to the next quote; 7 is
        // the length of value=". A missing marker gives -1, which indexOf treats as searching from
        // the start.
        int start = html.indexOf("value=\"", html.indexOf(marker)) + 7;
        return html.substring(start, html.indexOf('"', start));
    }

    private static HttpURLConnection open(String url) throws IOException {
        return (HttpURLConnection) new URL(url).openConnection();
    }
}
