package com.alnolin.sdk.core.transport;

/**
 * Request header names; toString gives the name as sent.
 */
public enum HTTPHeaderRequestField {
    Accept("Accept"),
    ContentType("Content-Type"),
    IfModifiedSince("If-Modified-Since");

    private final String name;

    HTTPHeaderRequestField(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
