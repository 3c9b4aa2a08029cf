/*
 * Turns the result of the authorization activity into the next step of sign-in. On RESULT_OK it
 * first looks in the intent extras for a JSON-encoded AuthorizationException, then for an
 * AuthorizationResponse. An exception finishes the AuthenticationActivity with an error. A
 * response is saved into the shared AuthStateHolder, and then the code exchange starts through
 * activity.authenticate.
 */
package app.auth;

import android.app.Activity;
import android.content.Intent;

import com.alnolin.sdk.legoid.AuthenticationActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityResultHandler implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
   public final AuthenticationActivity activity;

   public ActivityResultHandler(AuthenticationActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(androidx.activity.result.ActivityResult result) {
      AuthenticationActivity activity = this.activity;
      // On RESULT_OK a null intent makes hasExtra throw inside the try below, so that
      // NullPointerException becomes the reported exception.
      Intent data = result.getData();
      // Every other result code is reported as a user cancel.
      if (result.getResultCode() == Activity.RESULT_OK) {
         Exception exception;
         try {
            if (!data.hasExtra("net.openid.appauth.AuthorizationException")) {
               exception = null;
            } else {
               try {
                  String json = data.getStringExtra("net.openid.appauth.AuthorizationException");
                  // An empty string fails this check, and the outer catch then reports it as the
                  // exception.
                  net.openid.appauth.Preconditions.checkNotEmpty(json, "jsonStr cannot be null or empty");
                  exception = net.openid.appauth.AuthorizationException.fromJson(new JSONObject(json));
               } catch (JSONException e) {
                  // The outer catch turns this into the reported exception, so malformed exception
                  // JSON finishes the activity with code 3.
                  throw new IllegalArgumentException("Intent contains malformed exception data", e);
               }
            }
         } catch (Exception e) {
            // Unreadable exception data is reported like any other failure.
            exception = e;
         }
         // A stored exception always wins, so a response present alongside an exception is never
         // read.
         if (exception == null) {
            net.openid.appauth.AuthorizationResponse response;
            if (!data.hasExtra("net.openid.appauth.AuthorizationResponse")) {
               response = null;
            } else {
               try {
                  String json = data.getStringExtra("net.openid.appauth.AuthorizationResponse");
                  response = net.openid.appauth.AuthorizationResponse.jsonDeserialize(new JSONObject(json));
               } catch (JSONException e) {
                  // No catch surrounds this branch, so a malformed response escapes
                  // onActivityResult.
                  throw new IllegalArgumentException("Intent contains malformed auth response", e);
               }
            }
            if (response == null) {
               // Code 3 is also used for the exception case below.
               activity.finishWithResult(3, new LegoIdException(null, null, "No response and no exception in intent"));
            } else {
               // Store the new authorization response in the saved state.
               AuthStateHolder stateHolder = AuthStateHolder.Factory.getInstance(activity);
               net.openid.appauth.AuthState authState = stateHolder.getCurrent();
               // The null exception argument records this as a successful authorization step.
               authState.update(response, null);
               stateHolder.replace(authState);
               // The state is saved before the exchange is handed the same response.
               activity.authenticate(new ExchangeCodeFunction(response, activity));
            }
         } else {
            activity.finishWithResult(3, new LegoIdException(exception, null, null));
         }
      } else {
         activity.finishWithResult(Activity.RESULT_CANCELED, new LegoIdException(null, null, "User cancelled the authorization flow"));
      }

   }
}
