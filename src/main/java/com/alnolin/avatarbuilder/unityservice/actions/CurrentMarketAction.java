/*
 * Gets the current market XML from the CoreSdk singleton and broadcasts it from the worker thread.
 * Code that wants the result registers a receiver for ACTION_UNITY_CURRENT_MARKET_RESPONSE and
 * reads the UNITY_XML extra. That broadcast is the only way the result comes back.
 */
package com.alnolin.avatarbuilder.unityservice.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.alnolin.sdk.core.CoreSdk;

@AutoValue
public abstract class CurrentMarketAction implements Parcelable, UnityServiceAction {
    public static final String ACTION_UNITY_CURRENT_MARKET_RESPONSE = "com.alnolin.avatarbuilder.CurrentMarketAction.UNITY_CURRENT_MARKET_RESPONSE";
    public static final String UNITY_XML = "com.alnolin.avatarbuilder.CurrentMarketAction.XML";

    public static CurrentMarketAction create() {
        return new AutoValue_CurrentMarketAction();
    }

    @Override
    public void execute(final Context context) {
        final String currentMarketXml = CoreSdk.getInstance().getCurrentMarket();
        // The broadcast is sent whatever getCurrentMarket returns; if it returns null, the extra
        // is null.
        context.sendBroadcast(new Intent(ACTION_UNITY_CURRENT_MARKET_RESPONSE)
                .putExtra(UNITY_XML, currentMarketXml));
    }
}
