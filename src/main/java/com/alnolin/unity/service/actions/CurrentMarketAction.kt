/*
 * Answers a request for the current market configuration by broadcasting the app configuration as
 * XML. execute injects the configuration, then sends one broadcast whose action is
 * ACTION_UNITY_CURRENT_MARKET_RESPONSE and whose UNITY_XML extra holds the XML string. The action
 * has no state of its own, so its parcel holds only a marker int that Creator checks.
 */
package com.alnolin.unity.service.actions

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.shared.base.main.common.config.AppConfiguration
import app.shared.base.main.common.di.AppComponent
import app.shared.base.main.common.di.AppComponentLocator
import javax.inject.Inject

class CurrentMarketAction : UnityServiceAction {

    @Inject
    lateinit var appConfiguration: AppConfiguration

    override fun describeContents() = 0

    override fun execute(context: Context) {
        // Injection must come first: reading the lateinit appConfiguration before it is set
        // throws.
        injectMembers(context)
        val responseIntent = Intent(ACTION_UNITY_CURRENT_MARKET_RESPONSE)
        context.sendBroadcast(responseIntent.putExtra(UNITY_XML, appConfiguration.toXml()))
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 1 is a presence marker; Creator rebuilds an action only when it reads a non-zero
        // int.
        parcel.writeInt(1)
    }

    private fun injectMembers(context: Context) {
        val appComponent = AppComponentLocator.locate(context) as AppComponent
        appComponent.appConfigurationProvider.let { CurrentMarketAction_MembersInjector.injectAppConfiguration(this, it.get()) }
    }

    class Creator : Parcelable.Creator<CurrentMarketAction> {
        override fun createFromParcel(`in`: Parcel) = if (`in`.readInt() != 0) CurrentMarketAction() else null
        override fun newArray(size: Int) = arrayOfNulls<CurrentMarketAction>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentMarketAction> = Creator()

        const val ACTION_UNITY_CURRENT_MARKET_RESPONSE = "com.alnolin.avatarbuilder.CurrentMarketAction.UNITY_CURRENT_MARKET_RESPONSE"

        const val UNITY_XML = "com.alnolin.avatarbuilder.CurrentMarketAction.XML"

        fun create() = CurrentMarketAction()
    }


}
