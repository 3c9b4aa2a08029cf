/*
 * Holds a list of market strings alongside a string-to-string map.
 */
package app.databinding

import java.util.ArrayList
import java.util.HashMap

data class MarketConfiguration(
    val markets: ArrayList<String>,
    val marketMappings: HashMap<String, String>
)
