/*
 * Reads single text values out of a configuration XML string with XPath. Two of the paths read the
 * avatar builder config and one reads the dbix config, and the caller switches documents with
 * setConfigurationXml between reads. Each getter parses the whole current string again, so the
 * getters can be called in any order and share only that field. Any failure is reported and
 * returned as an empty string instead of an exception.
 */
package com.alnolin.avatarbuilder;

import com.alnolin.sdk.reporting.ErrorReporter;

import java.io.StringReader;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.xml.sax.InputSource;

public class UnityFetchParser {
    // AB config
    private static final String ITEMS_LIST_PATH = "/configuration/endpoints/avatarinventory/item[name='GetAllItemsAvailableForUser']/url";
    private static final String CONNECTOME_PATH = "/configuration/assets/connectome";

    // DBIX config
    private static final String BI_EXCEPTION_LIST_PATH = "/configuration/endpoints/biexceptionlist";

    private static final String UNITY_FETCH_PARSER_TAG = "UnityFetchParser";
    /**
     * Not final because LoadAvatarBuilderStartupAssetsAction uses one parser for two different
     * documents, one after the other.
     */
    private String configurationXml;

    public UnityFetchParser(final String configurationXml) {
        this.configurationXml = configurationXml;
    }

    public void setConfigurationXml(final String configurationXml) {
        this.configurationXml = configurationXml;
    }

    public String getConnectomeUrl() {
        String url = "";
        try {
            // A new InputSource is needed on every call because a single parse consumes the
            // reader. If configurationXml is null, StringReader throws, the catch handles it, and
            // the method returns "".
            url = getURL(CONNECTOME_PATH, new InputSource(new StringReader(configurationXml)));
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return url;
    }

    public String getItemsListUrl() {
        String url = "";
        try {
            // ITEMS_LIST_PATH selects the url child of the item whose name child equals
            // GetAllItemsAvailableForUser, so other items under avatarinventory are ignored.
            url = getURL(ITEMS_LIST_PATH, new InputSource(new StringReader(configurationXml)));
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return url;
    }

    public String getBiExceptionList() {
        String url = "";
        try {
            url = getURL(BI_EXCEPTION_LIST_PATH, new InputSource(new StringReader(configurationXml)));
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return url;
    }

    /**
     * evaluate returns the string value of the first matching node, so a path that matches nothing
     * gives "" with no exception. Only malformed XML or a bad expression throws.
     */
    private String getURL(String path, InputSource inputSource) throws XPathExpressionException {
        XPath xPath =  XPathFactory.newInstance().newXPath();
        return xPath.evaluate(path, inputSource);
    }
}
