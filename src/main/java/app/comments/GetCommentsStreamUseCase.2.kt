package app.comments

import android.net.Uri
import app.comments2.CommentsRepository
import app.reporting.ReportRepository
import emoji.markup.EmojiConstants
import npc.storage.NpcsRepository
import user.UserRepository

class GetCommentsStreamUseCase(
    private val commentsRepository: CommentsRepository,
    private val userRepository: UserRepository,
    private val keyboardRepository: KeyboardRepository,
    private val reportRepository: ReportRepository,
    private val npcsRepository: NpcsRepository
) {
    // Resolves every keyboard code found in the text to the image URI of its key.
    private suspend fun getKeyImageUris(text: String): List<Uri> =
        ArrayList<String>().let { codes ->
            val codeMatcher = EmojiConstants.stickerTagPattern.matcher(text)
            while (codeMatcher.find()) {
                // Codes are kept in text order, and a repeated code is resolved again, giving a
                // repeated URI.
                codes.add(codeMatcher.toMatchResult().group())
            }
            ArrayList<Uri>().let { uris ->
                for (code in codes) {
                    // This is called once per code. After a successful load the cached list is
                    // returned, but a failed load is retried for every code.
                    keyboardRepository.getKeyboardImages().let { keys ->
                        (keys.find {
                            it.code == code
                        })?.let { keyItem ->
                            keyItem.url?.let { url ->
                                Uri.parse(url)
                            }
                        }
                    }.also { uri ->
                        uri?.let {
                            // A code with no matching key, or a key without a URL, adds nothing,
                            // so there can be fewer URIs than codes.
                            uris.add(it)
                        }
                    }
                }
                uris
            }
        }
}
