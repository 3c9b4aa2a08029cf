package com.alnolin.sdk.core.logging;

/*
LogLevel orders the log levels from Off (nothing passes) to Debug (everything passes). A configured
level lets through every message whose level is at most as detailed as itself.
*/
public enum LogLevel {
    Off("O"),
    Error("E"),
    Warning("W"),
    Info("I"),
    Debug("D");

    public final String identifier;

    LogLevel(String identifier) {
        this.identifier = identifier;
    }

    public boolean shouldLogMessageWithLevel(LogLevel messageLevel) {
        return this != Off && messageLevel != Off && messageLevel.ordinal() <= ordinal();
    }
}
