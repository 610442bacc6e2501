package com.elnora.ydh.agents.utils.session;

/**
 * The login session. A login writes the access token into the preferences file PREFS_NAME under
 * KEY_ACCESS_TOKEN.
 */
public class AppSession {

    public static final String PREFS_NAME = "app_session";
    public static final String KEY_ACCESS_TOKEN = "access_token";

    private final String accessToken;

    public AppSession(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
