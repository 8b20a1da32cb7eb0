/*
 * Builds the networking pieces for the backend: a lenient Gson, a Retrofit builder with an RxJava2
 * call adapter and Gson converter, an OkHttp builder, and Retrofit proxies for each service
 * interface. An app token is made as a lowercase-hex HMAC-SHA256 of two strings returned by native
 * methods. The service factories take the Retrofit and OkHttp builders as arguments and change
 * them. With a non-empty app token they append an AuthTokenInterceptor, rebuild the client onto
 * the Retrofit builder, then build the proxy. Builders reused across factories therefore carry
 * earlier interceptors forward.
 */
package com.braveza.di;

import android.app.Application;
import android.text.TextUtils;

import app.data.api.ArticleService;
import app.data.api.AuthService;
import app.data.api.HomeProfileService;
import app.data.api.JobService;
import app.data.api.PlanService;
import app.data.api.ProfileUpdateService;
import app.account.BaseApiRepository.AuthTokenInterceptor;
import app.net.ProceedInterceptor;
import app.prefs.PreferenceKeys;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiModule {

    public native String getAppTokenKey();

    public native String getAppTokenMessage();

    public native String get2c2pTokenKey();

    public native String getBaseURLR();


    static {
        // Runs once when the class is initialised, linking the native methods above; if the
        // library cannot be found, loading throws UnsatisfiedLinkError.
        System.loadLibrary("keys");
    }

    /**
     * Signs the native message with the native key, both UTF-8 encoded, and returns the 32-byte
     * digest as 64 lowercase hex characters.
     */
    public final String computeAppTokenSignature() throws InvalidKeyException, NoSuchAlgorithmException {

        String secret = getAppTokenKey();
        String message = getAppTokenMessage();

        Mac hasher = Mac.getInstance("HmacSHA256");
        hasher.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] hash = hasher.doFinal(message.getBytes(StandardCharsets.UTF_8));

        // Hex-encode the digest, two characters per byte
        char[] digits = "0123456789abcdef".toCharArray();
        char[] hex = new char[hash.length << 1];
        int pos = 0;
        for (byte value : hash) {
            // Masking before the unsigned shift keeps sign extension out: byte 0xA7 widens to
            // 0xFFFFFFA7, & 0xf0 gives 0xA0, >>> 4 gives 10 so 'a' is written, then 0xA7 & 0x0f
            // gives 7 and '7' follows.
            hex[pos++] = digits[(value & 0xf0) >>> 4];
            hex[pos++] = digits[value & 0x0f];
        }
        return new String(hex);
    }

    public Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        // Lenient mode lets the converter accept JSON that strict parsing would reject.
        builder.setLenient();
        return builder.create();
    }

    /**
     * Requires a non-null Gson and a parseable base URL whose path ends in a slash; the returned
     * builder has no client until a service factory attaches one.
     */
    public Retrofit.Builder createRetrofitBuilder(Gson gson, String url) {
        Retrofit.Builder builder = new Retrofit.Builder();

        Objects.requireNonNull(url, "baseUrl == null");
        HttpUrl baseUrl = HttpUrl.get(url);
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments();
        // HttpUrl always reports at least one path segment, and a trailing slash leaves an empty
        // last one: path /api/ gives [api, empty] and passes, /api gives [api] and throws, and a
        // bare host passes.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        builder.baseUrl(baseUrl);

        RxJava2CallAdapterFactory factory = RxJava2CallAdapterFactory.create();
        builder.addCallAdapterFactory(Objects.requireNonNull(factory, "factory == null"));

        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(Objects.requireNonNull(converterFactory, "factory == null"));

        return builder;
    }

    public PreferenceKeys createPreferenceKeys(Application application) {
        return new PreferenceKeys(application.getApplicationContext());
    }

    public String getAuthToken(PreferenceKeys session) {
        return session.getString(PreferenceKeys.Key.TOKEN);
    }

    /**
     * Connect, read and write timeouts are five seconds. Logging sits at network level and sees
     * requests as sent on the wire; ProceedInterceptor is an application interceptor and runs
     * ahead of any AuthTokenInterceptor appended later.
     */
    public OkHttpClient.Builder createHttpClientBuilder(HttpLoggingInterceptor loggingInterceptor, Application application) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .connectTimeout(5, TimeUnit.SECONDS)
                .cache(null)
                .addNetworkInterceptor(loggingInterceptor);
        application.getApplicationContext();
        return builder.addInterceptor(new ProceedInterceptor());
    }

    public HttpLoggingInterceptor createLoggingInterceptor() {
        // Level NONE keeps the interceptor in the chain while writing no log output.
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);
    }

    /**
     * Adds a two-argument AuthTokenInterceptor unless an equal one is already registered, then
     * gives the Retrofit builder a freshly built client. The four-argument service factories pass
     * their app token as the first argument.
     */
    public final void addAuthInterceptor(String baseUrl, String authToken, OkHttpClient.Builder httpClientBuilder, Retrofit.Builder retrofitBuilder) {
        AuthTokenInterceptor interceptor = new AuthTokenInterceptor(baseUrl, authToken);
        if (!httpClientBuilder.interceptors().contains(interceptor)) {
            httpClientBuilder.addInterceptor(interceptor);
            // OkHttpClient.Builder.build takes a snapshot of the interceptor list, so this rebuild
            // is what lets the new interceptor reach Retrofit; without it the proxy would keep the
            // earlier client.
            retrofitBuilder.client(httpClientBuilder.build());
        }
    }

    /**
     * Returns null, after printing the stack trace, when signing throws for any reason, such as a
     * missing algorithm, a rejected key or a null native string.
     */
    public String getAppToken() {
        String signature = null;
        try {
            signature = computeAppTokenSignature();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return signature;
    }

    /**
     * Uses the one-argument interceptor, which carries only the app token. With an empty or null
     * app token nothing is added, and the proxy uses the client the Retrofit builder already
     * holds, or Retrofit's default client if none was set.
     */
    public AuthService createLoginService(String appToken, OkHttpClient.Builder httpClientBuilder, Retrofit.Builder retrofitBuilder) {
        if (!TextUtils.isEmpty(appToken)) {
            AuthTokenInterceptor interceptor = new AuthTokenInterceptor(appToken);
            if (!httpClientBuilder.interceptors().contains(interceptor)) {
                httpClientBuilder.addInterceptor(interceptor);
                retrofitBuilder.client(httpClientBuilder.build());
            }
        }
        return retrofitBuilder.build().create(AuthService.class);
    }

    /**
     * With a non-empty app token the auth interceptor is attached before the Retrofit instance is
     * built; otherwise the builders are left untouched.
     */
    public ArticleService createArticleService(String appToken, String authToken,
                                               OkHttpClient.Builder httpClientBuilder, Retrofit.Builder retrofitBuilder) {
        if (!TextUtils.isEmpty(appToken)) {
            addAuthInterceptor(appToken, authToken, httpClientBuilder, retrofitBuilder);
        }
        return retrofitBuilder.build().create(ArticleService.class);
    }

    public ProfileUpdateService createProfileUpdateService(String appToken, String authToken,
                                                  OkHttpClient.Builder httpClientBuilder, Retrofit.Builder retrofitBuilder) {
        if (!TextUtils.isEmpty(appToken)) {
            addAuthInterceptor(appToken, authToken, httpClientBuilder, retrofitBuilder);
        }
        return retrofitBuilder.build().create(ProfileUpdateService.class);
    }

    /**
     * Yields the same AuthService interface as createLoginService, but through the two-argument
     * interceptor that also carries the auth token.
     */
    public AuthService createSignUpService(String appToken, String authToken,
                                           OkHttpClient.Builder httpClientBuilder, Retrofit.Builder retrofitBuilder) {
        if (!TextUtils.isEmpty(appToken)) {
            addAuthInterceptor(appToken, authToken, httpClientBuilder, retrofitBuilder);
        }
        return retrofitBuilder.build().create(AuthService.class);
    }

    public JobService createJobService(String appToken, String authToken,
                                        OkHttpClient.Builder httpClientBuilder, Retrofit.Builder retrofitBuilder) {
        if (!TextUtils.isEmpty(appToken)) {
            addAuthInterceptor(appToken, authToken, httpClientBuilder, retrofitBuilder);
        }
        return retrofitBuilder.build().create(JobService.class);
    }

    public PlanService createPlanService(String appToken, String authToken,
                                         OkHttpClient.Builder httpClientBuilder, Retrofit.Builder retrofitBuilder) {
        if (!TextUtils.isEmpty(appToken)) {
            addAuthInterceptor(appToken, authToken, httpClientBuilder, retrofitBuilder);
        }
        return retrofitBuilder.build().create(PlanService.class);
    }

    public HomeProfileService createHomeProfileService(String appToken, String authToken,
                                                   OkHttpClient.Builder httpClientBuilder, Retrofit.Builder retrofitBuilder) {
        if (!TextUtils.isEmpty(appToken)) {
            addAuthInterceptor(appToken, authToken, httpClientBuilder, retrofitBuilder);
        }
        return retrofitBuilder.build().create(HomeProfileService.class);
    }

}
