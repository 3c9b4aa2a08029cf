/*
 * Data holder that Gson fills from a configuration JSON object, with string attributes plus nested
 * objects kept as untyped maps of String to Object. Getters hand back the stored references, so
 * callers share the same map instances. AppConfigDeserializer fills the fields and then sets
 * configurations, and ConfigManager copies every value out.
 */
package com.alnolin.sdk.core.config;

import com.google.gson.annotations.SerializedName;

import serialization.Serialized;

import java.util.Map;

/**
 * Fields are filled by their SerializedName keys. The "@"-prefixed keys are attributes of the
 * configuration object.
 */
public final class AppConfig {
    @SerializedName("@contentlanguage")
    @Serialized
    private String contentLanguage;
    /**
     * Gson builds nested objects under these keys as its own map type and reads JSON numbers as
     * Double.
     */
    @SerializedName("assets")
    private Map<String, Object> assets;
    /**
     * This field has no SerializedName. Only AppConfigDeserializer fills it, with the whole
     * "configuration" object as a map.
     */
    public Map<String, Object> configurations;
    @SerializedName("customvalues")
    private Map<String, Object> customValues;
    @SerializedName("endpoints")
    private Map<String, Object> endpoints;
    @SerializedName("experience")
    @Serialized
    private String experience;
    @SerializedName("killswitch")
    @Serialized
    private String killswitch;
    @SerializedName("minimumversion")
    @Serialized
    private String minimumVersion;
    @SerializedName("@name")
    @Serialized
    private String name;
    @SerializedName("tracking")
    @Serialized
    private String tracking;
    @SerializedName("@version")
    @Serialized
    private String version;

    /**
     * Each getter returns null when its key was absent from the JSON.
     */
    public final String getContentLanguage() {
        return this.contentLanguage;
    }

    public final Map<String, Object> getAssets() {
        return this.assets;
    }

    public final Map<String, Object> getEndpoints() {
        return this.endpoints;
    }

    public final Map<String, Object> getCustomValues() {
        return this.customValues;
    }

    public final String getExperience() {
        return this.experience;
    }

    public final String getKillswitch() {
        return this.killswitch;
    }

    public final String getMinimumVersion() {
        return this.minimumVersion;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTracking() {
        return this.tracking;
    }

    public final String getVersion() {
        return this.version;
    }
}
