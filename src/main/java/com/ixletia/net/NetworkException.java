package com.ixletia.net;

import android.content.Context;
import android.widget.Toast;

import com.ixletia.app.R;

/**
 * A request that did not get a readable reply. It keeps the string resource naming the kind of
 * failure, and showToast shows that text. ApiClient picks the kind from the failure; ofServer is
 * a reply the app could not read (json_parser_failed).
 */
public class NetworkException extends Exception {

    private final int messageId;

    NetworkException(int messageId, Exception cause) {
        super(cause);
        this.messageId = messageId;
    }

    public static NetworkException ofServer(Exception e) {
        return new NetworkException(R.string.json_parser_failed, e);
    }

    public void showToast(Context context) {
        Toast.makeText(context, context.getString(messageId), Toast.LENGTH_SHORT).show();
    }
}
