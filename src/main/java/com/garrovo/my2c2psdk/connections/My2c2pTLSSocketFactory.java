/*
 * Builds TLS sockets that trust the platform's default certificate store and allow only TLSv1.2.
 * The constructor sets up a TLS context and keeps its socket factory as the delegate. Every
 * createSocket overload forwards to the delegate and passes the new socket through secureSocket,
 * which narrows the enabled protocols. getInstance creates one instance lazily and shares it, and
 * PaymentRequest hands both that instance and its trustManager to OkHttp.
 */
package com.garrovo.my2c2psdk.connections;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class My2c2pTLSSocketFactory extends SSLSocketFactory {
    /**
     * The TLS context's own factory does the real work: it builds all the sockets and answers the
     * cipher-suite queries.
     */
    public final SSLSocketFactory delegate;
    /** The platform's default trust manager, which the sockets check the server with. */
    public final X509TrustManager trustManager;
    /**
     * Stays null until the first getInstance call, which stores the instance that later calls
     * reuse.
     */
    public static My2c2pTLSSocketFactory mInstance;

    public My2c2pTLSSocketFactory() throws NoSuchAlgorithmException, KeyManagementException {
        SSLContext context = SSLContext.getInstance("TLS");
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        try {
            // A null KeyStore makes the factory fall back to the platform's default trust store,
            // so no custom certificates are trusted.
            trustManagerFactory.init((KeyStore) null);
        } catch (java.security.KeyStoreException e) {
            // The KeyStoreException is wrapped so the constructor declares only the two checked
            // types that callers already handle.
            throw new KeyManagementException(e);
        }
        // OkHttp's sslSocketFactory call needs an X509TrustManager alongside the factory, so the
        // first trust manager is cast to that type and kept.
        trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
        // Null key managers and a null random source make the context use the platform's default
        // key managers and SecureRandom; it trusts with the default trust manager kept above.
        context.init(null, new TrustManager[] { trustManager }, null);
        delegate = context.getSocketFactory();
    }

    public static My2c2pTLSSocketFactory getInstance() throws NoSuchAlgorithmException, KeyManagementException {
        if (mInstance == null) {
            // Only the first call builds the TLS context; every later call returns the same
            // object.
            mInstance = new My2c2pTLSSocketFactory();
        }
        return mInstance;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // The delegate reports the cipher suites unchanged, because secureSocket only changes
        // protocols.
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose)
            throws IOException {
        // This layers TLS over the already connected socket s. If autoClose is true, closing the
        // TLS socket also closes s.
        return secureSocket(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return secureSocket(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost,
                               int localPort) throws IOException {
        return secureSocket(delegate.createSocket(host, port, localHost,
                localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port)
            throws IOException {
        return secureSocket(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port,
                               InetAddress localAddress, int localPort) throws IOException {
        return secureSocket(delegate.createSocket(address, port, localAddress,
                localPort));
    }

    private Socket secureSocket(Socket socket) {
        // The instanceof test is also false for null, so a null socket or a plain socket is
        // returned untouched.
        if (socket != null && (socket instanceof SSLSocket)) {
            // With only TLSv1.2 enabled, the handshake fails against a server that can't negotiate
            // that version.
            String[] tlsVersion = new String[] { "TLSv1.2" };
            ((SSLSocket) socket).setEnabledProtocols(tlsVersion);
        }
        return socket;
    }
}
