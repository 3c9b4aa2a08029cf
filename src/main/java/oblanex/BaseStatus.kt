package oblanex

import kotlin.random.Random

/**
 * A parental-gate problem: the multiplication shown to the user and the number that answers it.
 */
class BaseStatus(val question: String, val answer: Int) {

    companion object {
        /** Two factors from 3 to 9, so the answer has one or two digits. */
        fun random(random: Random = Random.Default): BaseStatus {
            val first = random.nextInt(3, 10)
            val second = random.nextInt(3, 10)
            return BaseStatus("$first × $second = ?", first * second)
        }
    }
}
