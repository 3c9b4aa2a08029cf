package strategy

/**
 * How long a dismissed info banner stays hidden: the count stored when it is hidden, which
 * ShowStrategyManager counts down on each check, so a count of N hides it for N - 1 checks.
 * A banner's priority is its count.
 */
object SkipCounts {
    fun forPriority(priority: Int): Int = priority
}
