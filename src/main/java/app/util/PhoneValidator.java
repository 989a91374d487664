package app.util;

import java.util.regex.Pattern;

/** Checks mainland China mobile numbers: 11 digits, starting with 1 and a second digit 3 to 9. */
public final class PhoneValidator {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private PhoneValidator() {
    }

    /** True for an 11-digit mobile number such as 13800138000; false for null or anything else. */
    public static boolean isValid(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }
}
