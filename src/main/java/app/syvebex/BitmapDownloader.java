/*
 * Downloads an image in the background: doInBackground fetches the URL in params[0] over
 * HttpURLConnection, decodes the body with BitmapFactory and returns the Bitmap. Any IOException,
 * including the one raised for a non-200 status, ends in a null result; onPostExecute only passes
 * the result to AsyncTask's default.
 */
package app.syvebex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class BitmapDownloader extends AsyncTask<String, Void, Bitmap>{

    @Override
    public final Bitmap doInBackground(String[] params) {
        String url = params[0];
        try {
            // forming a GET request
            final HttpURLConnection response = (HttpURLConnection) new URL(url).openConnection();

            // check 200 OK for success

            if (response.getResponseCode() != 200) {
                // The status message becomes the exception's message, and the connection is closed
                // before throwing because the outer catch does not disconnect.
                String reason = response.getResponseMessage();
                response.disconnect();

                throw new IOException(reason);

            }

            // getting contents from the response entity
            InputStream inputStream = null;
            try {
                inputStream = new BufferedInputStream(response.getInputStream());
            } catch (IOException e) {
                e.printStackTrace();
                inputStream = null;
            }

            // BitmapFactory.decodeStream returns null for data it cannot decode, so a 200 response
            // with a non-image body also yields null.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            response.disconnect();
                return bitmap;


        } catch (IOException e) {
            // the request failed, no bitmap
        }
        return null;
    }

    @Override
    public final void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
    }
}
