/*
 * A lazily created singleton holding the gateway addresses, the keys and the app's private key.
 * The constructor resolves every setting once, so a property or environment change made after the
 * first getInstance has no effect. initPK validates the key material before storing its two parts,
 * so privateKey and privateKeyPwd keep their defaults until a call succeeds.
 */
package com.garrovo.my2c2psdk.cores;

import android.content.Context;

import com.garrovo.my2c2psdk.connections.PaymentCrypto;
import com.garrovo.my2c2psdk.utils.CertificateUtils;
import com.garrovo.my2c2psdk.utils.InvalidKeyException2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.PrivateKey;

import org.spongycastle.jce.provider.BouncyCastleProvider;

/**
 * The gateway's addresses and keys, and the app's private key once initPK has read it. The
 * addresses and the gateway's public keys are settings (system property or environment) whose
 * defaults point at the gateway stand-in on this machine; test and production mode share them:
 * <ul>
 * <li>ye.gateway.url / YE_GATEWAY_URL: base URL, default https://127.0.0.1:&lt;YE_GATEWAY_PORT, 8090&gt;</li>
 * <li>ye.gateway.keys / YE_GATEWAY_KEYS: folder holding gateway-cert.pem (the CMS recipient
 * certificate) and gateway-public-key.txt (Base64 X.509 key of the hosted card form), default
 * target/keys</li>
 * </ul>
 */
public class My2c2pConfig {
    private static My2c2pConfig instance;

    public String privateKey = "";
    public String privateKeyPwd = "";
    /**
     * The constructor gives every ...Prod field the same value as its test counterpart, so this
     * flag does not change which address or key is read.
     */
    public boolean isProductionMode;

    public String publicKey;
    public String publicKeyProd;
    public String publicKeyHostedPay;
    public String publicKeyHostedPayProd;

    public String apiMerchantPaymentOptionUrl;
    public String apiMerchantPaymentOptionUrlProd;
    public String baseUrl;
    public String baseUrlProd;
    public String baseSecureUrl;
    public String baseSecureUrlProd;
    public String apiACSUrl;
    public String apiACSUrlProd;
    public String apiTermUrl;
    public String apiTermUrlProd;
    public String apiTermUrlRegex;
    public String apiTermUrlProdRegex;

    private My2c2pConfig() {
        String url = setting("ye.gateway.url", "YE_GATEWAY_URL",
                "https://127.0.0.1:" + setting("ye.gateway.port", "YE_GATEWAY_PORT", "8090"));
        String keys = setting("ye.gateway.keys", "YE_GATEWAY_KEYS", "target/keys");
        publicKey = publicKeyProd = read(new File(keys, "gateway-cert.pem"));
        // trim removes a trailing newline around the Base64 text; the PEM certificate above is
        // kept exactly as read.
        publicKeyHostedPay = publicKeyHostedPayProd = read(new File(keys, "gateway-public-key.txt")).trim();
        apiMerchantPaymentOptionUrl = apiMerchantPaymentOptionUrlProd = url + "/merchant-details";
        baseUrl = baseUrlProd = url + "/payment";
        baseSecureUrl = baseSecureUrlProd = url + "/secure-payment";
        apiACSUrl = apiACSUrlProd = url + "/acs";
        apiTermUrl = apiTermUrlProd = url + "/term";
        // no id part in the stand-in's term URL: OTPActivity compares the URLs themselves
        apiTermUrlRegex = apiTermUrlProdRegex = "(/term)$";
    }

    /**
     * synchronized so that two first callers cannot each build an instance.
     */
    public static synchronized My2c2pConfig getInstance(Context context) {
        if (instance == null) {
            instance = new My2c2pConfig();
        }
        return instance;
    }

    /**
     * key is "&lt;key password&gt;:&lt;Base64 BKS keystore&gt;" (store password KEYSTORE_PASSWORD, one
     * private key). Without ':' the substring throws StringIndexOutOfBoundsException; a keystore or
     * password that yields no private key throws InvalidKeyException2.
     */
    public static void initPK(Context context, String key) throws InvalidKeyException2 {
        String material = key.trim();
        // Splits at the first ':', so the password cannot contain one; e.g. "ab:cd:ef" gives
        // password "ab" and keystore "cd:ef".
        int split = material.indexOf(':');
        String password = material.substring(0, split);
        String keystore = material.substring(split + 1);
        try {
            // the BKS store reads its certificates through the registered provider
            PaymentCrypto.registerBouncyCastle();
            KeyStore store = KeyStore.getInstance("BKS", new BouncyCastleProvider());
            store.load(new ByteArrayInputStream(CertificateUtils.decodeKey(keystore)), "KEYSTORE_PASSWORD".toCharArray());
            // Only the first alias is tried. A wrong key password makes getKey throw and an empty
            // store makes nextElement throw; the generic catch turns both into the same
            // InvalidKeyException2.
            if (!(store.getKey(store.aliases().nextElement(), password.toCharArray()) instanceof PrivateKey)) {
                throw new InvalidKeyException2("Invalid My2c2pKey");
            }
        } catch (InvalidKeyException2 e) {
            // Caught first so the InvalidKeyException2 thrown above leaves unchanged instead of
            // falling into the Exception catch.
            throw e;
        } catch (Exception e) {
            throw new InvalidKeyException2("Invalid My2c2pKey");
        }
        // Reached only after validation passes, so a failed call leaves any earlier key and
        // password in place.
        My2c2pConfig config = getInstance(context);
        config.privateKey = keystore;
        config.privateKeyPwd = password;
    }

    private static String setting(String property, String env, String fallback) {
        String value = System.getProperty(property);
        // An empty value counts as unset at both levels: -Dye.gateway.keys= with
        // YE_GATEWAY_KEYS=/k yields /k, and with neither set the fallback is used.
        if (value == null || value.isEmpty()) {
            value = System.getenv(env);
        }
        return value == null || value.isEmpty() ? fallback : value;
    }

    private static String read(File file) {
        try {
            // Any read failure, such as a missing file, gives "" so the constructor never throws.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
