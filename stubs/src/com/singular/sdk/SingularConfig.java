/*
 * Stand-in for the Singular attribution SDK, which is not rebuilt here: holds the key and secret that the
 * application hands to Singular.init.
 */
package com.singular.sdk;

public class SingularConfig {
    public final String apiKey;
    public final String secret;

    public SingularConfig(String apiKey, String secret) {
        this.apiKey = apiKey;
        this.secret = secret;
    }
}
