/*
 * Abstract Gson factory type whose static create() returns a new
 * AutoValueGson_GeneralAdapterFactory as a plain TypeAdapterFactory.
 */
package com.alnolin.common.legolife.models.helpers;

import com.google.gson.TypeAdapterFactory;

/**
 * Our general TypeAdapter factory.
 */
public abstract class GeneralAdapterFactory implements TypeAdapterFactory {
    public static TypeAdapterFactory create() {
	return new AutoValueGson_GeneralAdapterFactory();
    }
}
