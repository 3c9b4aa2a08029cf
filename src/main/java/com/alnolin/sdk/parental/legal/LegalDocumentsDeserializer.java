/*
 * Turns a JSON object into LegalDocuments with a fresh Gson instance. The base class then rejects
 * the result if title or policies is null.
 */
package com.alnolin.sdk.parental.legal;

import com.alnolin.sdk.parental.util._JsonDeserializer;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

import com.google.gson.internal.bind.JsonTreeReader;

import com.google.gson.internal.Primitives;

class LegalDocumentsDeserializer extends _JsonDeserializer<LegalDocuments> {

    public LegalDocumentsDeserializer() {
    }

    @Override
    public final LegalDocuments readFromJson(JsonElement jsonElement, Type type) {
        // getAsJsonObject throws if the element is not a JSON object, such as an array.
        JsonReader reader = new JsonTreeReader(jsonElement.getAsJsonObject());
        // Primitives.wrap leaves a non-primitive class unchanged, so this is a plain checked cast.
        return Primitives.wrap(LegalDocuments.class).cast(new Gson().fromJson(reader, LegalDocuments.class));
    }
}
