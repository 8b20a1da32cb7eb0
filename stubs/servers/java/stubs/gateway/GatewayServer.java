/*
 * Stand-in for the card-payment gateway the bundled payment SDK (com.garrovo.my2c2psdk) talks to.
 * A gateway is billing, so this is a plain stand-in, but it runs the SDK's protocol for real: it
 * opens the app's CMS envelopes with its own key, answers enveloped to the app's certificate,
 * checks the request hash and signs its answers with the merchant's secret key. Every payment is
 * declined unless a test's own call to /admin sets approve (and/or 3-D Secure).
 *
 * HTTPS on 127.0.0.1:$YE_GATEWAY_PORT (default 8090), key material from stubs/gateway/make-keys.sh.
 *   POST /merchant-details  Base64 CMS of {"merchantDetailReq":...}: the merchant's details and
 *                           payment options (stubs/data/gateway-merchant.json)
 *   POST /secure-payment    paymentRequest=<Base64 CMS PaymentRequest>: the request with its hosted
 *                           card info (RSA-wrapped keys, OpenSSL-PBE fields) opened, enveloped to itself
 *   POST /payment           paymentRequest=<Base64 CMS PaymentRequest or PaymentInquiryReq>
 *   GET  /acs?ref=          the 3-D Secure page (or a 123 internet-banking bank's page), posting to /term
 *   GET  /PaymentMerchant/PaymentSlip/Generic/<ref>  the payment slip of the other 123 channels
 *                           (an open 123 payment is posted to the backend's payment/notify as "001")
 *   POST /term              the result page; its hidden "paymentResponse" holds the Base64 CMS answer
 *   POST /RedirectV3/payment?merchant_id=..&hash_value=..  the wallet's payment page for the form the
 *                           backend signed (HMAC-SHA256 of version, merchant, description, order,
 *                           currency, amount and result_url_1), else an error page; cancel goes to the
 *                           gateway's cancel address the app knows
 *   POST /RedirectV3/payment/pay  posts the browser on to result_url_1 with payment_status 000
 *                           (approved) or 002 (declined)
 *   GET  /admin?approve=true|false&threeDS=true|false   (tests only)
 * Settings: YE_GATEWAY_PORT, YE_BACKEND_PORT, YE_GATEWAY_SECRET_KEY (the merchant's secret key, default
 * "local-merchant-secret"), YE_GATEWAY_MERCHANT_ID (the wallet's merchant, default "local-merchant");
 * args: <keys dir> <merchant data file>.
 */
package stubs.gateway;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.spongycastle.cms.CMSEnvelopedData;
import org.spongycastle.cms.CMSEnvelopedDataGenerator;
import org.spongycastle.cms.CMSProcessableByteArray;
import org.spongycastle.cms.RecipientInformation;
import org.spongycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;
import org.spongycastle.jce.provider.BouncyCastleProvider;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.Security;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Holds every transaction only in memory: an inquiry is answered from the answers map, so after a
 * restart any earlier invoice gets respCode 15, "Transaction not found". Approval comes from one
 * static flag that all concurrent requests share, never from a decision about the card itself.
 */
public class GatewayServer {
    private static final Provider SC = new BouncyCastleProvider();
    private static final String PBE = "PBEWITHMD5AND256BITAES-CBC-OPENSSL";

    private static volatile boolean approve;
    private static volatile boolean threeDS;
    private static final AtomicLong tranRefs = new AtomicLong(1000000 + System.currentTimeMillis() % 1000000);
    /** Answers by invoice (uniqueTransactionCode), for the inquiry. */
    private static final Map<String, String> answers = new ConcurrentHashMap<>();
    /** Requests waiting on the /acs, slip or wallet page, by tranRef. */
    private static final Map<String, String> pages = new ConcurrentHashMap<>();

    private static PrivateKey gatewayKey;
    private static X509Certificate gatewayCert;
    private static X509Certificate appCert;
    private static String merchantData;
    private static String secretKey;
    private static String merchantId;
    private static String base;
    private static String backend;

    public static void main(String[] args) throws Exception {
        // ends with the build that started it, or at once if that build has already ended
        ProcessHandle parent = ProcessHandle.current().parent().orElseThrow();
        if (parent.pid() == 1) {
            return;
        }
        parent.onExit().thenRun(() -> System.exit(0));
        String port = setting("YE_GATEWAY_PORT", "8090");
        secretKey = setting("YE_GATEWAY_SECRET_KEY", "local-merchant-secret");
        merchantId = setting("YE_GATEWAY_MERCHANT_ID", "local-merchant");
        base = "https://127.0.0.1:" + port;
        backend = "http://127.0.0.1:" + setting("YE_BACKEND_PORT", "8089") + "/api/";
        Security.addProvider(SC);
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(Paths.get(args[0], "gateway.p12").toFile())) {
            store.load(in, "gateway".toCharArray());
        }
        gatewayKey = (PrivateKey) store.getKey("gateway", "gateway".toCharArray());
        gatewayCert = (X509Certificate) store.getCertificate("gateway");
        try (FileInputStream in = new FileInputStream(Paths.get(args[0], "app-cert.pem").toFile())) {
            appCert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
        }
        merchantData = new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8);

        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, "gateway".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(port)), 16);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", GatewayServer::handle);
        server.start();
        System.out.println("gateway stand-in on " + base);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getRawQuery();
        String answer;
        try {
            if (path.equals("/merchant-details")) {
                answer = envelope(merchantDetails(open(body)), appCert);
            } else if (path.equals("/secure-payment")) {
                answer = envelope(openHostedCard(open(form(body, "paymentRequest"))), gatewayCert);
            } else if (path.equals("/payment")) {
                answer = envelope(payment(open(form(body, "paymentRequest"))), appCert);
            } else if (path.equals("/acs")) {
                answer = "<html><body><h3>3-D Secure / payment slip (gateway stand-in)</h3>"
                        + "<form method=\"post\" action=\"" + base + "/term\"><input type=\"hidden\" name=\"ref\" value=\""
                        + form(query, "ref") + "\"/><input type=\"submit\" value=\"Continue\"/></form></body></html>";
            } else if (path.startsWith("/PaymentMerchant/PaymentSlip/Generic/")) {
                String request = pages.get(path.substring(path.lastIndexOf('/') + 1));
                answer = request == null ? "<html><body>Unknown slip</body></html>" : "<html><body><h3>Payment slip (gateway stand-in)</h3><p>Reference "
                        + field(request, "uniqueTransactionCode") + "</p><p>Pay " + new java.math.BigDecimal(field(request, "amt")).movePointLeft(2)
                        + " at " + field(request, "agentCode") + " (" + field(request, "channelCode") + ")</p></body></html>";
            } else if (path.equals("/term")) {
                String request = pages.remove(form(body, "ref"));
                String result = request == null ? "" : envelope(answer(request, approve ? "00" : "05"), appCert);
                answer = "<html><body><input type=\"hidden\" id=\"paymentResponse\" value=\"" + result + "\"/></body></html>";
            } else if (path.equals("/RedirectV3/payment")) {
                answer = walletPage(query);
            } else if (path.equals("/RedirectV3/payment/pay")) {
                String request = pages.remove(form(body, "ref"));
                answer = request == null ? "<html><body>Unknown payment</body></html>" : "<html><body onload=\"document.forms[0].submit()\">"
                        + "<h3>Payment " + (approve ? "approved" : "declined") + " (gateway stand-in)</h3><form method=\"post\" action=\""
                        + form(request, "result_url_1") + "\"><input type=\"hidden\" name=\"order_id\" value=\"" + form(request, "order_id")
                        + "\"/><input type=\"hidden\" name=\"payment_status\" value=\"" + (approve ? "000" : "002")
                        + "\"/><input type=\"submit\" value=\"Return to the merchant\"/></form></body></html>";
            } else if (path.equals("/admin")) {
                approve = Boolean.parseBoolean(form(query, "approve"));
                threeDS = Boolean.parseBoolean(form(query, "threeDS"));
                answer = "approve=" + approve + " threeDS=" + threeDS;
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (answer.startsWith("<html>") ? "text/html" : "text/plain") + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** The wallet's payment page: the order and amount of a form the merchant signed, else an error page. */
    private static String walletPage(String query) {
        String data = form(query, "version") + form(query, "merchant_id") + form(query, "payment_description")
                + form(query, "order_id") + form(query, "currency") + form(query, "amount") + form(query, "result_url_1");
        if (!form(query, "merchant_id").equals(merchantId) || !hash("HmacSHA256", data).equalsIgnoreCase(form(query, "hash_value"))) {
            return "<html><body><h3>Payment refused</h3><p>Invalid merchant or hash value</p></body></html>";
        }
        String ref = String.valueOf(tranRefs.incrementAndGet());
        pages.put(ref, query);
        return "<html><body><h3>Wallet payment (gateway stand-in)</h3><p>Order " + form(query, "order_id") + "</p><p>Amount "
                + new java.math.BigDecimal(form(query, "amount")).movePointLeft(2) + " (" + form(query, "currency") + ")</p>"
                + "<form method=\"post\" action=\"" + base + "/RedirectV3/payment/pay\"><input type=\"hidden\" name=\"ref\" value=\""
                + ref + "\"/><input type=\"submit\" value=\"Pay\"/></form>"
                + "<a href=\"https://t.2c2p.com/RedirectV3/payment/CancelPayment\">Cancel</a></body></html>";
    }

    /** The merchant's details for the request's merchant, amount and currency. */
    private static String merchantDetails(String requestJson) {
        JsonObject request = JsonParser.parseString(requestJson).getAsJsonObject().getAsJsonObject("merchantDetailReq");
        JsonObject detail = JsonParser.parseString(merchantData).getAsJsonObject();
        detail.remove("_about");
        detail.addProperty("resCode", "000");
        detail.addProperty("resDesc", "Success");
        detail.addProperty("version", request.get("version").getAsString());
        detail.addProperty("timestamp", now());
        detail.getAsJsonObject("merchant").addProperty("id", request.get("id").getAsString());
        String amount = String.format(Locale.US, "%.2f", request.get("amount").getAsDouble());
        JsonObject samsungPay = detail.getAsJsonObject("mobilePaymentInfo").getAsJsonObject("samsungPayInfo");
        samsungPay.addProperty("itemTotalPrice", amount);
        samsungPay.addProperty("totalPrice", amount);
        samsungPay.addProperty("shippingPrice", "0.00");
        samsungPay.addProperty("tax", "0.00");
        JsonObject answer = new JsonObject();
        answer.add("merchantDetailRes", detail);
        return answer.toString();
    }

    /** The request with the hosted card info's fields decrypted into pan, expiry, CVV and PIN. */
    private static String openHostedCard(String xml) throws Exception {
        String hosted = field(xml, "hostedCardInfo");
        if (hosted.isEmpty()) {
            return xml;
        }
        JsonObject card = JsonParser.parseString(hosted).getAsJsonObject();
        return xml.replace("<hostedCardInfo>" + hosted + "</hostedCardInfo>", "<hostedCardInfo></hostedCardInfo>")
                .replaceFirst("<pan>[^<]*</pan>", "<pan>" + secure(card, "cardnumber") + "</pan>")
                .replaceFirst("<month>[^<]*</month>", "<month>" + secure(card, "month") + "</month>")
                .replaceFirst("<year>[^<]*</year>", "<year>" + secure(card, "year") + "</year>")
                .replaceFirst("<securityCode>[^<]*</securityCode>", "<securityCode>" + secure(card, "cvv") + "</securityCode>")
                .replaceFirst("<cardPin>[^<]*</cardPin>", "<cardPin>" + secure(card, "pin") + "</cardPin>");
    }

    /** One hosted field: RSA-wrapped random key, then "Salted__" + salt + AES-256-CBC text. */
    private static String secure(JsonObject card, String name) throws Exception {
        JsonObject item = card.getAsJsonObject(name);
        String text = item == null ? "" : item.get("encrypted").getAsString();
        if (text.isEmpty()) {
            return "";
        }
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, gatewayKey);
        char[] password = new String(rsa.doFinal(Base64.getMimeDecoder().decode(item.get("key").getAsString())), StandardCharsets.UTF_8).toCharArray();
        byte[] salted = Base64.getMimeDecoder().decode(text);
        Cipher pbe = Cipher.getInstance(PBE, SC);
        pbe.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance(PBE, SC).generateSecret(new PBEKeySpec(password)),
                new PBEParameterSpec(Arrays.copyOfRange(salted, 8, 16), 0));
        return new String(pbe.doFinal(Arrays.copyOfRange(salted, 16, salted.length)), StandardCharsets.UTF_8);
    }

    /** A payment (declined unless approved; a page first for 3-D Secure and the page channels) or an inquiry. */
    private static String payment(String xml) {
        if (xml.contains("<PaymentInquiryReq>")) {
            String previous = answers.get(field(xml, "invoiceNo"));
            if (previous == null) {
                return "<PaymentInquiryRes><version>7.0</version><respCode>15</respCode><status>F</status>"
                        + "<failReason>Transaction not found</failReason></PaymentInquiryRes>";
            }
            return previous.replace("PaymentResponse>", "PaymentInquiryRes>");
        }
        String data = field(xml, "merchantID") + field(xml, "uniqueTransactionCode") + field(xml, "amt");
        if (!hash(data).equalsIgnoreCase(field(xml, "hashValue"))) {
            return answer(xml, "99");
        }
        String channel = field(xml, "paymentChannel");
        boolean page = channel.matches("123|MPU|ALIPAY|UPOP|MASTERPASS|KCP") || (channel.isEmpty() && threeDS);
        // Only the card number's form is checked here: any pan of 12 to 19 digits goes on to the
        // global approve flag. A real gateway would have the card's issuer authorize the payment.
        if (channel.isEmpty() && !field(xml, "pan").matches("\\d{12,19}")) {
            return answer(xml, "05");
        }
        boolean browser = channel.equals("123") && field(xml, "channelCode").equals("IBANKING");
        return page ? answer(xml, browser ? "1001" : "1000") : answer(xml, approve ? "00" : "05");
    }

    /** The PaymentResponse to a request with the given code, remembered for the inquiry. */
    private static String answer(String request, String code) {
        String tranRef = String.valueOf(tranRefs.incrementAndGet());
        String merchant = field(request, "merchantID");
        String amount = field(request, "amt");
        String pan = field(request, "pan");
        String masked = pan.length() > 10 ? pan.substring(0, 6) + "XXXXXX" + pan.substring(pan.length() - 4) : "";
        boolean approved = code.equals("00");
        boolean open = code.startsWith("100");
        String openUrl = "";
        if (open) {
            pages.put(tranRef, request);
            boolean slip = code.equals("1000") && field(request, "paymentChannel").equals("123");
            openUrl = base + (slip ? "/PaymentMerchant/PaymentSlip/Generic/" : "/acs?ref=") + tranRef;
            if (field(request, "paymentChannel").equals("123")) {
                notifyBackend(field(request, "uniqueTransactionCode"), "001");
            }
        }
        String failReason = approved ? "Approved" : open ? "Authentication required"
                : code.equals("99") ? "Invalid hash value" : "Do not honour";
        String response = "<PaymentResponse><version>" + field(request, "version") + "</version><timeStamp>" + now()
                + "</timeStamp><merchantID>" + merchant + "</merchantID><respCode>" + code + "</respCode><pan>" + masked
                + "</pan><amt>" + amount + "</amt><uniqueTransactionCode>" + field(request, "uniqueTransactionCode")
                + "</uniqueTransactionCode><tranRef>" + tranRef + "</tranRef><approvalCode>" + (approved ? tranRef.substring(tranRef.length() - 6) : "")
                + "</approvalCode><refNumber>" + tranRef + "</refNumber><dateTime>" + now() + "</dateTime><eci>" + (approved ? "05" : "")
                + "</eci><status>" + (approved ? "A" : open ? "PR" : "F") + "</status><failReason>" + failReason
                + "</failReason><paymentChannel>" + field(request, "paymentChannel") + "</paymentChannel><paidAgent>" + field(request, "agentCode")
                + "</paidAgent><paidChannel>" + field(request, "channelCode") + "</paidChannel><userDefined1>" + field(request, "userDefined1")
                + "</userDefined1><openURL>" + openUrl + "</openURL><hashValue>" + hash(merchant + tranRef + amount) + "</hashValue></PaymentResponse>";
        answers.put(field(request, "uniqueTransactionCode"), response);
        return response;
    }

    /** Tells the members' backend that the order's 123 payment is open (pending until paid there). */
    private static void notifyBackend(String order, String status) {
        String body = "order_id=" + order + "&payment_status=" + status + "&hash_value=" + hash("HmacSHA256", order + status);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(backend + "payment/notify").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            System.out.println("backend told " + order + " is " + status + ": " + connection.getResponseCode());
        } catch (IOException e) {
            System.err.println("backend not told " + order + " is " + status + ": " + e);
        }
    }

    private static String open(String base64) throws Exception {
        CMSEnvelopedData data = new CMSEnvelopedData(Base64.getMimeDecoder().decode(base64.trim()));
        RecipientInformation recipient = (RecipientInformation) data.getRecipientInfos().getRecipients().iterator().next();
        return new String(recipient.getContent(new JceKeyTransEnvelopedRecipient(gatewayKey).setProvider(SC)), StandardCharsets.UTF_8);
    }

    @SuppressWarnings("deprecation")
    private static String envelope(String text, X509Certificate recipient) throws Exception {
        CMSEnvelopedDataGenerator generator = new CMSEnvelopedDataGenerator();
        generator.addKeyTransRecipient(recipient);
        CMSEnvelopedData data = generator.generate(new CMSProcessableByteArray(text.getBytes(StandardCharsets.UTF_8)),
                CMSEnvelopedDataGenerator.AES128_CBC, SC);
        return Base64.getEncoder().encodeToString(data.getEncoded());
    }

    /** HMAC-SHA1 with the merchant's secret key, upper-case hex. */
    private static String hash(String data) {
        return hash("HmacSHA1", data);
    }

    private static String hash(String algorithm, String data) {
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), algorithm));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String field(String xml, String tag) {
        Matcher matcher = Pattern.compile("<" + tag + ">(.*?)</" + tag + ">", Pattern.DOTALL).matcher(xml);
        return matcher.find() ? matcher.group(1) : "";
    }

    /** One field of a URL-encoded form or query ("" when absent). */
    private static String form(String text, String name) {
        for (String pair : (text == null ? "" : text).split("&")) {
            int split = pair.indexOf('=');
            if (split > 0 && pair.substring(0, split).equals(name)) {
                return URLDecoder.decode(pair.substring(split + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static String now() {
        return new SimpleDateFormat("ddMMyyHHmmss", Locale.US).format(new Date());
    }

    private static String setting(String name, String fallback) {
        String value = System.getenv(name);
        return value == null || value.isEmpty() ? fallback : value;
    }
}
