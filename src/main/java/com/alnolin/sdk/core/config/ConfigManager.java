/*
 * Parses a configuration JSON string into public fields that the rest of the app reads. Every
 * constructor ends in populate, which parses through Gson and AppConfigDeserializer and copies
 * each value. It then adds the experience as a query parameter to one nested endpoint URI and
 * builds a MarketLocale for the content language. populate throws ConfigParseException when
 * parsing yields nothing or the language fails, so a constructed object has its fields from a
 * parsed config. The language-swapping constructor first rewrites the raw JSON text.
 */
package com.alnolin.sdk.core.config;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import app.lego.util.ButtonBindingAdapters;

import com.alnolin.common.legolife.R;

import app.config2.LegoConfigManager;

import exceptions.ConfigParseException;
import exceptions.MarketException;

import hashing.HashCombiner;

import com.google.gson.internal.LinkedTreeMap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import market.MarketLocale;

import com.google.gson.internal.Primitives;

import java.util.Map;

public final class ConfigManager {
    public Map<String, Object> assets;
    public final Application application;
    public Map<String, Object> configurations;
    public MarketLocale contentLanguage;
    public Map<String, Object> customValues;
    public Map<String, Object> endpoints;
    public String experience;
    public String killswitch;
    public String minimumVersion;
    public String name;
    public String tracking;
    public String version;

    /**
     * Takes the Application from LegoConfigManager.application, which populate uses for its error
     * messages.
     */
    public ConfigManager(String json) {
        this.application = LegoConfigManager.application;
        populate(json);
    }

    public ConfigManager(Application application, String json) {
        this.application = application;
        populate(json);
    }

    /**
     * Returns null for null input, for syntax or other parse failures, and when the JSON has no
     * "configuration" object; populate turns each case into the same ConfigParseException.
     */
    public final AppConfig parseConfig(String json) {
        if (json != null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(AppConfig.class, new AppConfigDeserializer());
            Gson gson = gsonBuilder.create();
            try {
                Object parsed = gson.fromJson(json, AppConfig.class);
                return Primitives.wrap(AppConfig.class).cast(parsed);
            } catch (JsonSyntaxException e) {
                application.getString(R.string.appconfig_loader_json_syntax_exception);
                return null;
            } catch (JsonParseException e) {
                e.getMessage();
                return null;
            }
        }
        return null;
    }

    /**
     * Throws ConfigParseException with the null-configuration message, setting no fields, when
     * json does not parse to a config.
     */
    public final void populate(String json) {
        AppConfig appConfig = parseConfig(json);
        if (appConfig != null) {
            this.name = appConfig.getName();
            this.killswitch = appConfig.getKillswitch();
            this.version = appConfig.getVersion();
            this.experience = appConfig.getExperience();
            this.minimumVersion = appConfig.getMinimumVersion();
            this.tracking = appConfig.getTracking();
            this.assets = appConfig.getAssets();
            this.endpoints = appConfig.getEndpoints();
            this.customValues = appConfig.getCustomValues();
            this.configurations = appConfig.configurations;

            // Looks up commonconfigurations, legoid, endpoints, legoidconfiguration in turn; only
            // a non-null result is rewritten.
            String legoIdConfigurationUri = ButtonBindingAdapters.getNestedString(this.configurations, "commonconfigurations", "legoid", "endpoints", "legoidconfiguration");
            if (legoIdConfigurationUri != null) {
                Uri uri = Uri.parse(legoIdConfigurationUri);
                // Add the experience to the endpoint when it is not already given
                if (uri.getQueryParameter("experience") == null) {
                    // Example: a URI whose query is a=1, with experience x, becomes one with
                    // a=1&experience=x. The new string is written back into the same nested maps,
                    // which Gson built as LinkedTreeMap, so configurations holds the updated URI.
                    Uri.Builder builder = uri.buildUpon();
                    builder.appendQueryParameter("experience", this.experience);
                    Uri updatedUri = builder.build();
                    ((LinkedTreeMap) ((LinkedTreeMap) ((LinkedTreeMap) this.configurations.get("commonconfigurations"))
                            .get("legoid"))
                            .get("endpoints"))
                            .put("legoidconfiguration", updatedUri.toString());
                }
            }
            try {
                // A MarketException here becomes ConfigParseException; the fields set above stay
                // on this object, but construction does not finish.
                this.contentLanguage = new MarketLocale(appConfig.getContentLanguage());
                return;
            } catch (MarketException e) {
                throw new ConfigParseException(application.getString(R.string.legocore_coreconfiguration_contentlanguage_null_exception_message));
            }
        }
        throw new ConfigParseException(application.getString(R.string.legocore_coreconfiguration_null_exception_message));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ConfigManager.class != obj.getClass()) {
            return false;
        }
        ConfigManager config = (ConfigManager) obj;
        // The string fields and contentLanguage are compared with equals on this side, so they
        // need to be non-null here; the maps are compared null-safely.
        if (!this.name.equals(config.name) || !this.version.equals(config.version) || !this.experience.equals(config.experience) || !this.minimumVersion.equals(config.minimumVersion) ||
                !this.killswitch.equals(config.killswitch) || !this.tracking.equals(config.tracking) ||
                !this.contentLanguage.equals(config.contentLanguage) ||
                (this.assets != null ? !this.assets.equals(config.assets) : config.assets != null) ||
                (this.customValues != null ? !this.customValues.equals(config.customValues) : config.customValues != null) ||
                (this.endpoints != null ? !this.endpoints.equals(config.endpoints) : config.endpoints != null)) {
            return false;
        }
        if (this.configurations != null) {
            return this.configurations.equals(config.configurations);
        }
        return config.configurations == null;
    }

    @Override
    public final int hashCode() {
        // Folds in fields in the order equals checks them, passing HashCombiner each string, the
        // running hash and the multiplier 31.
        int hashCode = this.name.hashCode() * 31;
        int versionHash = HashCombiner.combine(this.version, hashCode, 31);
        int experienceHash = HashCombiner.combine(this.experience, versionHash, 31);
        int minimumVersionHash = HashCombiner.combine(this.minimumVersion, experienceHash, 31);
        int killswitchHash = HashCombiner.combine(this.killswitch, minimumVersionHash, 31);
        int trackingHash = HashCombiner.combine(this.tracking, killswitchHash, 31);
        // From here each step adds a field's hash, using 0 for a null map, and multiplies by 31,
        // except the last step, which only adds.
        int result = (this.contentLanguage.hashCode() + trackingHash) * 31;
        result = (result + (this.assets != null ? this.assets.hashCode() : 0)) * 31;
        result = (result + (this.customValues != null ? this.customValues.hashCode() : 0)) * 31;
        result = (result + (this.endpoints != null ? this.endpoints.hashCode() : 0)) * 31;
        return result + (this.configurations != null ? this.configurations.hashCode() : 0);
    }

    /**
     * Swaps language codes only when both the configured and the requested locales exist with
     * non-empty codes; otherwise it falls back to the unchanged json.
     */
    public ConfigManager(String json, MarketLocale contentLanguage) {
        this.application = LegoConfigManager.application;
        AppConfig appConfig = parseConfig(json);
        if (appConfig != null) {
            MarketLocale configLanguage;
            try {
                // A failure is printed and treated as no configured language, so populate below
                // still receives the original json.
                configLanguage = new MarketLocale(appConfig.getContentLanguage());
            } catch (MarketException e) {
                e.printStackTrace();
                configLanguage = null;
            }
            // Swap the configured language for the requested one throughout the raw json
            if (configLanguage != null && !TextUtils.isEmpty(configLanguage.getCode()) && contentLanguage != null && !TextUtils.isEmpty(contentLanguage.getCode())) {
                // replaceAll treats the code as a regular expression and replaces every match
                // anywhere in the text, first as given and then in lower case; example: configured
                // en-US with requested da-DK turns "en-US" into "da-DK" and "en-us" into "da-dk",
                // and populate then parses the JSON again.
                populate(json.replaceAll(configLanguage.getCode(), contentLanguage.getCode()).replaceAll(configLanguage.getCode().toLowerCase(), contentLanguage.getCode().toLowerCase()));
                return;
            }
        }
        populate(json);
    }
}
