/*
 * Builds a graph of providers from one ComponentContext and exposes three of them: sessionManager,
 * listener and assetPackManager. Each provider is wrapped with CachingProvider.of and built from
 * factories that take the providers made before them, so the statements must stay in dependency
 * order. Two DelegateProviders break dependency cycles. Factories receive them as placeholders,
 * and each is pointed at its real provider later in the constructor.
 */
package app.oblanex;

import app.data.FileStoreProvider;

import app.pipeline.Utils;

import app.util.AppUtils;
import util.ModuleDependencyFactory;
import util.PairDependencyFactory;
import util.SingleDependencyFactory;
import util.TripleDependencyFactory;

import core.CachingProvider;
import core.DelegateProvider;
import core.InstanceProvider;

import factories.SwitchingFactory;

import camera2.MultiTaskHandler;

import logging.FirelogComponentHolder;

import browser.CustomTabsService;

public final class AssetPackComponent {
    public final ComponentContext context;
    public final InstanceProvider<PackSessions> sessionManager;
    public final InstanceProvider<PackListener> listener;
    public final InstanceProvider<PackManager> assetPackManager;

    public AssetPackComponent(ComponentContext context) {
        this.context = context;
        ContextProvider module = new ContextProvider(context);
        // module wraps the context and is the root input for every factory that needs the context.
        InstanceProvider secureRandom = CachingProvider.of(new SingleDependencyFactory(module, 1));
        this.sessionManager = CachingProvider.of(new PairDependencyFactory(module, secureRandom, 2));
        InstanceProvider componentHolder = CachingProvider.of(FirelogComponentHolder.INSTANCE);
        InstanceProvider firelogger2 = CachingProvider.of(new PairDependencyFactory(module, componentHolder, 1));
        InstanceProvider theFileStoreProvider = CachingProvider.of(new IndexedFactory(0, module));
        // locationDelegate is handed to several factories here but only gets its target at the
        // end, once assetPackLocation exists. assetPackLocation itself depends on storage through
        // availabilityProvider.
        DelegateProvider locationDelegate = new DelegateProvider<>();
        InstanceProvider timeProvider = CachingProvider.of(androidx.activity.n_2.a);
        InstanceProvider stateProvider = CachingProvider.of(new QuadDependencyFactory(this.sessionManager, locationDelegate, componentHolder, timeProvider, 1));
        // storageDelegate closes a cycle: dataProvider needs storage, durationProvider needs
        // dataProvider, and assetPackStorage needs durationProvider, so storage must be reachable
        // before it can be built.
        DelegateProvider storageDelegate = new DelegateProvider<>();
        InstanceProvider dataProvider = CachingProvider.of(new QuadDependencyFactory(this.sessionManager, locationDelegate, storageDelegate, componentHolder, 0));
        InstanceProvider assetPackStorageFileCopier = CachingProvider.of(new SingleDependencyFactory(this.sessionManager, 2));
        InstanceProvider otherCopyUtilities = CachingProvider.of(new IndexedFactory(2, this.sessionManager));
        InstanceProvider riseExecutor = CachingProvider.of(new CustomTabsService(this.sessionManager, locationDelegate, stateProvider, timeProvider, componentHolder));
        InstanceProvider defaultHelper = CachingProvider.of(AppUtils.sDefaultHelper);
        InstanceProvider fallbackProvider = CachingProvider.of(new SwitchingFactory(8, this.sessionManager, locationDelegate, defaultHelper));
        InstanceProvider assetTaskManager = CachingProvider.of(new IndexedFactory(1, locationDelegate));
        InstanceProvider messageChannelProvider = CachingProvider.of(new TripleDependencyFactory(stateProvider, this.sessionManager, assetTaskManager, 1));
        InstanceProvider durationProvider = CachingProvider.of(new MentioningRemoteSource(stateProvider, locationDelegate, dataProvider, assetPackStorageFileCopier, otherCopyUtilities, riseExecutor, fallbackProvider, messageChannelProvider, 0));
        InstanceProvider assetPackStorageIntelligentCopier = CachingProvider.of(Utils.DEFAULT_CALLBACK);
        InstanceProvider assetPackStorageCopyUtilities = CachingProvider.of(Utils.DEFAULT_LISTENER);
        InstanceProvider assetPackStorage = CachingProvider.of(new CompositeDependencyFactory(module, stateProvider, durationProvider, locationDelegate, componentHolder, assetPackStorageIntelligentCopier, defaultHelper, timeProvider, assetPackStorageCopyUtilities));
        // A delegate may be set only once; a non-null value means it was already wired, and the
        // constructor throws rather than replace it.
        if (storageDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        storageDelegate.delegate = assetPackStorage;
        // availabilityProvider goes through storageDelegate, which by now resolves to
        // assetPackStorage.
        InstanceProvider availabilityProvider = CachingProvider.of(new FileStoreProvider(theFileStoreProvider, storageDelegate, componentHolder, module, secureRandom, timeProvider));
        InstanceProvider assetPackLocation = CachingProvider.of(new TripleDependencyFactory(module, firelogger2, availabilityProvider, 2));
        if (locationDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        locationDelegate.delegate = assetPackLocation;
        // Everything from here on is built after both delegates are set, so their factories see
        // fully wired placeholders.
        InstanceProvider assetPackStateFactory = CachingProvider.of(new ModuleDependencyFactory(module, 1));
        this.listener = CachingProvider.of(new MentioningRemoteSource(this.sessionManager, locationDelegate, storageDelegate, assetPackStateFactory, stateProvider, componentHolder, assetPackStorageIntelligentCopier, timeProvider, 1));
        this.assetPackManager = CachingProvider.of(new MultiTaskHandler(this.listener, 11, module));
    }
}
