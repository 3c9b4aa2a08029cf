/*
 * Gives a UnityRestRequestAction its UnityRestApi. The provider is stored by the constructor or
 * create, and each injectMembers call takes one instance from it and assigns the field through the
 * static injectUnityRestApi.
 */
package com.alnolin.unity.service.actions;

import com.alnolin.unity.UnityRestApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnityRestRequestAction_MembersInjector implements MembersInjector<UnityRestRequestAction> {
    private final Provider<UnityRestApi> unityRestApiProvider;

    public UnityRestRequestAction_MembersInjector(Provider<UnityRestApi> unityRestApiProvider) {
        this.unityRestApiProvider = unityRestApiProvider;
    }

    public static MembersInjector<UnityRestRequestAction> create(Provider<UnityRestApi> unityRestApiProvider) {
        return new UnityRestRequestAction_MembersInjector(unityRestApiProvider);
    }

    public static void injectUnityRestApi(UnityRestRequestAction unityRestRequestAction, UnityRestApi unityRestApi) {
        unityRestRequestAction.unityRestApi = unityRestApi;
    }

    public void injectMembers(UnityRestRequestAction unityRestRequestAction) {
        // Calling injectMembers twice replaces the field with whatever the provider returns the
        // second time.
        injectUnityRestApi(unityRestRequestAction, this.unityRestApiProvider.get());
    }
}
