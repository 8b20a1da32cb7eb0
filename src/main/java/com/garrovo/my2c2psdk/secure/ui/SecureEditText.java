/*
 * Card-data EditText that keeps typed text in the TextView's own buffer but hides it from outside
 * readers: getText returns an empty builder, getEditableText returns null and text watchers are
 * dropped, so only this class reads it through super.getText(). Copy and paste menus, long clicks
 * and suggestions are off, while an input connection bound to the real buffer lets the keyboard
 * edit it. Validators read the trimmed buffer and return a localized error or null on success.
 * getSecureText PBE-encrypts the buffer with a random password and wraps that password with an RSA
 * key picked by setIsProductionMode.
 */
package com.garrovo.my2c2psdk.secure.ui;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.callbacks.CardPaymentCallback;
import com.garrovo.my2c2psdk.cores.My2c2pConfig;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.fragments.CardPaymentFragment;
import com.garrovo.my2c2psdk.model.BankBin;
import com.garrovo.my2c2psdk.model.IppBankOptions;
import com.garrovo.my2c2psdk.model.MerchantInfo;
import com.garrovo.my2c2psdk.model.Options;
import com.garrovo.my2c2psdk.utils.CardTypeResolver;
import com.garrovo.my2c2psdk.utils.ValidationUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import org.spongycastle.jce.provider.BouncyCastleProvider;

public class SecureEditText extends EditText {
    /**
     * List positions used by getSecureText: a plain entry is [encrypted text, key] and an expiry
     * entry is [month, key, year, key], so month text is 0, month key 1, year text 2 and year key
     * 3.
     */
    public static final int ENCRYPTED_KEY = 1;
    public static final int ENCRYPTED_MONTH_KEY = 1;
    public static final int ENCRYPTED_MONTH_TEXT = 0;
    public static final int ENCRYPTED_TEXT = 0;
    public static final int ENCRYPTED_YEAR_KEY = 3;
    public static final int ENCRYPTED_YEAR_TEXT = 2;
    public static final String HOSTED_PAY_CARD_NUMBER_KEY = "cardnumber";
    public static final String HOSTED_PAY_CVV_KEY = "cvv";
    public static final String HOSTED_PAY_ENCRYPTED_KEY = "key";
    public static final String HOSTED_PAY_ENCRYPTED_TEXT = "encrypted";
    public static final String HOSTED_PAY_MONTH_KEY = "month";
    public static final String HOSTED_PAY_PIN_KEY = "pin";
    public static final String HOSTED_PAY_YEAR_KEY = "year";
    /**
     * Passed explicitly to the PBE key factory and cipher lookups, so the OpenSSL-style algorithm
     * is resolved from this provider without registering it globally.
     */
    public static final Provider bouncyCastleProvider = new BouncyCastleProvider();
    /**
     * Shared source for the 8-byte salts in encryptWithPbe; generateRandomKey creates its own
     * SecureRandom instead.
     */
    public static final Random secureRandom = new SecureRandom();
    /**
     * Fed every touch event by the listener set in setupListeners; all of its callbacks return
     * false or do nothing.
     */
    public GestureDetector gestureDetector;
    /**
     * Picks which hosted-pay RSA public key encryptWithRsa reads from My2c2pConfig; false until
     * setIsProductionMode is called.
     */
    public boolean productionMode = false;
    /**
     * Receives card-brand updates from onTextChanged; it must be a CardPaymentFragment, because it
     * is cast to that type before setCardType is called.
     */
    public CardPaymentCallback textChangeListener;

    /**
     * Returning false from onCreateActionMode stops the text-selection action mode from starting,
     * so no cut, copy or paste bar appears.
     */
    public class NoOpActionModeCallback implements ActionMode.Callback {
        public NoOpActionModeCallback(ContextMenuClearListener contextMenuClearListener) {
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }
    }

    /**
     * Gesture listener whose callbacks all return false or do nothing, so the detector observes
     * gestures without acting on them.
     */
    public class NoOpGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override // android.view.GestureDetector.SimpleOnGestureListener
        public boolean onDown(MotionEvent motionEvent) {
            return false;
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
            return false;
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener
        public void onLongPress(MotionEvent motionEvent) {
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
            return false;
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener
        public void onShowPress(MotionEvent motionEvent) {
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return false;
        }

        public NoOpGestureListener(ContextMenuClearListener contextMenuClearListener) {
        }
    }

    /**
     * Every constructor calls setupListeners after super, so each way of creating the view gets
     * the same copy and paste lockdown.
     */
    public SecureEditText(Context context) {
        super(context);
        setupListeners();
    }

    public SecureEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setupListeners();
    }

    public SecureEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setupListeners();
    }

    public SecureEditText(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        setupListeners();
    }

    /**
     * Static accessor that the anonymous touch listener in setupListeners uses to reach this
     * view's detector.
     */
    public static GestureDetector getGestureDetector(SecureEditText secureEditText) {
        return secureEditText.gestureDetector;
    }

    /**
     * Reads the real buffer through super.getText() because the overridden getText always returns
     * an empty builder; trim removes only leading and trailing whitespace, so inner spaces still
     * count toward lengths.
     */
    private String getTrimmedText() {
        return super.getText().toString().trim();
    }

    // Encrypts the given text with the hosted-pay RSA public key
    private String encryptWithRsa(String text) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String publicKeyText;
        // The key text is read from the config singleton on each call, so a change to
        // productionMode takes effect at the next encryption.
        if (this.productionMode) {
            publicKeyText = My2c2pConfig.getInstance(getContext()).publicKeyHostedPayProd;
        } else {
            publicKeyText = My2c2pConfig.getInstance(getContext()).publicKeyHostedPay;
        }
        // Base64.DEFAULT wraps lines. The result is newline-stripped below so it fits in a single
        // field.
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(Base64.decode(publicKeyText, Base64.DEFAULT));
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(x509EncodedKeySpec);
        Cipher cipher = Cipher.getInstance("RSA/NONE/PKCS1Padding");
        // PKCS#1 padding limits the plaintext to the key size minus 11 bytes. The 10-character key
        // passed here is well under that.
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // getBytes uses the platform default charset; the random keys passed here are ASCII, so
        // their bytes match UTF-8.
        return Base64.encodeToString(cipher.doFinal(text.getBytes()), Base64.DEFAULT).replace("\n", "");
    }

    // Password-based encryption producing OpenSSL's "Salted__" + salt + ciphertext layout
    private String encryptWithPbe(String password, String text) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Empty text yields an empty string without encrypting, which getSecureText relies on to
        // skip the entry.
        if (ValidationUtils.isEmpty(text)) {
            return "";
        }
        // A fresh 8-byte salt per call makes two encryptions of the same text under the same
        // password differ.
        byte[] salt = new byte[8];
        secureRandom.nextBytes(salt);
        PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray());
        SecretKey secretKey = SecretKeyFactory.getInstance("PBEWITHMD5AND256BITAES-CBC-OPENSSL", bouncyCastleProvider).generateSecret(pbeKeySpec);
        PBEParameterSpec pbeParameterSpec = new PBEParameterSpec(salt, 0);
        Cipher cipher = Cipher.getInstance("PBEWITHMD5AND256BITAES-CBC-OPENSSL", bouncyCastleProvider);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, pbeParameterSpec);
        byte[] encrypted = cipher.doFinal(text.getBytes("UTF-8"));
        // The 16 extra bytes are the 8-byte "Salted__" marker plus the 8-byte salt, so n
        // ciphertext bytes produce an n + 16 byte buffer.
        ByteArrayOutputStream output = new ByteArrayOutputStream(encrypted.length + 16);
        output.write("Salted__".getBytes("UTF-8"));
        output.write(salt);
        output.write(encrypted);
        return Base64.encodeToString(output.toByteArray(), Base64.DEFAULT).replace("\n", "");
    }

    /**
     * Text shorter than 2 characters makes substring throw, which is caught and turned into an
     * empty string; "0531" gives "05".
     */
    private String extractMonth(String expiry) {
        try {
            return expiry.substring(0, 2);
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Prefixes "20" to everything after the first two characters, so "0531" gives "2031"; text
     * shorter than 2 characters throws and yields an empty string.
     */
    private String toFullYear(String expiry) {
        try {
            return "20" + expiry.substring(2);
        } catch (Exception unused) {
            return "";
        }
    }

    private void setupListeners() {
        // Blocks the selection action mode so no copy or paste bar is shown; long clicks are
        // disabled as well.
        setCustomSelectionActionModeCallback(new NoOpActionModeCallback(null));
        setLongClickable(false);
        // The detector and its double-tap listener only observe taps, since every callback returns
        // false.
        this.gestureDetector = new GestureDetector(getContext(), new NoOpGestureListener(null));
        this.gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override // android.view.GestureDetector.OnDoubleTapListener
            public boolean onDoubleTap(MotionEvent motionEvent) {
                return false;
            }

            @Override // android.view.GestureDetector.OnDoubleTapListener
            public boolean onDoubleTapEvent(MotionEvent motionEvent) {
                return false;
            }

            @Override // android.view.GestureDetector.OnDoubleTapListener
            public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                return false;
            }
        });
        // Touches go to the detector first, then returning false lets EditText handle them
        // normally, so focus and cursor placement still work.
        setOnTouchListener(new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            public boolean onTouch(View view, MotionEvent motionEvent) {
                SecureEditText.getGestureDetector(SecureEditText.this).onTouchEvent(motionEvent);
                return false;
            }
        });
    }

    /**
     * Builds a 10-character password by drawing each character from a 76-character alphabet (26
     * upper, 26 lower, 10 digits, 14 symbols); nextInt(76) yields indices 0 to 75, covering every
     * character.
     */
    private String generateRandomKey() {
        Random random = new SecureRandom();
        String key = "";
        for (int i = 0; i < 10; i++) {
            key = new StringBuilder().append(key).append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!@#$%^&*()-+=_".charAt(random.nextInt(76))).toString();
        }
        return key;
    }

    /**
     * Ignoring watchers keeps outside code from observing keystrokes; onTextChanged below still
     * fires because TextView calls it directly.
     */
    @Override // android.widget.TextView
    public void addTextChangedListener(TextWatcher textWatcher) {
    }

    /**
     * Returns null instead of the buffer so callers cannot read or edit the typed text through
     * this getter.
     */
    @Override // android.widget.TextView
    public Editable getEditableText() {
        return null;
    }

    /**
     * Outside callers always get a new empty builder, so changes made to it never reach the
     * field's content.
     */
    @Override // android.widget.TextView
    public Editable getText() {
        return new SpannableStringBuilder("");
    }

    /**
     * Gives callers the trimmed length of the hidden buffer, the only size information exposed,
     * since getText reports empty.
     */
    public int getTextLength() {
        return getTrimmedText().length();
    }

    @Override // android.widget.TextView
    public boolean isSuggestionsEnabled() {
        return false;
    }

    @Override // android.widget.EditText, android.widget.TextView
    public boolean onCheckIsTextEditor() {
        return true;
    }

    /**
     * The connection is bound to the real buffer, so IME edits land in the hidden text.
     */
    @Override // android.widget.TextView, android.view.View
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        EditableInputConnection editableInputConnection = new EditableInputConnection(this, true, super.getText());
        editorInfo.actionLabel = null;
        editorInfo.inputType = getInputType();
        // Requests no special editor action from the keyboard and clears any custom action label.
        editorInfo.imeOptions = EditorInfo.IME_ACTION_NONE;
        return editableInputConnection;
    }

    @Override // android.widget.TextView
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // On each change the whole current text goes through CardTypeResolver and the brand is
        // pushed to the fragment, so the brand display follows every keystroke; nothing happens
        // until a callback is set.
        if (text != null) {
            CardPaymentCallback cardPaymentCallback = this.textChangeListener;
            if (cardPaymentCallback != null) {
                String pan = text.toString();
                CardTypeResolver.CardBrand cardBrand = CardTypeResolver.getInstance().getCardType(pan);
                ((CardPaymentFragment) cardPaymentCallback).setCardType(cardBrand);
            }
        }
    }

    /**
     * Also ignored, matching addTextChangedListener, so no watcher can be added or removed.
     */
    @Override // android.widget.TextView
    public void removeTextChangedListener(TextWatcher textWatcher) {
    }

    public void setIsProductionMode(boolean productionMode) {
        this.productionMode = productionMode;
    }

    public void setSecureEditTextChangedListener(CardPaymentCallback cardPaymentCallback) {
        this.textChangeListener = cardPaymentCallback;
    }

    @Override // android.widget.EditText
    public void setSelection(int index) {
        // Positions the cursor in the real buffer; the inherited EditText version uses getText,
        // which here is the empty builder.
        Selection.setSelection(super.getText(), index);
    }

    public String validateCardNumber(My2c2pSDK.CardType cardType) {
        int messageId;
        // Checks in order: empty text, fewer than 14 characters, then the ValidationUtils
        // card-number check, which only counts when cardType is OPEN_LOOP; the first failing check
        // picks the message, and null means valid. A 12-digit entry fails at the length step
        // whatever the card type.
        String trimmedText = getTrimmedText();
        if (ValidationUtils.isEmpty(trimmedText)) {
            messageId = R.string.my2c2pSDK_err_empty_card;
        } else if (trimmedText.length() < 14) {
            messageId = R.string.my2c2pSDK_invalid_length_pan;
        } else if (!ValidationUtils.isValidCardNumber(trimmedText) && cardType.equals(My2c2pSDK.CardType.OPEN_LOOP)) {
            messageId = R.string.my2c2pSDK_err_invalid_pan;
        } else {
            return null;
        }
        return getResources().getString(messageId);
    }

    public String validateCVV(MerchantInfo merchantInfo, CardTypeResolver.CardBrand cardBrand) {
        String error = null;
        String trimmedText = getTrimmedText();
        // CVV checks are skipped, returning null, when the brand is MPU or when the merchant's UPI
        // card lock is on and the brand is UPOP; a null merchant, options object or brand counts
        // as neither case.
        if ((cardBrand == null || !cardBrand.equals(CardTypeResolver.CardBrand.MPU)) && (merchantInfo == null || merchantInfo.getOptions() == null || !merchantInfo.getOptions().isUPICardLock() || cardBrand == null || !cardBrand.equals(CardTypeResolver.CardBrand.UPOP))) {
            int messageId;
            // When the payment requires CVV an empty field is an error; otherwise empty is
            // accepted. In both cases a non-empty value passes only with 3 or 4 characters, so
            // "12" and "12345" fail.
            if (merchantInfo != null && merchantInfo.getPayment() != null && merchantInfo.getPayment().requireCVV()) {
                if (ValidationUtils.isEmpty(trimmedText)) {
                    messageId = R.string.my2c2pSDK_err_empty_cvv2;
                } else if (trimmedText.length() >= 3 && trimmedText.length() <= 4) {
                    return null;
                } else {
                    messageId = R.string.my2c2pSDK_err_invalid_cvv2;
                }
            } else if (!ValidationUtils.isNotEmpty(trimmedText) || trimmedText.length() >= 3 && trimmedText.length() <= 4) {
                return null;
            } else {
                messageId = R.string.my2c2pSDK_err_invalid_cvv2;
            }
            error = getResources().getString(messageId);
        }
        return error;
    }

    public String validatePin() {
        String error;
        String trimmedText = getTrimmedText();
        if (ValidationUtils.isEmpty(trimmedText)) {
            error = getResources().getString(R.string.my2c2pSDK_bank_bin_pin_empty);
        } else if (!ValidationUtils.isNotEmpty(trimmedText) || trimmedText.matches("\\d+(\\.\\d+)?")) {
            return null;
        } else {
            error = getResources().getString(R.string.my2c2pSDK_invalid_card_pin);
        }
        return error;
    }

    public String validateExpiryDate(MerchantInfo merchantInfo, CardTypeResolver.CardBrand cardBrand) {
        String error = null;
        String trimmedText = getTrimmedText();
        boolean notExpired = false;
        // Skipped when the merchant's UPI card lock is on and the brand is UPOP; getSecureText
        // passes nulls, so its check is never skipped.
        if (merchantInfo == null || merchantInfo.getOptions() == null || !merchantInfo.getOptions().isUPICardLock() || cardBrand == null || !cardBrand.equals(CardTypeResolver.CardBrand.UPOP)) {
            if (ValidationUtils.isEmpty(trimmedText)) {
                error = getResources().getString(R.string.my2c2pSDK_err_empty_expiry_date);
            } else {
                // Only MMYY text of exactly 4 characters whose month value is at most 12 reaches
                // the date check; anything else falls through to the invalid-expiry message.
                if (trimmedText.length() == 4 && Integer.parseInt(trimmedText.substring(0, 2)) <= 12) {
                    if (trimmedText != null && !ValidationUtils.isEmpty(trimmedText)) {
                        DateFormat dateFormat = new SimpleDateFormat("MMyyyy", Locale.US);
                        Calendar lastMonthEnd = Calendar.getInstance();
                        // Day 0 of the current month rolls back to the last day of the previous
                        // month, so the cutoff is 23:59:59 on that day.
                        lastMonthEnd.set(lastMonthEnd.get(Calendar.YEAR), lastMonthEnd.get(Calendar.MONTH), 0, 23, 59, 59);
                        try {
                            // The parsed expiry is midnight on day 1 of its month, so an expiry in
                            // the current month or later is not before the cutoff and passes,
                            // while the previous month fails. A parse failure is printed and
                            // leaves notExpired false, giving the invalid message.
                            if (!dateFormat.parse(extractMonth(trimmedText) + toFullYear(trimmedText)).before(lastMonthEnd.getTime())) {
                                notExpired = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (notExpired) {
                        return null;
                    }
                }
                error = getResources().getString(R.string.my2c2pSDK_err_invalid_expiry_date);
            }
        }
        return error;
    }

    /**
     * expiry selects expiry mode. Each call uses a fresh random key, and all entries share one
     * RSA-wrapped copy of it.
     */
    public ArrayList<String> getSecureText(boolean expiry) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        ArrayList<String> secureText = new ArrayList<>();
        if (expiry) {
            // Expiry date: month and year are encrypted separately, each followed by the RSA-wrapped key
            String randomKey = generateRandomKey();
            String encryptedKey = encryptWithRsa(randomKey);
            if (validateExpiryDate(null, null) == null) {
                // Month and year are taken separately from the trimmed MMYY text, the year as four
                // digits, and each is encrypted with its own salt.
                secureText.add(encryptWithPbe(randomKey, extractMonth(getTrimmedText())));
                secureText.add(encryptedKey);
                secureText.add(encryptWithPbe(randomKey, toFullYear(getTrimmedText())));
                secureText.add(encryptedKey);
            }
        } else {
            // Here the RSA step runs only after PBE produced output, so an empty field returns an
            // empty list without using the public key.
            String randomKey = generateRandomKey();
            String encryptedText = encryptWithPbe(randomKey, getTrimmedText());
            if (!ValidationUtils.isEmpty(encryptedText)) {
                String encryptedKey = encryptWithRsa(randomKey);
                secureText.add(encryptedText);
                secureText.add(encryptedKey);
            }
        }
        return secureText;
    }

    public String validateAllowedCardType(Options options, My2c2pSDK.PaymentChannel paymentChannel) {
        int messageId;
        String trimmedText = getTrimmedText();
        String matchedBin = null;
        // Without options there is nothing to check against, so null is returned at the end.
        if (options != null) {
            ArrayList<String> bins = new ArrayList<>();
            // For KBZ the bins come from the first BankBin whose bank code equals the KBZ channel
            // name; if none matches, bins stays empty and any card longer than 2 characters gets
            // the invalid-bin message.
            if (paymentChannel == My2c2pSDK.PaymentChannel.KBZ) {
                if (options.getBankBinList() != null) {
                    Iterator<BankBin> bankBins = options.getBankBinList().iterator();
                    while (true) {
                        if (bankBins.hasNext()) {
                            BankBin bankBin = bankBins.next();
                            if (bankBin.getBankCode().equals(My2c2pSDK.PaymentChannel.KBZ.getChannelName())) {
                                bins = bankBin.getBinList();
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
            } else {
                // Other channels use the merchant's allowed card type list as BIN prefixes.
                bins = options.getAllowedCardTypeList();
            }
            // Two characters or fewer gives the no-card message; longer text passes as soon as it
            // starts with any listed prefix. With prefixes "4" and "51", "5123" matches "51" and
            // passes, while "3530" fails.
            if (trimmedText.length() > 2) {
                Iterator<String> binIterator = bins.iterator();
                while (true) {
                    if (binIterator.hasNext()) {
                        String bin = binIterator.next();
                        if (trimmedText.startsWith(bin)) {
                            matchedBin = bin;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (matchedBin == null) {
                    messageId = R.string.my2c2pSDK_cc_invalid_bin;
                } else {
                    return null;
                }
            } else {
                messageId = R.string.my2c2pSDK_err_card_none;
            }
            return getResources().getString(messageId);
        }
        return null;
    }

    public String validateAllowedBankBinList(IppBankOptions ippBankOptions) {
        int messageId;
        String trimmedText = getTrimmedText();
        String matchedBin = null;
        // A null options object skips the check and returns null.
        if (ippBankOptions != null) {
            // Same prefix scan as validateAllowedCardType over the installment bank's BIN list,
            // but regionMatches ignores case and is false when a BIN is longer than the text, so
            // the BIN "412345" never matches "4123".
            if (trimmedText.length() > 2) {
                Iterator<String> binIterator = ippBankOptions.getBinList().iterator();
                while (true) {
                    if (binIterator.hasNext()) {
                        String bin = binIterator.next();
                        if (trimmedText.regionMatches(true, 0, bin, 0, bin.length())) {
                            matchedBin = bin;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (matchedBin == null) {
                    messageId = R.string.my2c2pSDK_installment_installment_option_not_support;
                } else {
                    return null;
                }
            } else {
                messageId = R.string.my2c2pSDK_err_card_none;
            }
            return getResources().getString(messageId);
        }
        return null;
    }
}
