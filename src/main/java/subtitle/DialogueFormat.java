/*
 * Maps each needed column of a comma-separated "Format:" line to its position so later lines can
 * be read by index. parse fills it in and returns null unless start, end and text columns are all
 * present. A missing style column leaves styleIndex at -1.
 */
package subtitle;

import android.text.TextUtils;

import com.google.android.exoplayer2.util.Assertions;
import com.google.common.base.Ascii;

public final class DialogueFormat {
    private static final String FIELD_END = "end";
    private static final String FIELD_START = "start";
    private static final String FIELD_STYLE = "style";
    private static final String FIELD_TEXT = "text";
    private static final String FORMAT_LINE_PREFIX = "Format:";
    public final int endIndex;
    /**
     * Total column count, including columns parse does not recognise.
     */
    public final int formatCount;
    public final int startIndex;
    public final int styleIndex;
    public final int textIndex;

    public DialogueFormat(int startIndex, int endIndex, int styleIndex, int textIndex, int formatCount) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.styleIndex = styleIndex;
        this.textIndex = textIndex;
        this.formatCount = formatCount;
    }

    /** Parses a "Format:" line; returns null when the start, end or text column is missing. */
    public static DialogueFormat parse(String formatLine) {
        Assertions.checkArgument(formatLine.startsWith(FORMAT_LINE_PREFIX));
        // Drops the 7 characters of "Format:". For example, "Format: Layer, Start, End, Style,
        // Text" splits into five fields, giving start 1, end 2, style 3, text 4 and formatCount 5.
        String[] fields = TextUtils.split(formatLine.substring(7), ",");
        int startIndex = -1;
        int endIndex = -1;
        int styleIndex = -1;
        int textIndex = -1;
        for (int i = 0; i < fields.length; i++) {
            // Names match after trimming and lowercasing; a repeated name keeps its last column,
            // and unknown names are ignored.
            switch (Ascii.toLowerCase(fields[i].trim())) {
                case FIELD_END:
                    endIndex = i;
                    break;
                case FIELD_TEXT:
                    textIndex = i;
                    break;
                case FIELD_START:
                    startIndex = i;
                    break;
                case FIELD_STYLE:
                    styleIndex = i;
                    break;
                default:
                    break;
            }
        }
        if (startIndex == -1 || endIndex == -1 || textIndex == -1) {
            return null;
        }
        return new DialogueFormat(startIndex, endIndex, styleIndex, textIndex, fields.length);
    }
}
