/*
 * Holds small static helpers: string concatenation with builders, a linear float mapping,
 * placeholder-backed image loading and profile section keys.
 */
package androidx.activity;

import android.net.Uri;
import android.widget.ImageView;

import app.imageloading.ImageLoader;
import app.ui.binding.ImageBindingAdapters;

import androidx.appcompat.content.res.AppCompatResources;

import app.proto.TagBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.UUID;

public final class g_2 {

    /**
     * Seeds a new builder with all five parts in order and returns the builder itself, so the
     * caller can keep appending.
     */
    public static StringBuilder g(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Mutates the caller's builder by appending key and then value. Returns everything the builder
     * holds, including earlier content.
     */
    public static String e(StringBuilder stringBuilder, String key, String value) {
        stringBuilder.append(key);
        stringBuilder.append(value);
        return stringBuilder.toString();
    }

    public static void i(Object defaultValue) {
        throw null;
    }

    /**
     * Shifts value by other, then scales and offsets it. For example, b(5, 1, 2, 3) = (5 - 1) * 2
     * + 3 = 11.
     */
    public static float b(float value, float other, float scale, float offset) {
        return (value - other) * scale + offset;
    }

    public static void j(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * The placeholder drawable for resource i is resolved with the first view's context, while the
     * image from uri is loaded into the second view.
     */
    public static void h(ImageView imageView, int i, ImageView imageView2, Uri uri, ImageLoader imageLoader) {
        ImageBindingAdapters.loadImageWithPlaceholder(imageView2, uri, imageLoader, AppCompatResources.getDrawable(imageView.getContext(), i));
    }

    /**
     * Type 1 gives the uploads key and type 2 gives the badges key.
     */
    public static String a(int type) {
        if (type == 1) {
            return "other_profile:uploads";
        }
        if (type == 2) {
            return "other_profile:badges";
        }
        throw null;
    }

    /**
     * Appends the uuid's string form and then the suffix. The returned text includes whatever the
     * builder already held.
     */
    public static String f(StringBuilder builder, UUID uuid, String suffix) {
        builder.append(uuid);
        builder.append(suffix);
        return builder.toString();
    }

    public static TagBuilder c(HashMap map, int hash) {
        Collections.unmodifiableMap(new HashMap(map));
        return new TagBuilder(hash);
    }

    public static String d(String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(suffix);
        return builder.toString();
    }
}
