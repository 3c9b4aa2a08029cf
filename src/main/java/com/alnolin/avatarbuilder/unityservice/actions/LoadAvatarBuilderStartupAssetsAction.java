/*
 * Downloads the avatar builder startup files and saves them to app-private storage. execute first
 * injects its HTTP client and config, then fetches three documents from fixed endpoints under the
 * base URL. It then uses UnityFetchParser to read three more URLs out of two of those documents
 * and fetches those too. All six bodies are written to named files only after every fetch has
 * finished. Each fetch or write failure is reported and skipped, so the sequence always continues.
 */
package com.alnolin.avatarbuilder.unityservice.actions;

import android.content.Context;

import androidx.core.util.Pair;

import com.google.auto.value.AutoValue;
import com.alnolin.avatarbuilder.UnityFetchParser;
import com.alnolin.avatarbuilder.UnityRestApi;
import com.alnolin.common.legolife.infrastructure.ComponentHolder.AppComponent;
import com.alnolin.sdk.reporting.ErrorReporter;
import com.alnolin.sdk.core.config.AppConfig;
import com.alnolin.sdk.core.util.UrlUtils;

import java.io.FileNotFoundException;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Headers;
import okio.BufferedSink;
import okio.Okio;

@AutoValue
public abstract class LoadAvatarBuilderStartupAssetsAction implements UnityServiceAction {

    /**
     * Storage file names; each fetched body is written to exactly one of them.
     */
    public final static String FILE_CONFIGURATION = "configuration.xml";
    public final static String FILE_CONFIGURATION_DBIX = "configurationdbix.xml";
    public final static String FILE_CONNECT_OME = "connectome.xml";
    public final static String FILE_ITEMS_LIST = "itemslist.xml";
    public final static String FILE_BI_EXCEPTION_LIST = "biexceptionlist.xml";
    public final static String FILE_BUNDLE_MANIFEST_DBIX = "bundlemanifestdbix.xml";

    /**
     * Path segments that UrlUtils.buildPath joins in the order baseUrl, endpoints, name, one name
     * per config document.
     */
    private final static String ENDPOINTS = "endpoints";
    private final static String AB_CONFIGURATION = "avatarbuilderconfiguration";
    private final static String DBIX_CONFIGURATION = "dbixconfiguration";
    private final static String DBIX_MANIFEST = "dbixbundlemanifest";

    /**
     * Package-private so the members injector in this package can assign it; null until execute
     * injects it.
     */
    @Inject
    AppConfig legoCoreConfiguration;

    @Inject
    UnityRestApi unityRestApi;

    @Override
    public void execute(final Context context) {
        // Injection must come first: this instance was rebuilt from a parcel, so both injected
        // fields start null.
        AppComponent.from(context).inject(this);
        // The same XML content type header is sent on every GET, including the parsed connectome
        // and items list requests.
        Headers headers = Headers.of("Content-Type", "application/xml");
        // The success flags are ignored below and only the body text is used, so an HTTP error
        // body, or "" after a failure, is what gets parsed and saved.
        final Pair<String, Boolean> abConfig = unityRestApi.getData(UrlUtils.buildPath(legoCoreConfiguration.baseUrl, ENDPOINTS, AB_CONFIGURATION), headers);
        final Pair<String, Boolean> dbixConfig = unityRestApi.getData(UrlUtils.buildPath(legoCoreConfiguration.baseUrl, ENDPOINTS, DBIX_CONFIGURATION), headers);
        final Pair<String, Boolean> dbixManifest = unityRestApi.getData(UrlUtils.buildPath(legoCoreConfiguration.baseUrl, ENDPOINTS, DBIX_MANIFEST), headers);

        // Unity prefetch related
        final UnityFetchParser parser = new UnityFetchParser(abConfig.first);

        // If the avatar builder config failed, the parser sees "" or error text, the XPath lookups
        // return "", and the dependent fetches below fail inside getData and return "".
        final String connectomeUrl = parser.getConnectomeUrl();
        // The query suffix is added even when the parsed URL is empty. The bare
        // "?platform=android" then fails in getData, which reports it and returns "".
        final String itemsListUrl = parser.getItemsListUrl() + "?platform=android";

        final String connectome = unityRestApi.getData(connectomeUrl, headers).first;
        final String itemsList = unityRestApi.getData(itemsListUrl, headers).first;

        // Points the parser at the dbix config. The two avatar builder URLs have already been
        // read, so this switch must stay after them.
        parser.setConfigurationXml(dbixConfig.first);

        final String biExceptionListUrl = parser.getBiExceptionList();
        final String biExceptionList = unityRestApi.getData(biExceptionListUrl, headers).first;

        // MODE_PRIVATE replaces any existing file, so a failed fetch overwrites the previous copy
        // with "" or an error body.
        writeFile(context, abConfig.first, FILE_CONFIGURATION);
        writeFile(context, connectome, FILE_CONNECT_OME);
        writeFile(context, itemsList, FILE_ITEMS_LIST);
        writeFile(context, dbixConfig.first, FILE_CONFIGURATION_DBIX);
        writeFile(context, biExceptionList, FILE_BI_EXCEPTION_LIST);
        writeFile(context, dbixManifest.first, FILE_BUNDLE_MANIFEST_DBIX);
    }

    /**
     * Writes data as UTF-8 into the app's private file named pathToData. try-with-resources closes
     * the sink and the stream even when writing throws.
     */
    private void writeFile(Context context, String data, String pathToData) {
        try (BufferedSink sink = Okio.buffer(Okio.sink(context.openFileOutput(pathToData, Context.MODE_PRIVATE)))) {
            sink.writeUtf8(data)
                    .flush();
        } catch (FileNotFoundException e) {
            // Both catches report the same way; a file that cannot be opened is left unwritten and
            // the other files are not affected.
            ErrorReporter.report(e);
        } catch (IOException e) {
            ErrorReporter.report(e);
        }
    }

    public static LoadAvatarBuilderStartupAssetsAction create() {
        return new AutoValue_LoadAvatarBuilderStartupAssetsAction();
    }
}
