/*
 * Tests whether a Uri's host contains a match for a regex.
 */
package app.customtabs

import android.net.Uri
import java.util.regex.Pattern

fun Uri.matchesHost(pattern: Pattern) : Boolean{
    // find() matches anywhere in the host, and a missing host is tested as an empty string.
    return pattern.matcher((host.orEmpty())).find()
}
