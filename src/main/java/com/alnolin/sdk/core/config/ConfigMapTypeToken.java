/*
 * Carries Map<String, Object> as a runtime type for Gson parsing.
 */
package com.alnolin.sdk.core.config;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class ConfigMapTypeToken extends TypeToken<Map<String, Object>> {
}
