/*
 * Holds one SetRepository2 instance so it can be passed around as a single value.
 */
package app.sets

import app.repository.SetRepository2

class SetsRepositoryHolder(val setRepository: SetRepository2)
