/*
 * Wraps a numeric server status code, and only 1000 counts as success. getMessage maps codes 0 to
 * 6 to localized error strings. Any other code, including the default -1, falls back to the
 * unknown-error text.
 */
package com.welmeren.common.data;

import android.content.Context;

import com.welmeren.common.R;

public class AuthStatus {

    private int code = -1;

    public AuthStatus(int code) {
        this.code = code;
    }

    public String getMessage(Context context) {
        switch (code) {
            case 1:
                return context.getString(R.string.credentials_error);
            case 2:
                return context.getString(R.string.device_limit_error);
            case 3:
                return context.getString(R.string.startup_failed);
            case 4:
                return context.getString(R.string.server_connection_error);
            case 5:
                return  context.getString(R.string.account_expired_error);
            case 6:
                // The not-subscribed text is formatted with the app's name as its argument.
                return context.getString(R.string.not_subscribed_error, context.getString(R.string.app_name));
            case 0:
                return context.getString(R.string.params_error);
        }
        return context.getString(R.string.unknown_error);
    }

    public boolean isSuccess() {
        return code == 1000;
    }
}
