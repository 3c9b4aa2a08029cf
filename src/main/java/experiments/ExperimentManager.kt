package experiments

import kotlin.random.Random

/**
 * The like-animation test: each call draws one of the five animation variants, 0 to 4.
 */
object ExperimentManager {
    fun getTestExperiment(): Int = Random.nextInt(5)
}
