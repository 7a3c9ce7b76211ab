package com.xl.buildingmaterials.utils;

/**
 * 日志工具
 * <p>
 */
public class LogcatUtils {

    private static final int LOG_MAXLENGTH = 2000;

    /**
     * Uses the tag "debug"; like the two-argument form, it logs nothing.
     */
    public static void d(String content) {
        d("debug", content);
    }

    // Logging is disabled; messages are discarded.
    public static void d(String tag, String content) {
    }

}
