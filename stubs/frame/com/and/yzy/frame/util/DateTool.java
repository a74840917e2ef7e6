package com.and.yzy.frame.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the app framework's date helper (com.and.yzy.frame is served by no registry).
 */
public class DateTool {

    /**
     * Formats a Unix time in seconds, given as a string.
     */
    public static String timestampToStrTime(String timestamp, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(Long.parseLong(timestamp) * 1000));
    }
}
