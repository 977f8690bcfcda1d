/*
 * Singleton wrapper around one private SharedPreferences file named by the app_name string. It
 * stores a URL, current and previous language codes, login flags and Gson-serialized objects. The
 * simple setters write with commit, which blocks until the value is stored, while
 * saveObjectToSharedPreference uses apply, which writes in the background.
 */
package com.galdelix.westland.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galdelix.westland.R;
import com.google.gson.Gson;

public class PreferenceManager {

    private static PreferenceManager mLanguagePreferenceManager;

    /**
     * Only the first call's context builds the instance; context arguments passed on later calls
     * are ignored.
     */
    public static PreferenceManager getInstance(Context mContext) {
        if (mLanguagePreferenceManager == null) {
            mLanguagePreferenceManager = new PreferenceManager(mContext);
            return mLanguagePreferenceManager;
        } else {
            return mLanguagePreferenceManager;
        }
    }

    private SharedPreferences prefs;

    private PreferenceManager(Context context) {
        prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    public void saveUrl(String _url) {
        SharedPreferences.Editor edit_pref = prefs.edit();
        edit_pref.putString("url", _url);
        edit_pref.commit();
    }

    public String getUrl() {
        return prefs.getString("url", "");
    }


    public void saveLanguage(String _language) {
        SharedPreferences.Editor edit_pref = prefs.edit();
        edit_pref.putString("LANGUAGE", _language);
        edit_pref.commit();
    }

    public String getLanguage() {
        // Falls back to "km" when nothing is saved, including after loginClear.
        return prefs.getString("LANGUAGE", "km");
    }


    public void saveLanguageOld(String _language) {
        SharedPreferences.Editor edit_pref = prefs.edit();
        edit_pref.putString("LANGUAGE_OLD", _language);
        edit_pref.commit();
    }

    public String getLanguageOld() {
        return prefs.getString("LANGUAGE_OLD", "km");
    }

    public void saveObjectToSharedPreference(String serializedObjectKey, Object objectToSave) {
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String serializedObject = gson.toJson(objectToSave);
        editor.putString(serializedObjectKey, serializedObject);
        editor.apply();
    }


    /**
     * Returns null when the key is absent. A present value is parsed by Gson into classType, so it
     * must have been saved as JSON of a compatible shape.
     */
    public <GenericClass> GenericClass getSavedObjectFromPreference(String preferenceKey, Class<GenericClass> classType) {
        if (prefs.contains(preferenceKey)) {
            String serializedObject = prefs.getString(preferenceKey, "");
            Gson gson = new Gson();
            return gson.fromJson(serializedObject, classType);
        } else {
            return null;
        }
    }


    public void saveLogin(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Missing keys read as false.
     */
    public boolean isLogin(String key) {

        if (prefs != null) {
            return prefs.getBoolean(key, false);
        } else {
            return false;
        }
    }

    /**
     * Clears every key in this file, not only login flags, so the URL becomes "" and both language
     * getters fall back to "km".
     */
    public void loginClear() {
        SharedPreferences.Editor edit_pref = prefs.edit();
        edit_pref.clear();
        edit_pref.commit();
    }

}
