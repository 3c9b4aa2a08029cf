/*
 * Custom Gson deserializer that parses the object under the top-level "configuration" key twice:
 * once into the requested AppConfig type and once into a raw map stored in the result's
 * configurations field.
 */
package com.alnolin.sdk.core.config;

import com.google.gson.internal.bind.JsonTreeReader;
import com.alnolin.sdk.core.util._JsonDeserializer;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Map;

class AppConfigDeserializer extends _JsonDeserializer<AppConfig> {
    public AppConfigDeserializer() {
    }

    @Override
    public final AppConfig readFromJson(JsonElement renleNiaArgs, Type type) {
        JsonElement configurationElement = renleNiaArgs.getAsJsonObject().get("configuration");
        Gson gson = new Gson();
        // A missing "configuration" key yields null rather than an error; a plain Gson without
        // this adapter registered parses the inner object, so this method is not re-entered.
        AppConfig fromJson = (AppConfig) (configurationElement == null ? null : gson.fromJson(new JsonTreeReader(configurationElement), type));
        ConfigMapTypeToken typeToken = new ConfigMapTypeToken();
        Gson mapGson = new Gson();
        // The whole "configuration" object is also kept as a raw map
        if (fromJson != null) {
            fromJson.configurations = (Map) (configurationElement != null ? mapGson.fromJson(new JsonTreeReader(configurationElement), typeToken.getType()) : null);
        }
        return fromJson;
    }
}
