/*
 * Builds URL query text in two ways. buildQuery joins a map's entries into one form-encoded
 * string. appendParam adds a single parameter to a Uri.Builder and skips null values.
 */
package appauth;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class QueryStringBuilder {
	public static String buildQuery(HashMap<String, String> params) {
		List partsList = new ArrayList<>();
		Set entrySet = params.entrySet();
		for (Object entryObj : entrySet) {
			Map.Entry entry = (Map.Entry) entryObj;
			String encoded;
			try {
				// Only values are URL-encoded as UTF-8; keys are inserted as they are. Pairs come
				// out in HashMap iteration order, and an empty map gives an empty string.
				encoded = URLEncoder.encode((String) entry.getValue(), "utf-8");
			} catch (UnsupportedEncodingException e) {
				throw new IllegalStateException("Unable to encode using UTF-8");
			}
			partsList.add(((String) entry.getKey()) + "=" + encoded);
		}
		return TextUtils.join("&", partsList);
	}

	public static void appendParam(Uri.Builder builder, String key, @Nullable Object value) {
		if (value == null) {
			return;
		}
		String valueStr = value.toString();
		// Both a null value and a null toString() result leave the builder unchanged.
		if (valueStr == null) {
			return;
		}
		builder.appendQueryParameter(key, valueStr);
	}
}
