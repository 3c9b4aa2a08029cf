/*
 * Parcelable action that performs an HTTP request described by four strings and hands the outcome
 * back through a private file plus a broadcast. execute injects UnityRestApi, picks the headers
 * and the API call by method name, then formats the resulting (body, success) pair into one
 * pipe-separated line. writeResponseToDisk stores that line under a file name built from the
 * request id, and only after that broadcasts the id, so a receiver can open the matching file.
 */
package com.alnolin.avatarbuilder.unityservice.actions;

import android.content.Context;
import android.content.Intent;

import androidx.core.util.Pair;

import com.google.auto.value.AutoValue;
import com.alnolin.avatarbuilder.UnityRestApi;
import com.alnolin.common.legolife.infrastructure.di.AppComponent;
import com.alnolin.sdk.errors.ErrorReporter;

import java.io.FileOutputStream;

import javax.inject.Inject;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

@AutoValue
public abstract class UnityRestRequestAction implements UnityServiceAction {

    /**
     * Intent extra key holding the request id, which is also part of the response file name.
     */
    public static final String UNITY_REST_RESPONSE_GUID
            = "com.alnolin.avatarbuilder.UnityRestRequestAction.ResponseGUID";

    public static final String ACTION_UNITY_REST_RESPONSE
            = "com.alnolin.avatarbuilder.unityservice.actions.UnityRestRequestAction.UNITY_REST_RESPONSE";

    public static UnityServiceAction create(String httpMethod,
                                            String postData,
                                            String requestId,
                                            String requestUri) {

        return new AutoValue_UnityRestRequestAction(
                httpMethod,
                postData,
                requestId,
                requestUri);
    }

    public abstract String httpMethod();

    public abstract String postData();

    public abstract String requestId();

    public abstract String requestUri();

    @Inject
    UnityRestApi _unityRestApi;

    @Override
    public void execute(Context context) {
        AppComponent.from(context).inject(this);

        Headers.Builder requestHeader = new Headers.Builder();
        Pair<String, Boolean> resp;

        // Matching is exact and case-sensitive. Any other value, such as "post", makes no network
        // call and falls through to the default failure pair.
        switch (httpMethod()){
            case "POST":
                requestHeader.a("Content-Type", "text/xml; charset=UTF-8");
                requestHeader.a("Accept", "application/xml");
                RequestBody requestBody = RequestBody.create(MediaType.b("text/xml; charset=UTF-8"), postData());
                resp = _unityRestApi.postData(requestUri(), requestHeader.build(), requestBody);
                break;

            case "GET":
                requestHeader.a("Accept", "application/xml");
                resp = _unityRestApi.getData(requestUri(), requestHeader.build());
                break;

            case "DELETE":
                // DELETE sends an empty header set and no body.
                resp = _unityRestApi.deleteData(requestUri(), requestHeader.build());
                break;

            default:
                resp = Pair.create("", false);
                break;
        }

        // The result format is id|STATUS|body; for id "7", a successful call and body "<ok/>", the
        // line is "7|COMPLETE|<ok/>".
        String responseFlag = requestId() + "|";

        //Status of request
        responseFlag += resp.second ? "COMPLETE" : "FAILED";

        //Server response
        responseFlag += "|" + resp.first;

        writeResponseToDisk(context, requestId(), responseFlag);
    }

    /**
     * Any exception, including a failed open or write, goes to ErrorReporter and skips the
     * broadcast. An existing file with the same name is replaced, because MODE_PRIVATE does not
     * append.
     */
    private void writeResponseToDisk(Context context, String responseGuid, String responseBody) {
        String filename = "unityRestResponse-" + responseGuid;
        FileOutputStream file;

        try {
            file = context.openFileOutput(filename, Context.MODE_PRIVATE);
            try {
                file.write(responseBody.getBytes());
            } finally {
                file.close();
            }

            Intent intent = new Intent(ACTION_UNITY_REST_RESPONSE);
            intent.putExtra(UNITY_REST_RESPONSE_GUID, responseGuid);
            context.sendBroadcast(intent);
        }
        catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

}
