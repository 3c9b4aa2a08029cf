/*
 * Thrown when a required extra argument is missing under the named key.
 */
package feed.ui

class MissingExtraArgumentException(missingKey: String) : IllegalArgumentException("Required extra argument is missing for key: $missingKey")
