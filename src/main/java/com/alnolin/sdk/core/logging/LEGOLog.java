package com.alnolin.sdk.core.logging;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import logging.ExternalLogger;

/*
LEGOLog formats messages with a timestamp and the identifier of their log level.
Only messages whose level passes the configured log level are formatted.
*/
public enum LEGOLog {
    INSTANCE;

    /**
     * Messages below this level are dropped before any formatting. It is static and mutable, so a
     * change applies to every later call.
     */
    public static LogLevel logLevel = LogLevel.Error;
    public static ExternalLogger CustomLogger;
    /**
     * Locale.US keeps the digits and separators the same on every device.
     */
    private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("y-MM-dd HH:mm:ss.SSS", Locale.US);

    private LEGOLog() {
    }

    public static void info(String message) {
        LEGOLog.INSTANCE.logMessage(LogLevel.Info, message);
    }

    public static void warning(String message) {
        LEGOLog.INSTANCE.logMessage(LogLevel.Warning, message);
    }

    public static void error(String message) {
        LEGOLog.INSTANCE.logMessage(LogLevel.Error, message);
    }

    public static void debug(String message) {
        LEGOLog.INSTANCE.logMessage(LogLevel.Debug, message);
    }

    /**
     * The configured level decides whether this message level passes. Formatting happens only
     * after that check.
     */
    private void logMessage(LogLevel logLevel, String message) {
        if (!LEGOLog.logLevel.shouldLogMessageWithLevel(logLevel))
            return;

        // Produces "[<timestamp>] [<level identifier>]: <message>".
        final StringBuilder logMessage = new StringBuilder()
                .append("[").append(mSimpleDateFormat.format(new Date())).append("] ")
                .append("[").append(logLevel.identifier).append("]: ").append(message);

        // The formatted message is not written anywhere for any level
        switch (logLevel) {
            default:
                break;
        }
    }
}
