package app.group

import java.util.UUID

/**
 * The group that group lists show first and that an upload preselects. The backend keeps it under this id
 * (the stand-in server in stubs/ serves it as its first group).
 */
object PinnedGroup {
    val ID: UUID = UUID.fromString("44444444-4444-4444-8444-444444444444")
}
