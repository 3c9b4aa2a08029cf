/*
 * Turns a font-family XML resource into one of two results. If the family names a provider
 * authority, package and query, the result is a provider request. Otherwise it is the list of
 * local font entries read from nested font tags. parseFontFamily moves to the root start tag and
 * reads the family attributes. It then either skips the body and decodes signing certificates
 * through loadCertificates, or walks the children and collects FontFile records. skipSubtree
 * consumes an element whose start tag was just read, leaving the caller's loop on the next
 * sibling.
 */
package app.font;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.pipeline.Utils;

public final class FontResourceParser {
  public interface FamilyResult {
  }

  /**
   * One font entry; weight defaults to 400, ttcIndex to 0, italic is true only for style value 1,
   * and resourceId is 0 when the entry is not a resource reference.
   */
  public static final class FontFile {
    public final String fileName;

    public final int weight;
    public final boolean italic;

    public final String variationSettings;

    public final int ttcIndex;
    public final int resourceId;

    public FontFile(
        final int weight,
        final int ttcIndex,
        final int resourceId,
        final String fileName,
        final String variationSettings,
        final boolean italic
    ) {
      this.fileName = fileName;
      this.weight = weight;
      this.italic = italic;
      this.variationSettings = variationSettings;
      this.ttcIndex = ttcIndex;
      this.resourceId = resourceId;
    }
  }

  public static final class FamilyFiles implements FamilyResult {
    public final FontFile[] files;

    public FamilyFiles(@NonNull final FontFile[] files) {
      this.files = files;
    }
  }

  public static final class ProviderResult implements FamilyResult {
    public final androidx.core.provider.FontRequest request;
    public final int fetchStrategy;
    public final int timeoutMs;
    public final String systemFontFamily;

    public ProviderResult(
        @NonNull final androidx.core.provider.FontRequest request,
        final int fetchStrategy,
        final int timeoutMs,
        final String systemFontFamily
    ) {
      this.request = request;
      this.fetchStrategy = fetchStrategy;
      this.timeoutMs = timeoutMs;
      this.systemFontFamily = systemFontFamily;
    }
  }

  @Nullable
  public static FamilyResult parseFontFamily(
      @NonNull final XmlResourceParser parser,
      @NonNull final Resources resources
  ) throws IOException, XmlPullParserException {
    int type;
    // Skips every event before the root start tag; if the document ends first, type is
    // END_DOCUMENT and the check below throws.
    while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
      // Empty loop
    }

    if (type != XmlPullParser.START_TAG) {
      throw new XmlPullParserException("No start tag found");
    }

    // Throws XmlPullParserException unless the root element is font-family.
    parser.require(XmlPullParser.START_TAG, null, "font-family");

    if (parser.getName().equals("font-family")) {
      // Values are read by position in R.styleable.FontFamily, so the indices below must follow
      // that array's order.
      final TypedArray typeFamilyArray = resources.obtainAttributes(Xml.asAttributeSet(parser), Utils.ATTRS_FONT_PROVIDER);

      final String authority = typeFamilyArray.getString(0);
      final String providerPackage = typeFamilyArray.getString(4);
      final String query = typeFamilyArray.getString(5);
      // 0 when no certificates attribute is set, which makes loadCertificates return an empty
      // list.
      final int certs = typeFamilyArray.getResourceId(1, 0);
      // Missing attributes fall back to a fetch strategy of 1 and a timeout of 500.
      final int fetchStrategy = typeFamilyArray.getInteger(2, 1);
      final int timeoutMs = typeFamilyArray.getInteger(3, 500);
      final String systemFontFamily = typeFamilyArray.getString(6);

      typeFamilyArray.recycle();

      // All three values are required; a family with an authority and package but no query is
      // parsed as local fonts instead.
      if (authority != null && providerPackage != null && query != null) {
        // A provider family's child elements are skipped whole; the loop stops at the family's own
        // end tag.
        while (parser.next() != XmlPullParser.END_TAG) {
          skipSubtree(parser);
        }

        final List<List<byte[]>> certLists = loadCertificates(resources, certs);

        return new ProviderResult(
            new androidx.core.provider.FontRequest(authority, providerPackage, query, certLists),
            fetchStrategy,
            timeoutMs,
            systemFontFamily
        );
      } else {
        final List<FontFile> fonts = new ArrayList<>();

        while (parser.next() != XmlPullParser.END_TAG) {
          final int eventType = parser.getEventType();

          if (eventType == XmlPullParser.START_TAG) {
            if (parser.getName().equals("font")) {
              final TypedArray fontArray = resources.obtainAttributes(Xml.asAttributeSet(parser), Utils.ATTRS_FONT);
              // Each property can sit at either of two indices in Utils.ATTRS_FONT; the higher
              // index is read when it has a value, otherwise the lower one is, and the getter
              // default applies when neither is set.
              final int weightAttr = fontArray.hasValue(8 /* FONT_WEIGHT */) ? 8 : 1;
              final int weight = fontArray.getInt(weightAttr, 400);
              final int styleAttr = fontArray.hasValue(6 /* FONT_STYLE */) ? 6 : 2;
              final boolean italic = 1 == fontArray.getInt(styleAttr, 0);
              final int ttcIndexAttr = fontArray.hasValue(9 /* FONT_TTC_INDEX */) ? 9 : 3;
              final int variationSettingsAttr = fontArray.hasValue(7 /* FONT_VARIATION_SETTINGS */) ? 7 : 4;
              final String variationSettings = fontArray.getString(variationSettingsAttr);
              final int ttcIndex = fontArray.getInt(ttcIndexAttr, 0);
              final int resourceAttr = fontArray.hasValue(5 /* FONT_NAME */) ? 5 : 0;
              // The id and the path come from the same index; getResourceId yields 0 when that
              // value is not a reference.
              final int resourceId = fontArray.getResourceId(resourceAttr, 0);
              final String filePath = fontArray.getString(resourceAttr);

              fontArray.recycle();

              // Skips any content nested inside the font element so the outer loop resumes at the
              // next sibling.
              while (parser.next() != XmlPullParser.END_TAG) {
                skipSubtree(parser);
              }

              fonts.add(new FontFile(weight, ttcIndex, resourceId, filePath, variationSettings, italic));
            } else {
              skipSubtree(parser);
            }
          }
        }

        // A family with no font children yields null rather than an empty result.
        if (!fonts.isEmpty()) {
          return new FamilyFiles(fonts.toArray(new FontFile[0]));
        }
      }
    } else {
      skipSubtree(parser);
    }

    return null;
  }

  @NonNull
  public static List<List<byte[]>> loadCertificates(@NonNull final Resources resources, final int certificatesResourceId) {
    if (certificatesResourceId == 0) {
      return Collections.emptyList();
    }

    final TypedArray certificatesArray = resources.obtainTypedArray(certificatesResourceId);

    try {
      if (certificatesArray.length() == 0) {
        return Collections.emptyList();
      }

      final List<List<byte[]>> certificatesList = new ArrayList<>();

      // The type of the first entry decides the layout. Reference entries each point to a string
      // array that forms one certificate set, so an array of two references yields two inner
      // lists. Otherwise the resource itself is a single string array and yields one set.
      if (TypedArrayHelper.getTypeAt(certificatesArray, 0) == TypedValue.TYPE_REFERENCE) {
        for (int i = 0; i < certificatesArray.length(); i++) {
          final int certificatesId = certificatesArray.getResourceId(i, 0);

          // Entries that resolve to id 0 are skipped, so the result can hold fewer sets than the
          // array has entries.
          if (certificatesId != 0) {
            final String[] stringArray = resources.getStringArray(certificatesId);
            final List<byte[]> certificate = new ArrayList<>();

            for (final String value : stringArray) {
              // Malformed Base64 makes decode throw IllegalArgumentException, which escapes this
              // method after the finally block recycles the array.
              certificate.add(Base64.decode(value, Base64.DEFAULT));
            }

            certificatesList.add(certificate);
          }
        }
      } else {
        final String[] stringArray = resources.getStringArray(certificatesResourceId);
        final List<byte[]> certificate = new ArrayList<>();

        for (final String value : stringArray) {
          certificate.add(Base64.decode(value, Base64.DEFAULT));
        }

        certificatesList.add(certificate);
      }

      return certificatesList;
    } finally {
      certificatesArray.recycle();
    }
  }

  public static final class TypedArrayHelper {
    public static int getTypeAt(@NonNull final TypedArray typedArray, final int index) {
      return typedArray.getType(index);
    }
  }

  public static void skipSubtree(@NonNull final XmlResourceParser parser) throws IOException, XmlPullParserException {
    // Depth starts at 1 because the element's start tag is already consumed. For example, after
    // reading <a> in <a><b/></a>, <b> raises depth to 2, </b> lowers it to 1 and </a> to 0, which
    // ends the loop.
    int depth = 1;

    while (depth > 0) {
      switch (parser.next()) {
        case XmlPullParser.START_TAG:
          depth++;
          break;
        case XmlPullParser.END_TAG:
          depth--;
          break;
      }
    }
  }
}
