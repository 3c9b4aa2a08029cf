package com.alnolin.sdk.core.config;

import jsonmapping.JsonKey;

import serialization.Serialized;

import java.util.Map;

/**
 * Fields are filled by their JsonKey names. The "@"-prefixed keys are attributes of the
 * configuration object.
 */
public final class AppConfig {
    @JsonKey("@contentlanguage")
    @Serialized
    private String contentLanguage;
    @JsonKey("assets")
    private Map<String, Object> assets;
    /**
     * This field has no JsonKey. Only AppConfigDeserializer fills it, with the whole
     * "configuration" object as a map.
     */
    public Map<String, Object> configurations;
    @JsonKey("customvalues")
    private Map<String, Object> customValues;
    @JsonKey("endpoints")
    private Map<String, Object> endpoints;
    @JsonKey("experience")
    @Serialized
    private String experience;
    @JsonKey("killswitch")
    @Serialized
    private String killswitch;
    @JsonKey("minimumversion")
    @Serialized
    private String minimumVersion;
    @JsonKey("@name")
    @Serialized
    private String name;
    @JsonKey("tracking")
    @Serialized
    private String tracking;
    @JsonKey("@version")
    @Serialized
    private String version;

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
