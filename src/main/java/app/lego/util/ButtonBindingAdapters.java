/*
 * Groups stateless static helpers: string joining and ASCII case conversion, argument checks, a
 * letter-encoded round trip for Java-serialized maps, binary searches over sorted arrays, and
 * comparators. Other helpers map network responses for albums, friend requests and social counts
 * into view models, throwing PlainIoException when a required field is null. The rest drive views:
 * showing or hiding text, button loading and color state, error view tinting, and vibration that
 * falls back to the view's haptic feedback. The class also implements ResultCallback with empty
 * bodies, and its shared instances are built once in the static initializer.
 */
package app.lego.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import net.openid.appauth.Preconditions;

import app.ui.ContextExtensionsKt;
import app.ui.ViewUtilsKt;

import app.remote.AvatarHeadUrlLambda;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.core.model.album.ImageSize;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import com.alnolin.common.legolife.ui.views.LegoLifeErrorView;

import app.friends.FriendRequestRaw;

import app.databinding.BarrierImageBinding;
import app.databinding.ButtonGuidelineBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Comparator;
import java.util.concurrent.ConcurrentHashMap;

import app.callback.ResultCallback;

import social.SocialResponse;
import like.ReactionType;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import app.profile.color.ProfileColor;

import emoji.markup.HapticType;

import app.model.SocialModel;

import album.AlbumImageUrls;
import album.AlbumResponse;

import app.upload.model.UploadModel;

import friends.FriendRequest;

import app.errors.PlainIoException;

public class ButtonBindingAdapters implements ResultCallback {
  /**
   * Several shared instances of the same class, which has no instance fields, so they all behave
   * alike.
   */
  public static final ButtonBindingAdapters INSTANCE;

  public static final ButtonBindingAdapters placeholderHelper;

  public static final ButtonBindingAdapters emptyHelper;

  public static final char[] HEX_DIGITS;

  public static final int[] EMPTY_INTS;

  public static final long[] EMPTY_LONGS;

  public static final Object[] EMPTY_OBJECTS;

  public static final ButtonBindingAdapters defaultHelper;

  public static final ButtonBindingAdapters sharedHelper;

  public static final int[] iconTextAttrs = new int[] { R.attr.icon, R.attr.text };

  public static final int[] placeholderAttrs = new int[] { R.attr.showPlaceholder };

  public static final int[] pageIndicatorAttrs = new int[] { R.attr.piv_animationDuration, R.attr.piv_animationType,
      R.attr.piv_autoVisibility, R.attr.piv_count, R.attr.piv_dynamicCount, R.attr.piv_fadeOnIdle,
      R.attr.piv_idleDuration, R.attr.piv_interactiveAnimation, R.attr.piv_orientation, R.attr.piv_padding,
      R.attr.piv_radius, R.attr.piv_rtl_mode, R.attr.piv_scaleFactor, R.attr.piv_select, R.attr.piv_selectedColor,
      R.attr.piv_strokeWidth, R.attr.piv_unselectedColor, R.attr.piv_viewPager };

  public static final int[] paddingAttrs = new int[] { R.attr.paddingPercent, R.attr.type };

  public static final int[] editorialAttrs = new int[] { R.attr.editorialColor, R.attr.editorialIcon,
      R.attr.editorialInnerPadding, R.attr.hideBottomLeftCorner, R.attr.hideLeftMargin };

  public static final int[] reasonAttrs = new int[] { R.attr.reasonPosition };

  public static final int[] cornerAttrs = new int[] { R.attr.hideCorner, R.attr.typeColor, R.attr.typeInnerPadding };

  public static final int[] innerPaddingAttrs = new int[] { R.attr.innerPadding };

  public static Thread thread;

  static {
    INSTANCE = new ButtonBindingAdapters();
    placeholderHelper = new ButtonBindingAdapters();
    emptyHelper = new ButtonBindingAdapters();
    // Lower-case hexadecimal digit table indexed by nibble value 0..15.
    HEX_DIGITS = new char[] {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
      };
    // Shared zero-length arrays; being empty they cannot be changed, so one instance can be handed
    // out everywhere.
    EMPTY_INTS = new int[0];
    EMPTY_LONGS = new long[0];
    EMPTY_OBJECTS = new Object[0];
    defaultHelper = new ButtonBindingAdapters();
    sharedHelper = new ButtonBindingAdapters();
  }

  public ButtonBindingAdapters() {
  }

  /**
   * Returns i unchanged and ignores str; the methods below have empty bodies, so calls to them
   * have no effect.
   */
  public int identity(int i, String str) {
    return i;
  }

  public void onActivityAttached(Activity activity) {
  }

  public void onEvent(String str, HashMap hashMap) {
  }

  public void onInit() {
  }

  public void logEvent(String str, HashMap hashMap) {
  }

  public void logMessage(String str) {
  }

  public void onStart() {
  }

  /**
   * Creates a new map on each call, so callers never share one.
   */
  public Object createConcurrentMap() {
        return new ConcurrentHashMap();
    }

  /**
   * Builds a new list in the same order and of the same size, using replacement in place of each
   * element for which predicate returns true; the input list is not changed. Example: [1, 2, 3]
   * with an "is even" predicate and replacement 0 gives [1, 0, 3].
   */
  public static final ArrayList replaceIf(List list, Object replacement, Function1 predicate) {
    Intrinsics.checkNotNullParameter(list, "<this>");
    Intrinsics.checkNotNullParameter(predicate, "block");
    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) list, 10));
    for (Object next : (Iterable) list) {
      if (((Boolean) predicate.invoke(next)).booleanValue()) {
        next = replacement;
      }
      arrayList.add(next);
    }
    return arrayList;
  }

  /**
   * Copies into a new ArrayList, so later adds or removes on either list do not affect the other.
   */
  public static final ArrayList toArrayList(List list) {
    Intrinsics.checkNotNullParameter(list, "<this>");
    return new ArrayList(list);
  }

  /**
   * Presizes the builder to the exact result length. value2 goes through String.valueOf, so a null
   * is measured as "null", which is also the text append writes; value1 must be non-null. Example:
   * ("user", "42") gives "user:42".
   */
  public static String joinWithColon(String value1, String value2) {
    int length1 = value1.length();
    int length2 = String.valueOf(value2).length();
    return new StringBuilder(length1 + 1 + length2).append(value1).append(':').append(value2).toString();
  }

  /**
   * Same as joinWithColon with a third part: ("a", "b", "c") gives "a:b:c". value1 must be
   * non-null, while a null value2 or value3 appears as "null".
   */
  public static String joinWithColons(String value1, String value2, String value3) {
    int length1 = value1.length();
    int length2 = String.valueOf(value2).length();
    int length3 = String.valueOf(value3).length();
    StringBuilder sb = new StringBuilder(length2 + 1 + length1 + 1 + length3);
    sb.append(value1).append(":").append(value2).append(":");
    return sb.append(value3).toString();
  }

  /**
   * Zero passes and only negative values throw. Example: (-1, "count") throws with the message
   * "count cannot be negative but was: -1".
   */
  public static void requireNonNegative(int how, String what) {
    if (how < 0) {
      throw new IllegalArgumentException(new StringBuilder(what.length() + 40).append(what).append(" cannot be negative but was: ").append(how).toString());
    }
  }

  /**
   * Checks the key first, so when both are null the message reports a null key; each message
   * prints the other side of the entry.
   */
  public static void requireNonNullEntry(Object value1, Object value2) {
    if (value1 == null) {
      throw new NullPointerException(new StringBuilder(24 + String.valueOf(value2).length()).append("null key in entry: null=").append(value2).toString());
    } else if (value2 == null) {
      throw new NullPointerException(new StringBuilder(26 + String.valueOf(value1).length()).append("null value in entry: ").append(value1).append("=null").toString());
    }
  }

  /**
   * Changes only ASCII 'a'..'z'; other characters, non-ASCII letters included, stay as they are.
   * When there is no lower-case letter, the same string instance is returned without copying.
   * Example: "abC1" gives "ABC1", since 'a' (0x61) XOR 0x20 is 'A' (0x41).
   */
  public static String toUpperCaseAscii(String str) {
    int length = str.length();
    for (int i = 0; i < length; i++) {
      char charAt = str.charAt(i);
      if ('a' <= charAt && charAt <= 'z') {
        // copy only once the first lower-case letter is found, then flip the case bit of the rest
        char[] cArr = str.toCharArray();
        for (; i < length; i++) {
          char c = cArr[i];
          if ('a' <= c && c <= 'z') {
            cArr[i] = (char) (c ^ 0x20);
          }
        }
        return String.valueOf(cArr);
      }
    }
    return str;
  }

  /**
   * Reverses serializeToHex: each pair of letters gives one byte as (first - 'a') * 16 + (second -
   * 'a'), so "dp" gives 3 * 16 + 15 = 63, and the bytes are then read back with Java object
   * deserialization. Null, empty, odd-length or otherwise undecodable input returns null.
   */
  public static Object deserializeFromHex(String str) {
    if (str != null) {
      if (str.length() != 0) {
        try {
          byte[] bArr = new byte[(str.length() / 2)];
          for (int i = 0; i < str.length(); i += 2) {
            bArr[i / 2] = (byte) ((str.charAt(i) - 'a') << 4);
            bArr[i / 2] = (byte) (bArr[i / 2] + (str.charAt(i + 1) - 'a'));
          }
          ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
          return new ObjectInputStream(byteArrayInputStream).readObject();
        } catch (Exception unused) {
          return null;
        }
      }
    }
    return null;
  }

  /**
   * Accepts 0-9, a-f and A-F. Letters map to 10..15 by their offset from the matching base, e.g.
   * 'C' gives 67 - 65 + 10 = 12. Any other character throws IllegalArgumentException.
   */
  public static final int hexDigitValue(char c) {
    if ('0' <= c && c <= '9') {
      return c - '0';
    }
    int base = 'a';
    if (!('a' <= c && c <= 'f')) {
      base = 'A';
      if (!('A' <= c && c <= 'F')) {
        throw new IllegalArgumentException(Intrinsics.stringPlus("Unexpected hex digit: ", Character.valueOf(c)));
      }
    }
    return c - base + 10;
  }

  /**
   * Joins the scopes with single spaces, keeping first-seen order and dropping duplicates through
   * the LinkedHashSet: ["openid", "email", "openid"] gives "openid email". A null iterable, or one
   * with no entries, returns null, and every entry must be non-empty to pass the precondition
   * check.
   */
  public static String joinScopes(Iterable iterable) {
    if (iterable == null) {
      return null;
    }
    LinkedHashSet linkedHashSet = new LinkedHashSet();
    Iterator it = iterable.iterator();
    while (it.hasNext()) {
      String str = (String) it.next();
      Preconditions.checkArgument(true ^ TextUtils.isEmpty(str), "individual scopes cannot be null or empty");
      linkedHashSet.add(str);
    }
    if (linkedHashSet.isEmpty()) {
      return null;
    }
    return TextUtils.join(" ", linkedHashSet);
  }

  /**
   * Walks nested maps along keyArr and returns the value under the last key as text. Example: keys
   * ("user", "id") on {user={id=7}} give "7". A null map, no keys, a null key, a missing
   * intermediate key or a null final value each return null.
   */
  public static String getNestedString(Map map, String... keyArr) {
    if (map == null || keyArr == null || keyArr.length == 0) {
      return null;
    }
    Map map2 = map;
    for (int i = 0; i < keyArr.length; i++) {
      String str = keyArr[i];
      if (str == null) {
        return null;
      }
      if (i == keyArr.length - 1) {
        Object obj = map2.get(str);
        if (obj != null) {
          return obj.toString();
        }
        return null;
      } else if (!map2.containsKey(str)) {
        return null;
      } else {
        map2 = (Map) map2.get(str);
      }
    }
    return null;
  }

  /**
   * A null string hides the view with GONE so it takes no layout space. Any non-null string, even
   * an empty one, is shown and the view is made visible again.
   */
  public static final void setTextOrHide(TextView textView, String str) {
    Intrinsics.checkNotNullParameter(textView, "<this>");
    if (str != null) {
      textView.setText(str);
      textView.setVisibility(View.VISIBLE);
      return;
    }
    textView.setVisibility(View.GONE);
  }

  /**
   * Builds a fixed US-English pattern from the DateFormat style constants instead of using the
   * device locale. MEDIUM date with SHORT time gives "MMM d, yyyy h:mm a". FULL and LONG time
   * share one pattern, and a style outside the four constants throws IllegalArgumentException.
   */
  public static SimpleDateFormat createDateTimeFormat(int dateStyle, int timeStyle) {
    StringBuilder sb = new StringBuilder();
    String datePattern;
    if (dateStyle == DateFormat.FULL) {
      datePattern = "EEEE, MMMM d, yyyy";
    } else if (dateStyle == DateFormat.LONG) {
      datePattern = "MMMM d, yyyy";
    } else if (dateStyle == DateFormat.MEDIUM) {
      datePattern = "MMM d, yyyy";
    } else if (dateStyle == DateFormat.SHORT) {
      datePattern = "M/d/yy";
    } else {
      throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
    }
    StringBuilder append = sb.append(datePattern).append(" ");
    String timePattern;
    if (timeStyle == DateFormat.FULL) {
      timePattern = "h:mm:ss a z";
    } else if (timeStyle == DateFormat.LONG) {
      timePattern = "h:mm:ss a z";
    } else if (timeStyle == DateFormat.MEDIUM) {
      timePattern = "h:mm:ss a";
    } else if (timeStyle == DateFormat.SHORT) {
      timePattern = "h:mm a";
    } else {
      throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
    }
    return new SimpleDateFormat(append.append(timePattern).toString(), Locale.US);
  }

  /**
   * A null response maps to zero reactions and zero comments. The third argument is always 0 here,
   * while findMatchingType derives it.
   */
  public static final SocialModel toColorInfo(SocialResponse socialResponse) {
    return new SocialModel(socialResponse != null ? socialResponse.getReactionCount() : 0L, socialResponse != null ? socialResponse.getCommentCount() : 0L, 0);
  }

  /**
   * Clears before adding, so list ends up holding exactly the items in their order; list must be
   * mutable.
   */
  public static final void replaceAll(List list, List items) {
    Intrinsics.checkNotNullParameter(list, "<this>");
    Intrinsics.checkNotNullParameter(items, "items");
    list.clear();
    list.addAll(items);
  }

  /**
   * Mirror of toUpperCaseAscii for 'A'..'Z': the string is copied only when it has an upper-case
   * ASCII letter, otherwise the same instance is returned. Example: "Ab" gives "ab".
   */
  public static String toLowerCaseAscii(String str) {
    int length = str.length();
    for (int i = 0; i < length; i++) {
      char charAt = str.charAt(i);
      if ('A' <= charAt && charAt <= 'Z') {
        // copy only once the first upper-case letter is found, then flip the case bit of the rest
        char[] cArr = str.toCharArray();
        for (; i < length; i++) {
          char c = cArr[i];
          if ('A' <= c && c <= 'Z') {
            cArr[i] = (char) (c ^ 0x20);
          }
        }
        return String.valueOf(cArr);
      }
    }
    return str;
  }

  /**
   * Requires a created date and a moderation status, otherwise throws PlainIoException. The
   * thumbnail is the first image's SMALL URL, or an empty string when there are no images. The
   * multi-image flag needs more than one image, with a null list counted as 1; the GIF flag also
   * needs the "PreferredPresentationModeGIF" system tag.
   */
  public static final UploadModel toUploadModel(final AlbumResponse albumResponse) throws PlainIoException {
    Intrinsics.checkNotNullParameter(albumResponse, "<this>");
    if (albumResponse.getCreatedDate() == null || albumResponse.getModerationStatus() == null) {
      throw new PlainIoException();
    }
    Collection images = albumResponse.getImages();
    return new UploadModel((Integer) null, albumResponse.getAlbumId(), (images == null || images.isEmpty()) ^ true ? ((AlbumImageUrls) albumResponse.getImages().get(0)).urlFor(ImageSize.SMALL) : "", ViewUtilsKt.parseIsoDateToMillis(albumResponse.getCreatedDate()), 3, albumResponse.getModerationStatus(), (albumResponse.getImages() != null ? albumResponse.getImages().size() : 1) > 1,
        albumResponse.getSystemTags() != null && albumResponse.getSystemTags().contains("PreferredPresentationModeGIF") && albumResponse.getImages() != null && albumResponse.getImages().size() > 1);
  }

  /**
   * Skips the call when both are the same object, because Throwable.addSuppressed rejects an
   * exception suppressing itself.
   */
  public static final void addSuppressedException(Throwable throwable, Throwable exception) {
    Intrinsics.checkNotNullParameter(throwable, "<this>");
    Intrinsics.checkNotNullParameter(exception, "exception");
    if (throwable != exception) {
      throwable.addSuppressed(exception);
    }
  }

  /**
   * Writes the map with Java serialization, then spells each byte as two letters 'a'..'p', the
   * format deserializeFromHex reads. Example: byte 0x3F gives 'd' (3 + 97) and 'p' (15 + 97). Any
   * failure, such as a value that cannot be serialized, returns null instead of throwing.
   */
  public static String serializeToHex(HashMap hashMap) throws java.io.IOException {
    try {
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
      objectOutputStream.writeObject(hashMap);
      objectOutputStream.close();
      byte[] byteArray = byteArrayOutputStream.toByteArray();
      StringBuffer stringBuffer = new StringBuffer();
      // each byte becomes two letters 'a'..'p', high nibble first
      for (int i = 0; i < byteArray.length; i++) {
        // The & 15 keeps four bits only, so the sign bits that >> copies in from a negative byte
        // do not reach the letter.
        stringBuffer.append((char) (((byteArray[i] >> 4) & 15) + 97));
        stringBuffer.append((char) ((byteArray[i] & 15) + 97));
      }
      return stringBuffer.toString();
    } catch (Exception unused) {
      return null;
    }
  }

  /**
   * Searches the first size entries, which must be sorted ascending. A hit returns its index and a
   * miss returns ~insertionPoint, which is negative. Example: {1, 3, 5}, size 3, key 4: mid 1 (3 <
   * 4) sets low to 2, mid 2 (5 > 4) sets high to 1, the loop ends, and ~2 = -3 is returned.
   */
  public static int binarySearchLong(long[] longs, int size, long key) {
    int high = size - 1;
    int low = 0;
    while (low <= high) {
      // The unsigned shift keeps the midpoint right even if low + high overflows int.
      int mid = (low + high) >>> 1;
      long value = longs[mid];
      if (value < key) {
        low = mid + 1;
      } else if (value <= key) {
        return mid;
      } else {
        high = mid - 1;
      }
    }
    return ~low;
  }

  /**
   * Same search over an int array, taking its arguments in a different order; returns the index or
   * ~insertionPoint.
   */
  public static int binarySearchInt(int size, int key, int[] ints) {
    int high = size - 1;
    int low = 0;
    while (low <= high) {
      int mid = (low + high) >>> 1;
      int midValue = ints[mid];
      if (midValue < key) {
        low = mid + 1;
      } else if (midValue <= key) {
        return mid;
      } else {
        high = mid - 1;
      }
    }
    return ~low;
  }

  /**
   * Reads value as an unsigned 64-bit number: the top 53 bits are scaled back up by 2048 and the
   * low 11 bits are added, so the sign bit counts as 2^63. Example: Long.MIN_VALUE gives 2^52 *
   * 2048 + 0 = 2^63, not a negative number.
   */
  public static final double unsignedLongToDouble(long value) {
    return (double) (value >>> 11) * 2048 + (value & 2047);
  }

  /**
   * Needs at least one selector, otherwise throws IllegalArgumentException; the comparator tries
   * each selector in turn until one tells the values apart.
   */
  public static final Comparator compareBy(Function1... selectors) {
    if (!(selectors.length > 0)) {
      throw new IllegalArgumentException("Failed requirement.");
    }
    return ComparisonsKt.compareBy(selectors);
  }

  /**
   * Null sorts before any non-null value, and the same reference, two nulls included, compares
   * equal; otherwise the natural order of first decides.
   */
  public static final int compareValues(Comparable first, Comparable second) {
    if (first == second) {
      return 0;
    }
    if (first == null) {
      return -1;
    }
    if (second == null) {
      return 1;
    }
    return first.compareTo(second);
  }

  /**
   * A single timing with a single amplitude plays as a one-shot. Longer patterns play as a
   * non-repeating waveform (repeat -1), but only when the vibrator has amplitude control. Without
   * a vibrator or amplitude control, the view's virtual-key haptic feedback is used instead, after
   * being enabled.
   */
  public static final void performHaptic(View view, HapticType hapticType) {
    Intrinsics.checkNotNullParameter(view, "<this>");
    Context context = view.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "context");
    Vibrator vibrator = ContextExtensionsKt.getVibrator(context);
    if (vibrator != null) {
      if (hapticType.amplitudes.length == 1 && hapticType.timings.length == 1) {
        vibrator.vibrate(VibrationEffect.createOneShot(hapticType.timings[0], hapticType.amplitudes[0]));
        return;
      } else if (vibrator.hasAmplitudeControl()) {
        vibrator.vibrate(VibrationEffect.createWaveform(hapticType.timings, hapticType.amplitudes, -1));
        return;
      }
    }
    view.setHapticFeedbackEnabled(true);
    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
  }

  public static final void setLoading(LegoLifeButton legoLifeButton, boolean loading) {
    Intrinsics.checkNotNullParameter(legoLifeButton, "<this>");
    BarrierImageBinding binding = legoLifeButton.binding;
    // Acts only when both the icon and the caption are visible; otherwise the call changes
    // nothing.
    if (binding.logo.getVisibility() == View.VISIBLE && binding.caption.getVisibility() == View.VISIBLE) {
      View iconView = binding.logo;
      if (!loading) {
        iconView.clearAnimation();
        // Restores the stored icon, which may be a resource id or a Drawable; null or any other
        // type leaves the icon as it is.
        Object obj = legoLifeButton.getIconResource();
        if (obj != null) {
          if (obj instanceof Integer) {
            legoLifeButton.setIcon(((Number) obj).intValue());
          } else if (obj instanceof Drawable) {
            legoLifeButton.setIcon((Drawable) obj);
          }
        }
      } else {
        // Swaps in the updating arrow and starts the rotation; clearAnimation in the other branch
        // stops it.
        legoLifeButton.setIcon(R.drawable.ic_updating_arrow);
        iconView.startAnimation(AnimationUtils.loadAnimation(legoLifeButton.getContext(), R.anim.rotate));
      }
    }
  }

  public static final void setLabelColors(LegoLifeButton legoLifeButton, int labelColor, int pressedLabelColor) {
    Intrinsics.checkNotNullParameter(legoLifeButton, "<this>");
    legoLifeButton.setLabelColors(labelColor, pressedLabelColor);
  }

  /**
   * If either string is null, both colors fall back to the default icon resources, so custom and
   * default colors are never mixed. Otherwise both go through Color.parseColor, which throws
   * IllegalArgumentException on text it cannot parse; "#FF0000" gives opaque red.
   */
  public static final void setIconColorsFromHex(LegoLifeButton legoLifeButton, String iconColorHex, String pressedIconColorHex) {
    Intrinsics.checkNotNullParameter(legoLifeButton, "<this>");
    if (iconColorHex == null || pressedIconColorHex == null) {
      Context context = legoLifeButton.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      int defaultColor = ContextExtensionsKt.getColorCompat(context, R.color.button_default_icon);
      Context context2 = legoLifeButton.getContext();
      Intrinsics.checkNotNullExpressionValue(context2, "context");
      legoLifeButton.setIconColors(defaultColor, ContextExtensionsKt.getColorCompat(context2, R.color.button_default_icon_pressed));
      return;
    }
    legoLifeButton.setIconColors(Color.parseColor(iconColorHex), Color.parseColor(pressedIconColorHex));
  }

  /**
   * Same fallback as setIconColorsFromHex for color ints: both must be non-null to be used.
   */
  public static final void setIconColorsOrDefault(LegoLifeButton legoLifeButton, Integer iconColor, Integer pressedIconColor) {
    Intrinsics.checkNotNullParameter(legoLifeButton, "<this>");
    if (iconColor == null || pressedIconColor == null) {
      Context context = legoLifeButton.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      int defaultColor = ContextExtensionsKt.getColorCompat(context, R.color.button_default_icon);
      Context context2 = legoLifeButton.getContext();
      Intrinsics.checkNotNullExpressionValue(context2, "context");
      legoLifeButton.setIconColors(defaultColor, ContextExtensionsKt.getColorCompat(context2, R.color.button_default_icon_pressed));
      return;
    }
    legoLifeButton.setIconColors(iconColor, pressedIconColor);
  }

  /**
   * Applies one color pair to both the label and the icon of the action button, so the two stay
   * matched.
   */
  public static final void setTintColors(LegoLifeErrorView legoLifeErrorView, int color, int pressedColor) {
    Intrinsics.checkNotNullParameter(legoLifeErrorView, "<this>");
    ButtonGuidelineBinding binding = legoLifeErrorView.binding;
    binding.actionButton.setLabelColors(color, pressedColor);
    binding.actionButton.setIconColors(color, pressedColor);
  }

  /**
   * Requires an id, a display name and a status, otherwise throws PlainIoException. The avatar URI
   * comes from calling the lambda with the id, and the accent color is always the light cyan
   * profile color.
   */
  public static final FriendRequest toCardModel(FriendRequestRaw friendRequestRaw, AvatarHeadUrlLambda avatarHeadUrlLambda) throws PlainIoException {
    Intrinsics.checkNotNullParameter(friendRequestRaw, "<this>");
    if (friendRequestRaw.getId() == null || friendRequestRaw.getDisplayName() == null || friendRequestRaw.getStatus() == null) {
      throw new PlainIoException();
    }
    return new FriendRequest(friendRequestRaw.getId(), friendRequestRaw.getDisplayName(), (Uri) avatarHeadUrlLambda.invoke(friendRequestRaw.getId()), friendRequestRaw.getStatus(), friendRequestRaw.getNpcFriendship(), Color.parseColor(ProfileColor.CYAN.accentLight));
  }

  /**
   * Counts default to zero for a null response. The like-button override is matched by exact name
   * against the ReactionType constants and stored as ordinal + 1, so 0 means no override or no
   * match; a match on the constant with ordinal 2 stores 3.
   */
  public static final SocialModel findMatchingType(SocialResponse socialResponse) {
    long likes;
    long comments;
    if (socialResponse != null) {
      likes = socialResponse.getReactionCount();
    } else {
      likes = 0L;
    }
    if (socialResponse != null) {
      comments = socialResponse.getCommentCount();
    } else {
      comments = 0L;
    }
    int likeButtonOverride = 0;
    for (ReactionType type : ReactionType.values()) {
      if (Intrinsics.areEqual(type.name(), socialResponse != null ? socialResponse.getLikeButtonOverride() : null)) {
        likeButtonOverride = type.ordinal() + 1;
        break;
      }
    }
    return new SocialModel(likes, comments, likeButtonOverride);
  }


}
