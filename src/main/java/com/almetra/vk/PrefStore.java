/*
 * Wraps a private SharedPreferences file that holds a "token" string, a second string and a
 * current user id. Each setter returns this, so calls can be chained.
 */
package com.almetra.vk;

import android.content.Context;
import android.content.SharedPreferences;

import decoder.StringDecoder;

public class PrefStore {
    private SharedPreferences sharedPreferences;

    private PrefStore(Context context) {
        // The file name comes from a decoded string, and MODE_PRIVATE limits access to this app.
        sharedPreferences = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    }

    public static PrefStore with(Context context) {
        return new PrefStore(context);
    }

    public String getToken() {
        return sharedPreferences.getString("token", StringDecoder.decode(""));
    }

    public PrefStore setToken(String token) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following get already sees the new value.
        sharedPreferences.edit().putString("token", token).apply();
        return this;
    }

    public String getSecret() {
        return sharedPreferences.getString(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public PrefStore setSecret(String secret) {
        sharedPreferences.edit().putString(StringDecoder.decode(""), secret).apply();
        return this;
    }

    public PrefStore setCurrUser(int id) {
        sharedPreferences.edit().putInt(StringDecoder.decode(""), id).apply();
        return this;
    }

    public int getCurrUser() {
       // Returns 0 when no user id has been stored yet.
       return sharedPreferences.getInt(StringDecoder.decode(""), 0);
    }
}
