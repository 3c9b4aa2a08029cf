/*
 * Overrides the a_2 hooks r, s and t with empty bodies; tag and message go unused.
 */
package app.auth

import android.support.v4.media.a_2

// Logger that discards every message.
class LegoIdLogger: a_2() {
    override fun r(tag: String?, message: String) { }

    override fun s(tag: String?, message: String) { }

    override fun t(tag: String?, message: String?) { }
}
