/*
 * Holds shared constants, including a case-insensitive pattern matching colon-wrapped tags that
 * start with emo| or sti|.
 */
package emoji.markup

import java.util.UUID
import java.util.regex.Pattern

object EmojiConstants {
    val emptyUuid: UUID = UUID.fromString("00000000-0000-0000-0000-000000000000")
    val stickerTagPattern = Pattern.compile(":(?:emo|sti)\\|[a-z0-9]+:", Pattern.CASE_INSENSITIVE)
}
