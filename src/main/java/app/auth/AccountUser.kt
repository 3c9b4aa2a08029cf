/*
 * Holds one signed-in user's claims and consents, and copies the claims it knows into typed fields
 * when it is constructed. Each typed field takes its claim only when the value has the expected
 * runtime type; otherwise it keeps its default. Equality, hashing and the text form use only the
 * three constructor values.
 */
package app.auth

import app.consent.ConsentItem
import java.util.ArrayList
import java.util.UUID

class AccountUser(
    val consents: ArrayList<ConsentItem>,
    val claims: Map<String, Any>,
    val isAuthorized: Boolean
) {
    /**
     * Set only when the sub claim is a String; if it is not, reading this throws
     * UninitializedPropertyAccessException.
     */
    lateinit var publicUserId: UUID
    var nickname: String? = null
    var isAdult = false
    var emailVerified = false
    var age: Int? = null

    init {
        if (claims["sub"] is String) {
            // A sub that is not in UUID form, such as "abc", makes UUID.fromString throw, so the
            // whole construction fails.
            publicUserId = UUID.fromString(claims["sub"] as String)
        }
        if (claims["nickname"] is String) {
            nickname = claims["nickname"] as String
        }
        if (claims["isadult"] is Boolean) {
            isAdult = claims["isadult"] as Boolean
        }
        if (claims["email_verified"] is Boolean) {
            emailVerified = claims["email_verified"] as Boolean
        }
        // Only an Int is taken; an age claim held as any other number type leaves age null.
        if (claims["age"] is Int) {
            age = claims["age"] as Int
        }
    }

    /**
     * The typed fields come from claims, but later writes to them are not compared here or in
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountUser) return false
        return claims == other.claims && isAuthorized == other.isAuthorized && consents == other.consents
    }

    override fun hashCode(): Int {
        var result = claims.hashCode()
        result = 31 * result + (if (isAuthorized) 1 else 0)
        result = 31 * result + consents.hashCode()
        return result
    }

    override fun toString(): String {
        return "LegoIdUser(claims=$claims, isAuthorized=$isAuthorized, consents=$consents)"
    }
}
