/*
 * Posts one payload to the payment server over HTTPS with OkHttp and returns the reply body,
 * decrypted when requested. send builds the body according to the encrypted flag and runs the call
 * through Firebase Performance's OkHttp wrapper. It then opens the reply with PaymentCrypto when
 * required. Each send builds a fresh client with the TLSv1.2-only socket factory, a MODERN_TLS
 * connection spec and 90-second connect and read timeouts. Errors become InvalidKeyException2 with
 * code "500" for an unreachable host or a timeout, and "501" for any other failure.
 */
package com.garrovo.my2c2psdk.connections;

import android.content.Context;

import com.garrovo.my2c2psdk.utils.InvalidKeyException2;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.spongycastle.util.encoders.Base64;

public class PaymentRequest {
    public String url;
    public String payload;
    public boolean encrypted;
    public boolean skipDecrypt;
    public Context context;

    /**
     * Leaves every field unset, so they must be assigned before send is called.
     */
    public PaymentRequest(){}

    public PaymentRequest(Context context, String url, String payload, boolean encrypted, boolean skipDecrypt){
        this.context = context;
        this.url = url;
        this.payload = payload;
        this.encrypted = encrypted;
        this.skipDecrypt = skipDecrypt;
    }

    /**
     * Returns null only when the response is null. Otherwise the list holds the raw body at index
     * 0, and the decrypted body at index 1 only when encrypted is true and skipDecrypt is false.
     * Every failure, an HTTP error status included, is rethrown as InvalidKeyException2.
     */
    public ArrayList<String> send() throws InvalidKeyException2 {
        try {
            String httpPayload;

            // When encrypted is true, the payload is sent as the URL-encoded paymentRequest form
            // field. When it is false, the payload is CMS-encrypted and its Base64 text becomes
            // the whole body.
            if(encrypted)
                httpPayload = "paymentRequest=" + URLEncoder.encode(payload, "UTF-8");
            else
                httpPayload = PaymentCrypto.encrypt(context, payload.getBytes());

            OkHttpClient client = getClient();
            Request request = buildRequest(httpPayload);

            // The call runs synchronously, so it must not run on the main thread; PaymentLoader
            // calls it from loadInBackground.
            Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));

            if (response != null) {
                // An error status is a failed request, not a payment result.
                if (!response.isSuccessful())
                    throw new IOException("HTTP " + response.code() + " " + response.message());
                ArrayList<String> resultValues = new ArrayList<>();
                // string() reads the whole body into memory and closes it.
                String resultStr = response.body().string();

                if (resultStr != null) {
                    resultValues.add(resultStr);

                    if(encrypted && !skipDecrypt) {
                        // The reply is Base64 text, so it is decoded to CMS bytes first. The
                        // private key then comes from the config for this context.
                        String decryptedResultStr = PaymentCrypto.decryptWithConfig(context, Base64.decode(resultStr));
                        resultValues.add(decryptedResultStr);
                    }
                }
                return resultValues;
            }
            return null;

        } catch (UnknownHostException e) {
            e.printStackTrace();
            throw new InvalidKeyException2("Unable to connect to server. Please check your internet connection", "500");
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            throw new InvalidKeyException2("Connection Timeout", "500");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            throw new InvalidKeyException2(e.getMessage(), "501");
        } catch (IOException e) {
            e.printStackTrace();
            throw new InvalidKeyException2(e.getMessage(), "501");
        } catch (KeyManagementException e) {
            e.printStackTrace();
            throw new InvalidKeyException2("Exception thrown while setting SSL socket factory", "501");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            throw new InvalidKeyException2("Exception thrown while setting SSL socket factory", "501");
        } catch (InvalidKeyException2 invalidKeyException) {
            invalidKeyException.printStackTrace();
            // Failures from PaymentCrypto keep their message, but their code is replaced with
            // "501".
            throw new InvalidKeyException2(invalidKeyException.getMessage(), "501");
        } catch (Exception e) {
            e.printStackTrace();
            throw new InvalidKeyException2(e.getMessage(), "501");
        }
    }

    private Request buildRequest(String payload){
        return new Request.Builder()
            .url(url)
            .post(RequestBody.create(MediaType.parse("charset=utf-8"), payload))
            .addHeader("User-Agent", "Android") // add request headers
            .addHeader("Content-Type", "application/x-www-form-urlencoded")
            .build();
    }

    private OkHttpClient createClient() throws KeyManagementException, NoSuchAlgorithmException {

        // MODERN_TLS is the connection spec, and the socket factory narrows the sockets further to
        // TLSv1.2.
        ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
            .build();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // getInstance returns the same object both times, so the factory and the trust manager
        // come from one TLS context.
        builder.sslSocketFactory(My2c2pTLSSocketFactory.getInstance(), My2c2pTLSSocketFactory.getInstance().trustManager);
        builder.connectionSpecs(Collections.singletonList(spec));
        // 90000 ms gives 90 seconds each for connecting and for waiting between reads.
        builder.connectTimeout(90000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(90000L, TimeUnit.MILLISECONDS);

        return builder.retryOnConnectionFailure(true).build();
    }

    public OkHttpClient getClient() throws KeyManagementException, NoSuchAlgorithmException {
        // Each call builds a new client, so no connection pool is shared between separate sends.
        return createClient();
    }
}
