/*
 * Orders two tutorials by ascending completionDate, using that value's own compareTo.
 */
package app.onboarding.todo

import app.state.AppStateItem.Tutorial

object TimestampComparator : (Tutorial, Tutorial) -> Int {

	override fun invoke(a: Tutorial, b: Tutorial): Int {
		val timestampA = a.completionDate
		val timestampB = b.completionDate
		return timestampA.compareTo(timestampB)
	}
}
