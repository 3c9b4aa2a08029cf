/*
 * Gson calls deserialize, which builds the object with a subclass's readFromJson and then uses
 * reflection to check that each field annotated with Serialized holds a value. A null or
 * unreadable field becomes a JsonParseException, so a half-filled object is never returned.
 */
package com.alnolin.sdk.core.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

import serialization.Serialized;

public abstract class _JsonDeserializer<T> implements JsonDeserializer<T> {

    @Override
    public final T deserialize(JsonElement jsonElement, java.lang.reflect.Type type, JsonDeserializationContext context) {
        // readFromJson must not return null, because getClass is called on the result next.
        T result = readFromJson(jsonElement, type);

        // Every field marked as required must have been filled from the JSON
        for (Field field : result.getClass().getDeclaredFields()) {
            // Only fields declared on the result's own runtime class are checked, not inherited
            // ones. A primitive field is boxed by Field.get, so it never reads as null.
            if (field.getAnnotation(Serialized.class) != null) {
                try {
                    // Needed so get can read private fields.
                    field.setAccessible(true);
                    if (field.get(result) == null) {
                        throw new JsonParseException("The following fields are missing in the JSON file: " + field.getName());
                    }
                } catch (IllegalAccessException e) {
                    throw new JsonParseException("Problem reading the JSON, please validate the content");
                }
            }
        }

        return result;
    }

    public abstract T readFromJson(JsonElement jsonElement, Type type);
}
