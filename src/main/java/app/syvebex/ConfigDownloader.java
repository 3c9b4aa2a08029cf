/*
 * Downloads survey configuration text and acts on it, chaining further downloads. doInBackground
 * takes a URL and a header mode and returns the response body, or "" on failure. onPostExecute
 * parses the body as JSON and, depending on its first handled key, starts another ConfigDownloader
 * with the same display options, or stores an Invites config and hands it to
 * SurveyManager.instance. Each chained task repeats this until a response leads to no further
 * download.
 */
package app.syvebex;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.EnumSet;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigDownloader extends AsyncTask<String, Void, String>
{
    public final EnumSet<app.syvebex.SurveyManager.DisplayOption> options;

    public ConfigDownloader(EnumSet<app.syvebex.SurveyManager.DisplayOption> opts) {
        super();
        // A null set falls back to just DisplayOption.DEFAULT, so every task in the chain has
        // non-null options.
        options = (EnumSet)(opts == null ? EnumSet.of(app.syvebex.SurveyManager.DisplayOption.DEFAULT) : opts);
    }

    @Override
    public final String doInBackground(String[] args) {
        String dataurl;
        URL url = null;

        // Exactly two arguments are expected, the URL and the header mode; any other count returns
        // "" without a request.
        if (args.length == 2)
        {
            HttpURLConnection con = null;
            InputStream in;
            InputStreamReader isr;
            char[] buf = new char[1024];

            int readLen;
            StringBuilder sb;
            try
            {
                // A protocol-relative URL such as "//host/path" gets an https scheme before
                // parsing.
                if (args[0].startsWith("//"))
                {
                    args[0] = "https:" + args[0];
                }

                try
                {
                    url = new URL(args[0]);
                } catch (MalformedURLException e) {
                    e.getMessage();
                    return "";
                }

                try
                {
                    con = (HttpURLConnection) url.openConnection();
                    con.setConnectTimeout(5000);

                    // Only the exact mode "withHeaders" adds the JSON accept and content-type
                    // headers, SurveyManager.instance.label as SecurityToken and a client version
                    // header; any other mode sends none.
                    if (args[1].equals("withHeaders"))
                    {
                        con.setRequestProperty("Accept", "application/json");
                        con.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                        con.setRequestProperty("SecurityToken", SurveyManager.instance.label);
                        con.setRequestProperty("Version", "InApp-Android-SDK-2.4.7");
                    }

                    in = new BufferedInputStream(con.getInputStream());

                    isr = new InputStreamReader(in, "UTF-8");
                    sb = new StringBuilder();

                    do
                    {
                        // Reads in 1024-char chunks until read returns -1 at end of stream,
                        // appending only the characters actually read.
                        readLen = isr.read(buf, 0, 1024);
                        if (readLen > 0)
                        {
                            sb.append(buf, 0, readLen);
                        }
                    } while (readLen > 0);

                    dataurl = sb.toString();

                    isr.close();
                    in.close();
                } catch (IOException e2) {
                    e2.getMessage();
                    return "";
                }
            } finally {
                // Runs on every path once a connection was opened, including the early return on
                // an IOException.
                if (con != null)
                {
                    con.disconnect();
                }
            }
        }
        else
        {
            dataurl = "";
        }

        return dataurl;
    }

    @Override
    public final void onProgressUpdate(Void[] values) {
        super.onProgressUpdate(new Void[0]);
    }

    @Override
    public final void onPostExecute(String result) {
        // A null or "" result, from a failure or a wrong argument count, does nothing.
        if (result != null && !result.isEmpty())
        {
            if (result.contains("ipDef")) {
                // "var ipDef = " is 12 characters, so substring(start + 12) keeps only the text
                // after the assignment; without that marker the whole text stays.
                int start = result.indexOf("var ipDef = ");
                if (start >= 0)
                {
                    result = result.substring(start + 12);
                }
                // Each lazy match stops at the nearest following key, so only the Value of
                // operation-12 conditions and the two script values are replaced with null.
                result = result.replaceAll("(?s)\"ConditionOperationId\":12,\"Value\":(\\s|\\S)*?,\"Order\":", "\"ConditionOperationId\":12,\"Value\":null,\"Order\":");
                result = result.replaceAll("(?s)\"CustomInviteScript\":(\\s|\\S)*?,\"IntegrationScript\":(\\s|\\S)*?,\"Invites\"", "\"CustomInviteScript\":null,\"IntegrationScript\":null,\"Invites\"");
            }
            JSONObject jsonObj;

            try {
                jsonObj = new JSONObject(result);

                // Only the first present key in this order is handled: a body with
                // IsCollectionEvoLive false that also has Invites starts nothing and stores
                // nothing.
                if (jsonObj.has("IsCollectionEvoLive"))
                {
                    if (jsonObj.getBoolean("IsCollectionEvoLive"))
                    {
                        new ConfigDownloader(this.options).execute(new String[] { "https://api.syvebex.com/InviteTriggers", "withHeaders"});
                    }
                }
                else if (jsonObj.has("DataUrl"))
                {
                    String dataUrl = jsonObj.getString("DataUrl");
                    if (dataUrl.startsWith("http"))
                    {
                        // The empty second argument sends the chained request without the extra
                        // headers.
                        new ConfigDownloader(this.options).execute(new String[]{dataUrl, ""});
                    }
                }
                else if (jsonObj.has("Invites"))
                {
                    // The Invites config is kept both in memory and in preferences under
                    // syveBex_JsonTriggers, and it is committed before processing.
                    SurveyManager.instance.token = jsonObj.toString();
                    SyveBexStorage store = SurveyManager.instance.store;
                    String triggers = jsonObj.toString();
                    SharedPreferences.Editor edit = store.context.getSharedPreferences("syveBex", 0).edit();
                    edit.putString("syveBex_JsonTriggers", triggers);
                    edit.commit();
                    SurveyManager.instance.processInvites(jsonObj, this.options);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

    }

}
