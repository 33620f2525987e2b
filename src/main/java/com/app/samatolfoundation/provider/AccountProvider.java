/*
 * Keeps the login state, the user record and the token in the default SharedPreferences. setUser
 * writes all three together, and logout resets them. getUser decodes the stored JSON back into
 * UserData, while getToken reads the token key directly.
 */
package com.app.samatolfoundation.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.app.samatolfoundation.model.UserData;
import com.google.gson.Gson;

/**
 * This class is used to store data in sharedpreferences
 *
 */
public class AccountProvider {

    private final SharedPreferences sharedPreferences;
    private final Gson gson = new Gson();

    AccountProvider(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Returns a new instance on each call. All of them read and write the same default
     * preferences, so state is shared across them.
     */
    public static AccountProvider sharedClass(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return new AccountProvider(sharedPreferences);
    }

    public boolean isLoggedIn() {
        return sharedPreferences.getBoolean("is_logged_in", false);
    }

    /**
     * A null userModel throws on getToken. apply makes the values visible in memory at once and
     * writes them to disk in the background.
     */
    public void setUser(UserData userModel) {

        sharedPreferences.edit()
                .putBoolean("is_logged_in", true)
                .putString("user_json", gson.toJson(userModel))
                .putString("key_token", userModel.getToken())
                .apply();
    }

    /**
     * Putting null into a string key removes it, so getUser and getToken return null afterwards.
     */
    public void logout() {
        sharedPreferences.edit()
                .putBoolean("is_logged_in", false)
                .putString("user_json", null)
                .putString("key_token", null)
                .apply();
    }

    /**
     * Returns null when no user was stored or after logout; otherwise it builds a fresh UserData
     * object on each call.
     */
    public UserData getUser() {
        String json = sharedPreferences.getString("user_json", null);
        if (json != null) {
            return gson.fromJson(json, UserData.class);
        } else {
            return null;
        }
    }

    public String getToken(){
        return sharedPreferences.getString("key_token", null);
    }
}
