/*
 * Stores app data in the private preferences file "TRACE_SHARED_PREFS_FILE": the start-up file as
 * Gson JSON, plus the user name, login token and country code as strings. Setters use commit, so
 * each write finishes on disk before returning and blocks the calling thread. The start-up file is
 * also cached in memory after the first get or set.
 */
package com.welmeren.common.data.datasources;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.welmeren.common.data.models.api.models.StartUpFile;

public class SharedPrefDataSource {

    private final String START_UP_FILE_JSON_KEY = "START_UP_FILE_JSON_KEY";
    private final String USER_NAME_KEY = "USER_NAME_KEY";
    private final String LOGIN_TOKEN_KEY = "LOGIN_TOKEN_KEY";
    private final String COUNTRY_CODE_KEY = "cc";
    private StartUpFile startUpFile;
    private SharedPreferences prefs;

    public SharedPrefDataSource(Context context) {
        prefs = context.getSharedPreferences("TRACE_SHARED_PREFS_FILE", Context.MODE_PRIVATE);
    }

    public StartUpFile getStartUpFile() {
        // Parses the stored JSON only while nothing is cached, and returns null when nothing has
        // been stored.
        if (startUpFile == null) {
            String startUpFileJson = prefs.getString(START_UP_FILE_JSON_KEY, "");
            Gson gson = new Gson();
            startUpFile = gson.fromJson(startUpFileJson, StartUpFile.class);
        }
        return startUpFile;
    }

    public void setStartUpFile(StartUpFile startupFile) {
        this.startUpFile = startupFile;
        Gson gson = new Gson();
        String startUpFileJson = gson.toJson(startupFile);
        prefs.edit().putString(START_UP_FILE_JSON_KEY, startUpFileJson).commit();
    }

    public void setCountryCode(String countryCode) {
        prefs.edit().putString(COUNTRY_CODE_KEY, countryCode).commit();
    }

    public String getCountryCode() {
        return prefs.getString(COUNTRY_CODE_KEY, "");
    }

    public void setUserName(String userName) {
        prefs.edit().putString(USER_NAME_KEY, userName).commit();
    }

    public String getUserName() {
        return prefs.getString(USER_NAME_KEY, "");
    }

    public void setLoginToken(String loginToken) {
        prefs.edit().putString(LOGIN_TOKEN_KEY, loginToken).commit();
    }

    /**
     * Unlike the other getters this defaults to null, so callers can tell a missing token from an
     * empty one.
     */
    public String getLoginToken() {
        return prefs.getString(LOGIN_TOKEN_KEY, null);
    }
    
    /**
     * Compares the stored country code, ignoring case, with the start-up file's AVOD codes. It
     * reads the cached startUpFile field directly, so getStartUpFile or setStartUpFile must have
     * filled it first.
     */
    public boolean isAvod(){
        for (String countryCode : startUpFile.getAvodCodes()) {
            if (countryCode.equalsIgnoreCase(getCountryCode())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Same check as isAvod, against the SVOD codes.
     */
    public boolean isSvod(){
        for (String countryCode : startUpFile.getSvodCodes()) {
            if (countryCode.equalsIgnoreCase(getCountryCode())) {
                return true;
            }
        }
        return false;
    }
}
