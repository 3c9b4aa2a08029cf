/*
 * Builds a FileStore each time get() is called, from six injected providers. It asks them for a
 * file name, schema, config, Android Context and version cache, wraps the executor provider
 * lazily, picks a storage directory under the app's external files dir, and hands all of it to the
 * FileStore constructor. The providers are kept as Object fields and cast back on every call, so
 * each get() queries them again and returns a new FileStore.
 */
package app.data;

import android.content.Context;
import app.oblanex.ContextProvider;
import app.oblanex.FileStore;
import app.oblanex.PackageVersionCache;
import app.oblanex.StorageConfig;
import app.oblanex.StorageSchema;
import dagger.Lazy;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import java.io.File;

public final class FileStoreProvider implements Provider {
    /**
     * These fields are set only by the six-argument constructor, and get() casts each one back to
     * Provider before use.
     */
    public Object executorProvider;
    public Object fileNameProvider;
    public Object configProvider;
    public Object schemaProvider;
    public Object contextProvider;
    public Object limitProvider;

    public FileStoreProvider(Provider fileNameProvider, DelegateFactory schemaProvider, Provider configProvider, ContextProvider contextProvider, Provider limitProvider, Provider executorProvider) {
        super();
        this.fileNameProvider = fileNameProvider;
        this.schemaProvider = schemaProvider;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.limitProvider = limitProvider;
        this.executorProvider = executorProvider;
    }

    public FileStoreProvider() {
        super();
    }

    @Override
    public final Object get() {
        String fileName = (String) ((Provider) this.fileNameProvider).get();
        Object schema = ((Provider) this.schemaProvider).get();
        Object config = ((Provider) this.configProvider).get();
        Context context = ((ContextProvider) (Provider) this.contextProvider).get();
        // The provider kept in limitProvider supplies the PackageVersionCache that is cast below.
        Object versionCache = ((Provider) this.limitProvider).get();
        // The executor provider is wrapped with DoubleCheck.lazy rather than called here.
        Lazy lazyExecutor = DoubleCheck.lazy((Provider) this.executorProvider);
        Object shared = FileStore.SHARED;
        StorageSchema typedSchema = (StorageSchema) schema;
        StorageConfig typedConfig = (StorageConfig) config;
        PackageVersionCache typedVersionCache = (PackageVersionCache) versionCache;

        // Use a named subfolder of the external files dir when a name is given.
        File directory;
        // With a name N, the store lives in <external files dir>/N, and with null it uses the
        // external files dir itself. If getExternalFilesDir returns null, new File(null, N) acts
        // like new File(N).
        if (fileName != null) {
            File externalFilesDir = context.getExternalFilesDir(null);
            directory = new File(externalFilesDir, fileName);
        } else {
            directory = context.getExternalFilesDir(null);
        }

        return new FileStore(directory, typedSchema, typedConfig, context, typedVersionCache, lazyExecutor);
    }
}
