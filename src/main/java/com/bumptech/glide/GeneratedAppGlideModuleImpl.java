package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alnolin.common.legolife.infrastructure.imageloader.glide.LegoLifeGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Hands Glide the app's module (LegoLifeGlideModule), as Glide's annotation processor would: Glide
 * looks this class up by name when it is first built.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final LegoLifeGlideModule appGlideModule = new LegoLifeGlideModule();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
