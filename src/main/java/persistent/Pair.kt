/*
 * Links one set element to its previous and next elements, with ChainEnd marking a missing
 * neighbour.
 */
package persistent

import sentinel.ChainEnd

class Pair(val first: Any? = ChainEnd, val second: Any? = ChainEnd)
