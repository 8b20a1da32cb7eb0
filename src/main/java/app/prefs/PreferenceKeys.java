/*
 * Wraps one private SharedPreferences file behind typed Pref keys: get returns the stored value
 * cast to the key's type, or the key's absent value when nothing is stored, and put chooses the
 * editor method from the value's runtime type. saveUser writes a UserVO both as one JSON string
 * and as separate fields, which getUser and the typed getters read back.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.braveza.vos.profile.UserVO;
import com.google.gson.Gson;

/**
 * The app's one preferences store, backed by SharedPreferences. Its key groups only name the
 * stored keys: a key reached through any group (PrefKey.IS_ACTIVE, BooleanKey.IS_ACTIVE,
 * BoolKey.IS_ACTIVE) is the same stored value.
 */
public class PreferenceKeys {

    /** A stored key, its type and the value read while it is absent. */
    public static final class Pref<T> {
        /**
         * The SharedPreferences key string; any two Pref objects with the same name read and write
         * one value.
         */
        public final String name;
        /**
         * Returned by get while the key is not stored, e.g. false for IS_ACTIVE and 0 for
         * FREE_TRIAL_PERIOD.
         */
        public final T absent;

        public Pref(String name, T absent) {
            this.name = name;
            this.absent = absent;
        }
    }

    public static final Pref<String> TOKEN = new Pref<>("TOKEN", "");
    public static final Pref<String> MES_ID = new Pref<>("MES_ID", "");
    public static final Pref<String> USER = new Pref<>("USER", "");
    public static final Pref<String> USER_NAME = new Pref<>("USER_NAME", "");
    public static final Pref<String> USER_EMAIL = new Pref<>("USER_EMAIL", "");
    public static final Pref<String> USER_PHOTO = new Pref<>("USER_PHOTO", "");
    /**
     * Unlike the other string keys, reads as "en" until a language is saved.
     */
    public static final Pref<String> CURRENT_LANGUAGE = new Pref<>("CURRENT_LANGUAGE", "en");
    public static final Pref<String> LAST_TRANSACTION_ID = new Pref<>("LAST_TRANSACTION_ID", "");
    public static final Pref<Boolean> IS_ACTIVE = new Pref<>("IS_ACTIVE", false);
    public static final Pref<Boolean> IS_IN_TRIAL = new Pref<>("IS_IN_TRIAL", false);
    public static final Pref<Boolean> IS_IN_PREMIUM = new Pref<>("IS_IN_PREMIUM", false);
    public static final Pref<Boolean> IS_IN_PENDING = new Pref<>("IS_IN_PENDING", false);
    public static final Pref<Boolean> HAS_USED_TRIAL = new Pref<>("HAS_USED_TRIAL", false);
    public static final Pref<Boolean> IS_TRIAL_IN_ACTIVE = new Pref<>("IS_TRIAL_IN_ACTIVE", false);
    public static final Pref<Boolean> IS_PAYMENT_PENDING_DIALOG_SHOWING = new Pref<>("IS_PAYMENT_PENDING_DIALOG_SHOWING", false);
    public static final Pref<Boolean> IS_PAYMENT_SUCCESS_DIALOG_SHOWING = new Pref<>("IS_PAYMENT_SUCCESS_DIALOG_SHOWING", false);
    public static final Pref<Integer> FREE_TRIAL_PERIOD = new Pref<>("FREE_TRIAL_PERIOD", 0);
    public static final Pref<Integer> PREMIUM_PERIOD = new Pref<>("PREMIUM_PERIOD", 0);

    /**
     * Each group field refers to the top-level constant itself, so e.g. Key.TOKEN ==
     * PreferenceKeys.TOKEN holds.
     */
    public static final class Key {
        public static final Pref<String> TOKEN = PreferenceKeys.TOKEN;
        public static final Pref<String> MES_ID = PreferenceKeys.MES_ID;
        public static final Pref<String> CURRENT_LANGUAGE = PreferenceKeys.CURRENT_LANGUAGE;
        public static final Pref<String> LAST_TRANSACTION_ID = PreferenceKeys.LAST_TRANSACTION_ID;
        public static final Pref<Boolean> IS_TRIAL_IN_ACTIVE = PreferenceKeys.IS_TRIAL_IN_ACTIVE;
        public static final Pref<Boolean> IS_PAYMENT_PENDING_DIALOG_SHOWING = PreferenceKeys.IS_PAYMENT_PENDING_DIALOG_SHOWING;
        public static final Pref<Boolean> IS_PAYMENT_SUCCESS_DIALOG_SHOWING = PreferenceKeys.IS_PAYMENT_SUCCESS_DIALOG_SHOWING;
    }

    public static final class PrefKey {
        public static final Pref<Boolean> IS_ACTIVE = PreferenceKeys.IS_ACTIVE;
        public static final Pref<Boolean> IS_IN_PENDING = PreferenceKeys.IS_IN_PENDING;
        public static final Pref<Boolean> HAS_USED_TRIAL = PreferenceKeys.HAS_USED_TRIAL;
        public static final Pref<Boolean> IS_TRIAL_IN_ACTIVE = PreferenceKeys.IS_TRIAL_IN_ACTIVE;
        public static final Pref<Boolean> IS_PAYMENT_PENDING_DIALOG_SHOWING = PreferenceKeys.IS_PAYMENT_PENDING_DIALOG_SHOWING;
        public static final Pref<Boolean> IS_PAYMENT_SUCCESS_DIALOG_SHOWING = PreferenceKeys.IS_PAYMENT_SUCCESS_DIALOG_SHOWING;
    }

    public static final class StringKey {
        public static final Pref<String> MES_ID = PreferenceKeys.MES_ID;
        public static final Pref<String> USER_NAME = PreferenceKeys.USER_NAME;
        public static final Pref<String> USER_EMAIL = PreferenceKeys.USER_EMAIL;
        public static final Pref<String> USER_PHOTO = PreferenceKeys.USER_PHOTO;
        public static final Pref<String> CURRENT_LANGUAGE = PreferenceKeys.CURRENT_LANGUAGE;
        public static final Pref<String> LAST_TRANSACTION_ID = PreferenceKeys.LAST_TRANSACTION_ID;
    }

    public static final class BoolKey {
        public static final Pref<Boolean> IS_ACTIVE = PreferenceKeys.IS_ACTIVE;
        public static final Pref<Boolean> IS_IN_TRIAL = PreferenceKeys.IS_IN_TRIAL;
        public static final Pref<Boolean> IS_IN_PREMIUM = PreferenceKeys.IS_IN_PREMIUM;
        public static final Pref<Boolean> IS_IN_PENDING = PreferenceKeys.IS_IN_PENDING;
    }

    public static final class BooleanKey {
        public static final Pref<Boolean> IS_ACTIVE = PreferenceKeys.IS_ACTIVE;
        public static final Pref<Boolean> IS_IN_TRIAL = PreferenceKeys.IS_IN_TRIAL;
        public static final Pref<Boolean> IS_IN_PREMIUM = PreferenceKeys.IS_IN_PREMIUM;
        public static final Pref<Boolean> HAS_USED_TRIAL = PreferenceKeys.HAS_USED_TRIAL;
    }

    public static final class IntKey {
        public static final Pref<Integer> FREE_TRIAL_PERIOD = PreferenceKeys.FREE_TRIAL_PERIOD;
    }

    public static final class PeriodKey {
        public static final Pref<Integer> FREE_TRIAL_PERIOD = PreferenceKeys.FREE_TRIAL_PERIOD;
        public static final Pref<Integer> PREMIUM_PERIOD = PreferenceKeys.PREMIUM_PERIOD;
    }

    public static final class Keys {
        public static final Pref<String> USER_EMAIL = PreferenceKeys.USER_EMAIL;
    }

    /**
     * getSharedPreferences hands every PreferenceKeys the same named file, so separate instances
     * share values.
     */
    public final SharedPreferences store;

    public PreferenceKeys(Context context) {
        store = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Pref<T> key) {
        if (!store.contains(key.name)) {
            return key.absent;
        }
        Object value = store.getAll().get(key.name);
        // The cast is unchecked: a value stored under another type, e.g. a String under an Integer
        // key, throws ClassCastException only where the caller uses it, as in getInt.
        return value == null ? key.absent : (T) value;
    }

    public <T> void put(Pref<T> key, T value) {
        SharedPreferences.Editor editor = store.edit();
        // Boolean and Integer keep their types; null removes the key so it reads as absent again;
        // anything else is stored as its toString text, so a String goes in unchanged.
        if (value instanceof Boolean) {
            editor.putBoolean(key.name, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key.name, (Integer) value);
        } else if (value == null) {
            editor.remove(key.name);
        } else {
            editor.putString(key.name, value.toString());
        }
        // apply updates memory at once and writes to disk later, so a get right after put sees the
        // new value.
        editor.apply();
    }

    public String getString(Pref<String> key) {
        return get(key);
    }

    public boolean getBoolean(Pref<Boolean> key) {
        // Unboxes the result; every Boolean key's absent value is false, so a missing key gives
        // false rather than a NullPointerException.
        return get(key);
    }

    public int getInt(Pref<Integer> key) {
        return get(key);
    }

    public void saveString(Pref<String> key, String value) {
        put(key, value);
    }

    public void remove(Pref<?> key) {
        // Same effect as put(key, null), but takes a key of any type.
        store.edit().remove(key.name).apply();
    }

    public void clear() {
        // Removes every key in this file, user and language included; the permission_requests file
        // PermissionUtils writes is separate and untouched.
        store.edit().clear().apply();
    }

    /** Keeps the member as the server sent it, and the fields the screens read on their own. */
    public void saveUser(UserVO user) {
        // A null user leaves every stored field as it was.
        if (user == null) {
            return;
        }
        put(USER, new Gson().toJson(user));
        // A null field removes its key through put, so e.g. a missing photo URL reads back as
        // USER_PHOTO's absent value.
        put(USER_NAME, user.name);
        put(USER_EMAIL, user.email);
        put(USER_PHOTO, user.photoUrl);
        put(MES_ID, user.mesId);
        // TOKEN, LAST_TRANSACTION_ID, the period keys, IS_IN_PENDING and the dialog flags are not
        // written here and keep their values.
        put(IS_ACTIVE, user.isActive);
        put(IS_IN_TRIAL, user.isTrial);
        put(IS_IN_PREMIUM, user.isPremium);
        put(HAS_USED_TRIAL, user.hasUsedTrial);
    }

    public void saveUserData(UserVO user) {
        saveUser(user);
    }

    /** The member last saved, or null before any. */
    public UserVO getUser() {
        // An unsaved USER reads as its absent value and gives null; otherwise Gson rebuilds the
        // object from the JSON saved last, so values later changed through put alone, such as
        // IS_ACTIVE, do not show in it.
        String json = getString(USER);
        return json.isEmpty() ? null : new Gson().fromJson(json, UserVO.class);
    }
}
