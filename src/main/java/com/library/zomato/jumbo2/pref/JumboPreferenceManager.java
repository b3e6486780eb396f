package com.library.zomato.jumbo2.pref;

import android.content.Context;

/**
 * Holds the context whose "jumbo_prefs" preferences keep the session id and the event counters.
 */
public class JumboPreferenceManager {

    private static final String PREFS_NAME = "jumbo_prefs";

    private static JumboPreferenceManager instance;

    private Context context;

    public static synchronized JumboPreferenceManager getInstance() {
        if (instance == null) {
            instance = new JumboPreferenceManager();
        }
        return instance;
    }

    public static void init(Context context) {
        getInstance().context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    /**
     * The stored session id, or an empty string before init or before a session starts.
     */
    public static String getSessionId() {
        Context context = getInstance().context;
        if (context == null) {
            return "";
        }
        return context.getSharedPreferences(PREFS_NAME, 0).getString("session_id", "");
    }

    public static String getSessionIdFromPref() {
        return getSessionId();
    }
}
