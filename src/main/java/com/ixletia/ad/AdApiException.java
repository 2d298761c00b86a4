/*
 * Carries an API error code and a detail message that can be shown to the user as a short toast.
 * The create factory is the only way to build one, and it always sets type 37, the one type that
 * showToast acts on.
 */
package com.ixletia.ad;

import android.content.Context;
import android.widget.Toast;

public class AdApiException extends Exception {

    private byte type;
    private int code;
    private String detail = "";

    private AdApiException(byte type, int code, String detail) {
        this.type = type;
        this.code = code;
        this.detail = detail;
    }

    public static AdApiException create(int code, String detail) {
        return new AdApiException((byte) 37, code, detail);
    }

    public int getCode() {
        return code;
    }

    public void showToast(Context context) {
        switch (getType()) {
            case 37:
                Toast.makeText(context, detail, Toast.LENGTH_SHORT).show();
        }
    }

    public int getType() {
        return type;
    }

    public String getDetail() {
        return detail;
    }
}
