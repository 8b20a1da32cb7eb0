/*
 * Turns payloads into CMS enveloped data for the payment server's certificate and opens the
 * server's enveloped replies, using the SpongyCastle provider. encrypt reads the certificate text
 * from My2c2pConfig, choosing the production or test one by isProductionMode. It encrypts the
 * bytes with AES-128-CBC for that single recipient and returns Base64 text. decryptWithKey opens a
 * BKS keystore built from an encoded string, takes the private key under its first alias and
 * unwraps the first recipient. decryptWithConfig supplies that key string and password from the
 * same config. Each public path registers the provider first and turns any failure into
 * InvalidKeyException2 carrying the cause's message.
 */
package com.garrovo.my2c2psdk.connections;

import android.content.Context;

import com.garrovo.my2c2psdk.cores.My2c2pConfig;
import com.garrovo.my2c2psdk.utils.CertificateUtils;
import com.garrovo.my2c2psdk.utils.InvalidKeyException2;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Security;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.spongycastle.cms.CMSEnvelopedData;
import org.spongycastle.cms.CMSEnvelopedDataGenerator;
import org.spongycastle.cms.CMSEnvelopedGenerator;
import org.spongycastle.cms.CMSException;
import org.spongycastle.cms.CMSProcessableByteArray;
import org.spongycastle.cms.KeyTransRecipient;
import org.spongycastle.cms.KeyTransRecipientInformation;
import org.spongycastle.cms.RecipientInformationStore;
import org.spongycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.util.encoders.Base64;

public class PaymentCrypto {
    public static void registerBouncyCastle() {
        try {
            // Security.addProvider returns -1 without throwing when a provider of the same name is
            // already installed, so repeated calls add it only once.
            Security.addProvider(new BouncyCastleProvider());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String decryptWithConfig(Context context, byte[] source) throws InvalidKeyException2 {
        // Both the encoded keystore and its key password come from the config singleton for this
        // context.
        return decryptWithKey(My2c2pConfig.getInstance(context).privateKey, My2c2pConfig.getInstance(context).privateKeyPwd, source);
    }

    public static String decryptWithKey(String keyBks, String password, byte[] source) throws InvalidKeyException2 {
        try {
            registerBouncyCastle();

            // The string is turned into raw keystore bytes by CertificateUtils.decodeKey before
            // KeyStore can read it.
            byte[] pkBks = CertificateUtils.decodeKey(keyBks);
            ByteArrayInputStream bksStream = new ByteArrayInputStream(pkBks);

            KeyStore store = KeyStore.getInstance("BKS");
            // The keystore itself opens with a fixed literal. The caller's password is used only
            // in the next step, to recover the key entry.
            store.load(bksStream, "KEYSTORE_PASSWORD".toCharArray());
            // Only the first alias is used. On an empty keystore, nextElement throws
            // NoSuchElementException, and the catch-all turns that into InvalidKeyException2.
            PrivateKey privateKey = (PrivateKey)store.getKey(store.aliases().nextElement(), password.toCharArray());

            // source must be the DER bytes of the CMS structure, not Base64. PaymentRequest
            // decodes the reply before it calls here.
            CMSEnvelopedData data = new CMSEnvelopedData(source);
            RecipientInformationStore recipients = data.getRecipientInfos();
            // Only the first recipient is tried. If that recipient isn't key-transport, the cast
            // fails and the catch-all reports the failure.
            KeyTransRecipientInformation recipient = (KeyTransRecipientInformation) recipients.getRecipients().iterator().next();
            KeyTransRecipient transRecipient = new JceKeyTransEnvelopedRecipient(privateKey).setProvider(new BouncyCastleProvider());
            byte[] decrypted = recipient.getContent(transRecipient);

            // new String with no charset argument decodes with the platform default charset.
            return new String(decrypted);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new InvalidKeyException2(e.getMessage());
        } catch (CertificateException e) {
            e.printStackTrace();
            throw new InvalidKeyException2(e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            throw new InvalidKeyException2(e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            throw new InvalidKeyException2(e.getMessage());
        } catch (CMSException e) {
            e.printStackTrace();
            throw new InvalidKeyException2(e.getMessage());
        } catch (KeyStoreException e) {
            e.printStackTrace();
            throw new InvalidKeyException2(e.getMessage());
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
            throw new InvalidKeyException2(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            throw new InvalidKeyException2(e.getMessage());
        }
    }

    public static String encrypt(Context context, byte[] source) throws InvalidKeyException2 {
        try {
            registerBouncyCastle();

            // The config field holds the certificate text itself, not a path. isProductionMode
            // picks publicKeyProd over publicKey.
            String stringKey = My2c2pConfig.getInstance(context).isProductionMode ? My2c2pConfig.getInstance(context).publicKeyProd : My2c2pConfig.getInstance(context).publicKey;
            InputStream inputStream = new ByteArrayInputStream(stringKey.getBytes());

            KeyStore store = KeyStore.getInstance("BKS", new BouncyCastleProvider());
            CertificateFactory factory = CertificateFactory.getInstance("X.509", new BouncyCastleProvider());
            Certificate certs = factory.generateCertificate(inputStream);
            // An in-memory keystore must be loaded, here with a null stream, before
            // setCertificateEntry. Without that step, setCertificateEntry throws
            // KeyStoreException.
            store.load(null, "".toCharArray());
            store.setCertificateEntry("", certs);
            inputStream.close();

            // The certificate is read back under the same alias it was stored with just above.
            X509Certificate certificate = (X509Certificate)store.getCertificate("");
            CMSEnvelopedDataGenerator generator = new CMSEnvelopedDataGenerator();
            generator.addKeyTransRecipient(certificate);

            // A random AES-128 content key encrypts the data, and the certificate's public key
            // wraps that content key for the recipient.
            CMSEnvelopedData data = generator.generate(new CMSProcessableByteArray(source), CMSEnvelopedGenerator.AES128_CBC, new BouncyCastleProvider());
            byte[] encryptedData = Base64.encode(data.getEncoded());
            // Base64 output is pure ASCII, so decoding it as UTF-8 loses nothing.
            String encrypted = new String(encryptedData, "UTF-8");

            return encrypted;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            throw new InvalidKeyException2(e.getMessage());
        } catch (CMSException e) {
            e.printStackTrace();
            throw new InvalidKeyException2(e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            throw new InvalidKeyException2(e.getMessage());
        } catch (KeyStoreException e) {
            e.printStackTrace();
            throw new InvalidKeyException2(e.getMessage());
        } catch (CertificateException e) {
            e.printStackTrace();
            throw new InvalidKeyException2(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            throw new InvalidKeyException2(e.getMessage());
        }
    }
}
