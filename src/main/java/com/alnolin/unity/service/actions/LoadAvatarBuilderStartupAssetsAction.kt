/*
 * Downloads three XML documents needed at avatar-builder startup and saves each to app-private
 * storage. execute injects the configuration and REST client, then fetches a configuration
 * document whose URL comes from the app configuration. It parses that document for the connectome
 * and items-list URLs, so the three requests run in order, each after the one it depends on. Each
 * body goes to its own file through writeFile. As with the other actions, the parcel holds only a
 * marker int.
 */
package com.alnolin.unity.service.actions

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.alnolin.unity.UnityFetchParser
import com.alnolin.unity.UnityRestApi
import app.shared.base.main.common.config.AppConfiguration
import app.shared.base.main.common.di.AppComponent
import app.shared.base.main.common.di.AppComponentLocator
import okhttp3.Headers
import okio.buffer
import okio.sink
import java.io.IOException
import javax.inject.Inject

class LoadAvatarBuilderStartupAssetsAction : UnityServiceAction {

    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    lateinit var unityRestApi: UnityRestApi

    override fun describeContents() = 0

    override fun execute(context: Context) {
        // Both lateinit fields are read below, so injection has to run before any request.
        injectMembers(context)

        val headers = Headers.headersOf("Content-Type", "application/xml")

        // A missing configuration key becomes an empty URL, and a null body is passed on as null
        // for writeFile and read as empty text by the parser.
        val configurationXml = unityRestApi.getData(appConfiguration.getValue(AB_CONFIGURATION) ?: "", headers).body
        writeFile(context, configurationXml, FILE_CONFIGURATION)

        // The connectome and items-list URLs come only from the downloaded configuration, so these
        // later requests depend on this one.
        val parser = UnityFetchParser(configurationXml ?: "")

        val connectOmeXml = unityRestApi.getData(parser.connectomeUrl ?: "", headers).body
        writeFile(context, connectOmeXml, FILE_CONNECT_OME)

        // The query is appended even without a URL, e.g. a null items-list URL gives just
        // ?platform=android.
        val itemsListUrl = "${parser.itemsListUrl ?: ""}?platform=android"
        val itemsListXml = unityRestApi.getData(itemsListUrl, headers).body
        writeFile(context, itemsListXml, FILE_ITEMS_LIST)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    private fun injectMembers(context: Context) {
        val appComponent = AppComponentLocator.locate(context) as AppComponent

        appComponent.appConfigurationProvider.let {
            LoadAvatarBuilderStartupAssetsAction_MembersInjector.injectAppConfiguration(this, it.get())
        }

        appComponent.unityRestApiProvider.let {
            LoadAvatarBuilderStartupAssetsAction_MembersInjector.injectUnityRestApi(this, it.get())
        }
    }

    /**
     * A null data value produces an empty file. If a write fails, the partial file is removed, so
     * it is missing rather than cut short, and execute carries on with the other files.
     */
    private fun writeFile(context: Context, data: String?, fileName: String) {
        try {
            // MODE_PRIVATE replaces any existing file of this name, so each run overwrites the
            // earlier download.
            context.openFileOutput(fileName, Context.MODE_PRIVATE).use {
                // The okio buffer must be flushed before use closes the stream, or the buffered
                // bytes would never reach the file.
                it.sink().buffer()
                    .writeUtf8(data ?: "")
                    .flush()
            }
        } catch (e: IOException) {
            context.deleteFile(fileName)
        }
    }

    class Creator : Parcelable.Creator<LoadAvatarBuilderStartupAssetsAction> {
        override fun createFromParcel(`in`: Parcel) = if (`in`.readInt() != 0) LoadAvatarBuilderStartupAssetsAction() else null
        override fun newArray(size: Int) = arrayOfNulls<LoadAvatarBuilderStartupAssetsAction>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoadAvatarBuilderStartupAssetsAction> = Creator()

        fun create() = LoadAvatarBuilderStartupAssetsAction()

        /**
         * Key in the app configuration whose value is the configuration document's URL.
         */
        private const val AB_CONFIGURATION = "avatarbuilderconfiguration"

        /**
         * Names of the files in app-private storage that execute writes.
         */
        const val FILE_CONFIGURATION = "configuration.xml"
        const val FILE_CONNECT_OME = "connectome.xml"
        const val FILE_ITEMS_LIST = "itemslist.xml"
    }
}
