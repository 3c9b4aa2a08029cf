/*
 * Turns a JSON object into a LegalDocumentsSection with a fresh Gson instance. The base class then
 * throws if title or text is null, for example when a section lacks "text".
 */
package com.alnolin.sdk.parental.legal;

import com.alnolin.sdk.parental.util._JsonDeserializer;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

import com.google.gson.internal.bind.JsonTreeReader;

import com.google.gson.internal.Primitives;

class LegalDocumentsSectionDeserializer extends _JsonDeserializer<LegalDocumentsSection> {

    public LegalDocumentsSectionDeserializer() {
    }

    @Override
    public final LegalDocumentsSection readFromJson(JsonElement jsonElement, java.lang.reflect.Type type) {
        // getAsJsonObject throws if the element is not a JSON object.
        JsonReader reader = new JsonTreeReader(jsonElement.getAsJsonObject());
        return Primitives.wrap(LegalDocumentsSection.class).cast(new Gson().fromJson(reader, LegalDocumentsSection.class));
    }
}
