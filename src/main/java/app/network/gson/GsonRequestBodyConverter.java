/*
 * Serializes one object into a JSON request body. It uses a Gson TypeAdapter, writing through a
 * UTF-8 OutputStreamWriter into an in-memory Buffer, and then wraps the resulting ByteString
 * together with a fixed media type.
 */
package app.network.gson;

import bytes.Buffer;
import bytes.BufferOutputStream;
import bytes.ByteString;

import gson.Gson;
import gson.TypeAdapter;

import http.ByteStringRequestBody;
import http.MediaType;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

import rest.Converter;

import runtime.Intrinsics;

import stream.JsonWriter;

public final class GsonRequestBodyConverter<T> implements Converter {
    /**
     * Shared by every body this class produces, while charset below sets the encoding used by the
     * writer.
     */
    public static final MediaType mediaType;
    public static final Charset charset;
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    static {
        Pattern pattern = MediaType.d;
        mediaType = MediaType.Companion.a("application/json; charset=UTF-8");
        charset = Charset.forName("UTF-8");
    }

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object o) {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(new BufferOutputStream(buffer), charset);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        // o must be an instance of the adapter's type T, because the cast is unchecked.
        adapter.write(jsonWriter, (T) o);
        // Closing before the buffer is read pushes the writer's pending characters into it;
        // reading first could produce a partial body.
        jsonWriter.close();
        ByteString content = buffer.E();
        Intrinsics.f("content", content);
        return new ByteStringRequestBody(mediaType, content);
    }
}
