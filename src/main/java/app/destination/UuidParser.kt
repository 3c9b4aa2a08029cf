package app.destination

import app.errors.PlainIoException
import java.util.UUID

object UuidParser {

    // Turns a malformed UUID string into the app's checked error
    @JvmStatic
    @Throws(PlainIoException::class)
    fun parse(input: String) : UUID {
        return try {
            UUID.fromString(input)
        } catch (e: IllegalArgumentException) {
            // Callers get only PlainIoException; the original parse message is dropped.
            throw PlainIoException()
        }
    }
}

// Call form of UuidParser.parse used by the feed mappers
@Throws(PlainIoException::class)
fun String.safeToUUID(): UUID = UuidParser.parse(this)
