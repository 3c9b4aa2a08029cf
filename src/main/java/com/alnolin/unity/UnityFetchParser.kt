/*
 * Reads three values out of a configuration XML string with XPath expressions. Each property
 * getter parses the whole string again on every read, and nothing is cached. Any exception during
 * evaluation is logged as a warning, and the getter returns null.
 */
package com.alnolin.unity

import java.io.StringReader
import java.util.logging.Level
import java.util.logging.Logger
import javax.xml.xpath.XPathFactory
import org.xml.sax.InputSource

/*
Class to parse the Unity configuration XML
The file internal structure is fixed, so we can read active values without accurate parsing
 */
class UnityFetchParser(private val configurationXml: String) {

    companion object {
        private const val CONNECTOME_PATH = "/configuration/assets/connectome"
        private const val BI_EXCEPTION_LIST_PATH = "/configuration/endpoints/biexceptionlist"
        /**
         * Selects the url child of the item whose name child equals the given text. A path that
         * matches nothing evaluates to an empty string, not null.
         */
        private const val ITEMS_LIST_PATH = "/configuration/endpoints/avatarinventory/item[name='GetAllItemsAvailableForUser']/url"
        private const val UNITY_FETCH_PARSER_TAG = "UnityFetchParser"
    }

    val biExceptionList: String?
        get() {
            return try {
                // A fresh InputSource over a new StringReader is needed on each read, because a
                // reader is used up after one parse.
                getURL(BI_EXCEPTION_LIST_PATH, InputSource(StringReader(configurationXml)))
            } catch (e: Exception) {
                handleException(e)
                null
            }
        }

    val connectomeUrl: String?
        get() {
            return try {
                getURL(CONNECTOME_PATH, InputSource(StringReader(configurationXml)))
            } catch (e: Exception) {
                handleException(e)
                null
            }
        }

    val itemsListUrl: String?
        get() {
            return try {
                getURL(ITEMS_LIST_PATH, InputSource(StringReader(configurationXml)))
            } catch (e: Exception) {
                handleException(e)
                null
            }
        }

    private fun getURL(path: String, source: InputSource): String {
        // The two-argument evaluate returns the string value of the first matching node. XML that
        // is not well formed or an invalid expression throws, and the calling getters catch that.
        return XPathFactory.newInstance().newXPath().evaluate(path, source)
    }

    private fun handleException(throwable: Exception) {
        val message = "Unity Prefetching parsing failed: $throwable"
        Logger.getLogger(UNITY_FETCH_PARSER_TAG).log(Level.WARNING, message, throwable)
    }
}
