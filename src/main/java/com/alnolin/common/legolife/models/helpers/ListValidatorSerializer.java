/*
 * Gson deserializer that turns a JSON array into a List of itemClass instances, passing each
 * element through the validator first. Valid elements are deserialized through the context, and
 * parse failures are reported and skipped. Invalid elements are logged at debug level and dropped,
 * so the list keeps input order minus the rejects.
 */
package com.alnolin.common.legolife.models.helpers;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.alnolin.common.legolife.models.validation.Validator;
import com.alnolin.sdk.reporting.ErrorReporter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 *	A Gson.JsonDeserializer which validates all JsonElements in a JsonArray
 *	Invalid elements are logged and skipped
 *
 *	The de-serialized object is a List of type T of the validated elements
 *
 */
public class ListValidatorSerializer< T > implements JsonDeserializer {

    private final Class<T> itemClass;
    private final Validator validator;
    /**
     * Overwritten for each element during deserializeItems and read only by the INVALID branch for
     * logging.
     */
    private Validator.Result validationResult;

    public ListValidatorSerializer( Validator validator, Class<T> itemClass ) {
	this.validator = validator;
	this.itemClass = itemClass;
    }

    @Override
    public final Object deserialize( JsonElement json, Type typeOfT, JsonDeserializationContext context ) {
	return deserializeItems( json, context );
    }

    private List<T> deserializeItems( JsonElement json, JsonDeserializationContext context ) {

	List<T> deserializedItems = new ArrayList<>();

	// getAsJsonArray throws IllegalStateException when the input is not an array; an empty array
	// yields an empty list.
	for ( JsonElement item : json.getAsJsonArray() ) {

	    switch ( validationResult = validator.validate(item)) {
		case VALID:
		    try {
			deserializedItems.add( ( T )context.deserialize( item, itemClass ) );
		    } catch ( JsonParseException syntaxError ) {
			// A parse failure drops only this element; the loop continues with the next one.
			ErrorReporter.report( syntaxError );
			new StringBuilder("Syntax error while deserializing a ")
			    .append( itemClass.getSimpleName())
			    .append(" skipping it with syntax error: ")
			    .append( syntaxError.getLocalizedMessage());
		    }
		    break;
		case INVALID:
		    logInvalidItem( item, itemClass, validationResult );
		    break;
	    }
	}
	return deserializedItems;
    }

    public static void logInvalidItem( JsonElement json, Class itemClass, Validator.Result result ) {

	// Reasons ["a", "b"] produce "\ta\n\t\tb\n\t\t", one indented reason per line.
	String failedRules = "\t";
	for( String error : result.reasons ) {
	    failedRules += error + "\n\t\t" ;
	}

	// The uppercase %2$S prints the class name in capitals, and a null itemClass prints "No item
	// class".
	Log.println(Log.DEBUG, "Validator", String.format("ValidationError: \n\t An item: %1$s \n\t Should have been %2$S but was invalid and therefore omitted. \n\t Reasons for omitting: \n\t %3$s", json.toString(), ( itemClass == null ? "No item class" : itemClass.getSimpleName()), failedRules  ));
    }
}
