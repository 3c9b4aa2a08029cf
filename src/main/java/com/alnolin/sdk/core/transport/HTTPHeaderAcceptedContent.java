package com.alnolin.sdk.core.transport;

/**
 * Content types for the Accept and Content-Type headers; toString gives the media type.
 */
public enum HTTPHeaderAcceptedContent {
    JSON("application/json");

    private final String type;

    HTTPHeaderAcceptedContent(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type;
    }
}
