package com.cytaro.cytaro_app.library;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's general helpers: amount and index formatting, masking, hashing and Base64, ID checks,
 * keyboard, toast, clipboard and device id. Helper, Base64Util, RandomStringUtil and KeyboardUtils
 * are the same helpers under the names other callers use.
 */
public class AmountFormatter {
    /**
     * 62 characters, so each random character has 62 equally likely outcomes.
     */
    private static final String ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    /**
     * One shared instance serves every generate call.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Groups thousands with commas: "1234567" gives "1,234,567", "1200.5" gives "1,200.5"; text that is no number comes back as is. */
    public static String formatWithCommas(String amount) {
        // Null gives an empty string, never null.
        if (amount == null) return "";
        // Commas and outer spaces are stripped first, so already formatted text such as "1,234"
        // parses again. Locale.US keeps the comma and the decimal point the same on every device
        // locale. More than two decimals are rounded, and trailing zeros are dropped, so "5.10"
        // gives "5.1".
        try {
            return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US))
                    .format(new BigDecimal(amount.replace(",", "").trim()));
        } catch (NumberFormatException e) {
            // Empty or non-numeric text comes back unchanged.
            return amount;
        }
    }

    /**
     * Negative values keep their sign, so -1234567 gives "-1,234,567".
     */
    public static String formatWithCommas(long amount) { return String.format(Locale.US, "%,d", amount); }
    public static String formatWithCommas(int amount) { return formatWithCommas((long) amount); }
    /**
     * These names only forward, so each returns exactly what formatWithCommas returns for the same
     * argument.
     */
    public static String format(String amount) { return formatWithCommas(amount); }
    public static String format(int amount) { return formatWithCommas(amount); }
    public static String formatAmount(String amount) { return formatWithCommas(amount); }
    public static String formatAmount(int amount) { return formatWithCommas(amount); }
    public static String formatAmountText(String amount) { return formatWithCommas(amount); }
    public static String formatMoney(String amount) { return formatWithCommas(amount); }
    public static String formatNumber(int amount) { return formatWithCommas(amount); }
    public static String formatBalance(int amount) { return formatWithCommas(amount); }
    public static String currency(int amount) { return formatWithCommas(amount); }

    /** The payment index or member number as written into a payment code. */
    public static String indexText(int index) { return String.valueOf(index); }
    public static String formatIndex(int index) { return String.valueOf(index); }
    public static String padded(int number) { return String.valueOf(number); }
    public static String formatCounter(int number) { return String.valueOf(number); }
    /**
     * Surrounding spaces are allowed, so " 12 " gives 12; any other non-digit throws
     * NumberFormatException.
     */
    public static int toIndex(String index) { return Integer.parseInt(index.trim()); }
    public static int parseIndex(String index) { return toIndex(index); }

    /** Two digits: 5 gives "05". */
    public static String padZero(int value) { return String.format(Locale.US, "%02d", value); }
    /**
     * Same as padZero; wider values are not cut, so 123 stays "123".
     */
    public static String padTwoDigits(int value) { return padZero(value); }
    public static String formatPickerNumber(int value) { return padZero(value); }

    /**
     * Uses the device's default time zone. A new formatter is built on every call, so no instance
     * is shared between threads.
     */
    public static String formatDate(Date date) { return new SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).format(date); }

    /** Today's messages show the time, older ones the date. */
    public static String formatChatDate(Date date) {
        // Today means the same calendar day in the device's time zone, compared through the
        // formatted date strings.
        boolean today = formatDate(date).equals(formatDate(new Date()));
        return new SimpleDateFormat(today ? "HH:mm" : "MM/dd", Locale.TAIWAN).format(date);
    }

    /** Keeps the first head and the last tail characters and writes the mark for each one between. */
    public static String mask(int head, int tail, String text, String mark) {
        if (text == null) return "";
        // Text no longer than head plus tail comes back unmasked.
        if (text.length() <= head + tail) return text;
        StringBuilder sb = new StringBuilder(text.substring(0, head));
        // The mark is added once for each hidden character, so mask(3, 4, "0912345678", "*") gives
        // "091***5678".
        for (int i = head; i < text.length() - tail; i++) sb.append(mark);
        return sb.append(text.substring(text.length() - tail)).toString();
    }

    public static String maskAddress(int head, int tail, String text, String mark) { return mask(head, tail, text, mark); }
    public static String maskMiddle(int head, int tail, String text, String mark) { return mask(head, tail, text, mark); }
    public static String maskMiddleSimple(int head, int tail, String text, String mark) { return mask(head, tail, text, mark); }
    public static String maskString(int head, int tail, String text, String mark) { return mask(head, tail, text, mark); }
    public static String getHideString(int head, int tail, String text, String mark) { return mask(head, tail, text, mark); }

    /** Lower-case hex SHA-256 of the UTF-8 text. */
    public static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x prints a negative byte as its unsigned value, so every byte gives exactly
                // two hex digits and the result is 64 characters long.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not an expected path.
            throw new IllegalStateException(e);
        }
    }

    public static String hash(String text) { return sha256(text); }
    public static String encode(String text) { return sha256(text); }
    public static String encodePassword(String password) { return sha256(password); }
    /**
     * DEFAULT wraps lines at 76 characters and ends with a newline; decode with DEFAULT accepts
     * that whitespace.
     */
    public static String encode(byte[] data) { return Base64.encodeToString(data, Base64.DEFAULT); }
    public static byte[] decode(String text) { return Base64.decode(text, Base64.DEFAULT); }

    /** Drops the block padding that a no-padding AES decrypt leaves at the end. */
    public static String clean(String text) { return text.replaceAll("[\\x00-\\x10]+$", ""); }

    /**
     * A length of 0 or less gives an empty string.
     */
    public static String generate(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(ALPHANUMERIC.charAt(RANDOM.nextInt(ALPHANUMERIC.length())));
        return sb.toString();
    }

    public static String randomString(int length) { return generate(length); }

    /** Taiwan national ID: a letter, 1 or 2, eight digits, and a valid check sum. */
    public static boolean isValidIdNumber(String id) {
        // matches must cover the whole string, so lower-case letters, spaces or extra characters
        // fail.
        if (id == null || !id.matches("[A-Z][12]\\d{8}")) return false;
        // The table holds all 26 letters, so code always falls between 10 and 35.
        int code = "ABCDEFGHJKLMNPQRSTUVXYWZIO".indexOf(id.charAt(0)) + 10;
        // The tens digit of code counts once and its units digit nine times.
        int sum = code / 10 + (code % 10) * 9;
        // The eight middle digits carry weights 8 down to 1.
        for (int i = 1; i < 9; i++) sum += (id.charAt(i) - '0') * (9 - i);
        // The check digit counts once, and the ID is valid when the total is a multiple of 10.
        return (sum + id.charAt(9) - '0') % 10 == 0;
    }

    public static boolean isValidIdentity(String id) { return isValidIdNumber(id); }

    /**
     * Accepts only characters from U+4E00 to U+9FA5 and at least one of them, so an empty name,
     * spaces or a middle dot fail.
     */
    public static boolean isChineseName(String name) { return name.matches("[\\u4e00-\\u9fa5]+"); }

    /**
     * A year divisible by 4 is a leap year unless it is divisible by 100 and not by 400.
     */
    public static boolean isLeapYear(int year) { return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0; }
    public static boolean isEnabled(int year) { return isLeapYear(year); }

    /** Trusted when no su binary is found. */
    public static boolean isTrusted() { return !NetworkUtils.isRooted(null); }

    /** Devices before Lollipop have no Material dialog theme. */
    public static boolean useHoloDialogTheme() { return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP; }

    public static String getDeviceUniqueId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null, which becomes an empty string, so callers never get null.
        return id == null ? "" : id;
    }

    public static String getDeviceId(Context context) { return getDeviceUniqueId(context); }

    public static void hideKeyboard(Activity activity) {
        // A null activity or no focused view leaves the keyboard as it is.
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void attach(Activity activity) { hideKeyboard(activity); }

    public static void showToast(Context context, String message) { Toast.makeText(context, message, Toast.LENGTH_SHORT).show(); }

    /**
     * Replaces whatever is on the clipboard, under the label "text".
     */
    public static void copyToClipboard(Context context, String text) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Opens the app with the given package, or its store page when it is not installed. */
    public static void c(Context context, String packageName) {
        // Null when the package has no launchable activity or is not installed, which leads to the
        // store URI.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        context.startActivity(intent != null ? intent : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
