package app.auth;

import android.content.Intent;

import com.alnolin.sdk.legoid.AuthenticationActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityResultHandler implements androidx.activity.result.b_2 {
   public final AuthenticationActivity activity;

   public ActivityResultHandler(AuthenticationActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void a(Object resultObject) {
      androidx.activity.result.a_2 result = (androidx.activity.result.a_2) resultObject;
      AuthenticationActivity activity = this.activity;
      Intent data = result.b;
      // -1 is RESULT_OK. Every other result code is reported as a user cancel with result 0.
      if (result.a == -1) {
         Exception exception;
         // Malformed or empty exception JSON is caught below and becomes the reported exception,
         // so it finishes with 3 and type 6.
         try {
            if (!data.hasExtra("net.openid.appauth.AuthorizationException")) {
               exception = null;
            } else {
               try {
                  String json = data.getStringExtra("net.openid.appauth.AuthorizationException");
                  androidx.activity.n_2.B(json, "jsonStr cannot be null or empty");
                  exception = net.openid.appauth.c_2.e(new JSONObject(json));
               } catch (JSONException e) {
                  throw new IllegalArgumentException("Intent contains malformed exception data", e);
               }
            }
         } catch (Exception e) {
            // Unreadable exception data is reported like any other failure.
            exception = e;
         }
         // Only the exception extra is guarded. Malformed response JSON throws
         // IllegalArgumentException out of this handler.
         if (exception == null) {
            net.openid.appauth.d_2 response;
            if (!data.hasExtra("net.openid.appauth.AuthorizationResponse")) {
               response = null;
            } else {
               try {
                  String json = data.getStringExtra("net.openid.appauth.AuthorizationResponse");
                  response = net.openid.appauth.d_2.F(new JSONObject(json));
               } catch (JSONException e) {
                  throw new IllegalArgumentException("Intent contains malformed auth response", e);
               }
            }
            // RESULT_OK with neither extra present still finishes as a failure.
            if (response == null) {
               activity.finishWithResult(3, new LegoIdException(null, null, "No response and no exception in intent", 3));
            } else {
               // Store the new authorization response in the saved state.
               AuthStateHolder stateHolder = AuthStateHolder.Factory.getInstance(activity);
               net.openid.appauth.b_2 authState = stateHolder.getCurrent();
               authState.d = response;
               authState.c = null;
               authState.e = null;
               authState.a = null;
               authState.g = null;
               String scope = response.i;
               // authState.b is null only when both the response scope and the fallback are null.
               authState.b = scope == null ? response.b.i : scope;
               // The state is saved before authenticate, so the code exchange starts from the
               // stored response.
               stateHolder.replace(authState);
               activity.authenticate(new ExchangeCodeFunction(response, activity));
            }
         } else {
            activity.finishWithResult(3, new LegoIdException(exception, null, null, 6));
         }
      } else {
         activity.finishWithResult(0, new LegoIdException(null, null, "User cancelled the authorization flow", 3));
      }

   }
}
