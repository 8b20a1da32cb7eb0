/*
 * Static helpers with no shared state that the payment code calls on request fields and gateway
 * answers. The checks cover blank values, digits, email, names and cards, with the Luhn sum and
 * expiry tested against the device clock at call time. Amounts become the gateway's 12-digit
 * minor-unit string, data is signed with HMAC-SHA1 in hex, and a gateway XML reply is read into a
 * JSONObject. The hash and XML methods catch every failure and report it as "" or null instead of
 * throwing.
 */
package com.garrovo.my2c2psdk.utils;

import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Currency;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/** The field checks, amount format, hash and XML reading the payment requests and answers share. */
public class ValidationUtils {

    /** null, a blank text (after toString) counts as empty. */
    public static boolean isEmpty(Object value) {
        // Works on any object through toString, so a StringBuilder or number is judged by its
        // text; String.trim removes only characters up to U+0020.
        return value == null || value.toString().trim().isEmpty();
    }

    /** An amount is empty when it is 0 (unset) or not a number. */
    public static boolean isEmpty(double value) {
        // The amount overload: -0.0 compares equal to 0.0 and so also counts as unset, while the
        // infinities are not empty.
        return value == 0.0 || Double.isNaN(value);
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    public static boolean isPresent(String value) {
        return isNotEmpty(value);
    }

    public static boolean isNumeric(String value) {
        // matches covers the whole string, so it needs one or more ASCII digits and nothing else;
        // an empty string, a sign or a decimal point fails.
        return value != null && value.matches("\\d+");
    }

    public static boolean isValidEmail(String value) {
        // The text is trimmed first; then it needs exactly one @, a dot somewhere after it with
        // text on both sides, and no whitespace anywhere.
        return value != null && value.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** Letters, spaces, dots, hyphens and apostrophes make a name; anything else is invalid. */
    public static boolean isInvalidName(String value) {
        // The star lets an empty string pass as a valid name; only null or a character outside the
        // class makes it invalid. \p{L} takes letters of any script, so accented names pass and
        // digits fail.
        return value == null || !value.matches("[\\p{L} .'-]*");
    }

    /** Letters, digits, underscores and inner spaces only. */
    public static boolean hasNoSpecialCharacters(String value) {
        // The first run must be non-empty and hold no space, so a leading space fails; after one
        // space the rest may hold more spaces, trailing ones included, e.g. "ab  c " passes. Only
        // ASCII letters count.
        return value != null && value.matches("^[a-zA-Z_0-9]+(?: [a-zA-Z_0-9 ]+)?$");
    }

    /** The Luhn checksum of 12 to 19 digits. */
    public static boolean isValidCardNumber(String pan) {
        if (pan == null || !pan.matches("\\d{12,19}")) {
            return false;
        }
        // i counts from the rightmost digit, and every digit at an odd i is doubled with 9 taken
        // off when the double exceeds 9. E.g. 4111111111111111: the eight doubled digits give
        // seven 2s and an 8, 22, plus eight undoubled 1s, 30, which ends in 0 and passes.
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int digit = pan.charAt(pan.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** A four-digit year not before this one. */
    public static boolean isValidExpiryYear(String year) {
        // Compared with the device calendar's year at call time, so an input valid today fails
        // once the year changes.
        return year != null && year.matches("\\d{4}") && Integer.parseInt(year) >= Calendar.getInstance().get(Calendar.YEAR);
    }

    /** "MMyyyy" naming this month or a later one. */
    public static boolean isValidExpiryDate(String monthYear) {
        if (monthYear == null || !monthYear.matches("\\d{6}")) {
            return false;
        }
        int month = Integer.parseInt(monthYear.substring(0, 2));
        int year = Integer.parseInt(monthYear.substring(2));
        Calendar now = Calendar.getInstance();
        // Month and year fold into one count, year*12+month, so the comparison spans year ends;
        // Calendar.MONTH is 0-based, hence the +1. In month 3 of year Y the bound is Y*12+3: "02"
        // followed by Y is one short and fails, "03" followed by Y passes. A month of 00 or 13
        // fails first.
        return month >= 1 && month <= 12 && year * 12 + month >= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
    }

    /** The five XML special characters as entities. */
    public static String escapeText(String text) {
        // null passes through as null, not as an empty string.
        if (text == null) {
            return null;
        }
        // & is replaced first; done later it would hit the & of the entities just made, e.g. "<"
        // would end as "&amp;lt;".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * The gateway's amount: 12 digits in minor units of the currency (ISO 4217 numeric code), e.g.
     * 1234.5 in 104 (2 decimals) gives "000000123450"; an unknown currency counts 2 decimals.
     */
    public static String formatAmount(String currencyCode, double amount) {
        // Two decimals stay unless a currency with the same numeric code is found.
        int digits = 2;
        // The code is trimmed before parsing; a null, blank or non-integer code becomes -1 instead
        // of throwing.
        int code = parseIntOr(currencyCode, -1);
        for (Currency currency : Currency.getAvailableCurrencies()) {
            if (currency.getNumericCode() == code) {
                // getDefaultFractionDigits is -1 for pseudo-currencies, and max keeps that at 0.
                digits = Math.max(currency.getDefaultFractionDigits(), 0);
                break;
            }
        }
        // BigDecimal.valueOf goes through Double.toString, so 10.005 is taken as exactly 10.005
        // rather than its binary value; moving the point two places gives 1000.5, and HALF_UP
        // makes it 1001. With 0 decimals, 1234.5 becomes 1235.
        long minor = BigDecimal.valueOf(amount).movePointRight(digits).setScale(0, RoundingMode.HALF_UP).longValue();
        // %012d pads with zeros to 12 characters; a value of more digits comes out longer, and a
        // negative value keeps its minus sign inside the width.
        return String.format(Locale.US, "%012d", minor);
    }

    /** HMAC-SHA1 of data with the merchant's secret key, in upper-case hex. */
    public static String createPaymentHash(String data, String secretKey) {
        // A null key or data throws inside the try, so the caller gets "" in place of a hash and
        // must check for it.
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                // %02X of a byte prints its unsigned value, so -1 gives "FF"; the 20-byte SHA1 MAC
                // becomes 40 hex characters.
                hex.append(String.format(Locale.US, "%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The children of the XML's root element as a JSON object: text elements as strings, elements
     * with children as nested objects. null when the text is not XML or its root is not rootName.
     */
    public static JSONObject parseXmlToJson(String xml, String rootName) {
        try {
            // getTagName gives the name as written, prefix included, so rootName must match that
            // form.
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // trim drops whitespace before an XML declaration, which the parser would refuse; a
            // null xml throws here and comes back as null through the catch.
            Element root = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml.trim()))).getDocumentElement();
            // The root's attributes are never read; only its child elements reach the JSON.
            return root.getTagName().equals(rootName) ? toJson(root) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static JSONObject toJson(Element element) throws JSONException {
        JSONObject json = new JSONObject();
        // Only element children are kept; text, comments and other nodes directly under this
        // element are skipped.
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                Element child = (Element) node;
                // An element counts as nested when any one child is an element, even if it also
                // holds text, which is then lost: <a>x<b>y</b></a> gives {"b":"y"} under the key
                // a.
                boolean nested = false;
                for (Node inner = child.getFirstChild(); inner != null; inner = inner.getNextSibling()) {
                    nested |= inner instanceof Element;
                }
                // put replaces an earlier key, so of repeated sibling tags only the last stays; an
                // empty element gives "".
                json.put(child.getTagName(), nested ? toJson(child) : child.getTextContent());
            }
        }
        return json;
    }

    /**
     * The text is trimmed, so padded numbers parse; null, or anything Integer.parseInt refuses,
     * gives the fallback.
     */
    private static int parseIntOr(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return fallback;
        }
    }
}
