/*
 * Dagger members injector for UnityRestRequestAction. It wraps a Provider of UnityRestApi and,
 * whenever injectMembers runs, obtains an instance from it and assigns the action's _unityRestApi
 * field, which execute needs before it issues any request.
 */
package com.alnolin.avatarbuilder.unityservice.actions;

import dagger.MembersInjector;

import com.alnolin.avatarbuilder.UnityRestApi;

import javax.inject.Provider;

public final class UnityRestRequestAction_MembersInjector implements MembersInjector<UnityRestRequestAction> {
    private final Provider<UnityRestApi> _unityRestApiProvider;

    public UnityRestRequestAction_MembersInjector(Provider<UnityRestApi> _unityRestApiProvider) {
        this._unityRestApiProvider = _unityRestApiProvider;
    }

    public static MembersInjector<UnityRestRequestAction> create(Provider<UnityRestApi> _unityRestApiProvider) {
        return new UnityRestRequestAction_MembersInjector(_unityRestApiProvider);
    }

    public void injectMembers(UnityRestRequestAction instance) {
        // get() runs once per injection, so reuse across actions depends on the provider's scope.
        inject_unityRestApi(instance, this._unityRestApiProvider.get());
    }

    public static void inject_unityRestApi(UnityRestRequestAction instance, UnityRestApi _unityRestApi) {
        instance._unityRestApi = _unityRestApi;
    }
}
