/*
 * Plugs Gson into the rest Converter.Factory. For each requested Type, it wraps the Type in a
 * TypeToken, asks the shared Gson for the matching TypeAdapter, and hands both to a converter.
 * Request bodies get a GsonRequestBodyConverter; response bodies get an m_2 built from the same
 * Gson and adapter.
 */
package app.network.gson;

import androidx.appcompat.widget.m_2;

import gson.Gson;
import gson.TypeAdapter;

import http.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import reflect.TypeToken;

import rest.Converter;
import rest.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Converter requestBodyConverter(Type type) {
        // The adapter lookup happens each time a converter is requested, not each time a body is
        // converted.
        TypeToken typeAdapter = new TypeToken<>(type);
        Gson gson = this.gson;
        TypeAdapter adapter = gson.getAdapter(typeAdapter);
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                       Retrofit retrofit) {
        TypeToken typeAdapter = new TypeToken<>(type);
        Gson gson = this.gson;
        TypeAdapter adapter = gson.getAdapter(typeAdapter);
        return new m_2(gson, 16, adapter);
    }
}
