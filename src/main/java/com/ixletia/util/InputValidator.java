package com.ixletia.util;

/**
 * Checks of what the user types: an e-mail address, an 11-digit mainland mobile number (1, then
 * 3 to 9, then 9 digits), a QQ number (5 to 11 digits, no leading 0) and an SMS code (digits).
 */
public class InputValidator {

    public static boolean isEmail(String text) {
        return text != null && text.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    public static boolean isMobile(String text) {
        return text != null && text.matches("1[3-9]\\d{9}");
    }

    public static boolean isQqNumber(String text) {
        return text != null && text.matches("[1-9]\\d{4,10}");
    }

    public static boolean isValidCode(String text) {
        return text != null && text.matches("\\d+");
    }
}
