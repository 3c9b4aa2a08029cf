package app.syvebex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Downloads and decodes one image from params[0]. It returns null on a non-200 status or a failed
 * request.
 */
public final class BitmapDownloader extends AsyncTask<String, Void, Bitmap>{

    @Override
    public final Bitmap doInBackground(String[] params) {
        // initialize the default HTTP client object
        String url = params[0];
        final HttpClient client = new DefaultHttpClient();

        // forming a HttpGet request
        final HttpGet getRequest = new HttpGet(url);
        try {

            HttpResponse response = client.execute(getRequest);

            // check 200 OK for success
            final StatusLine statusLine = response.getStatusLine();

            // Any status other than 200 closes the body so the connection is released. The thrown
            // IOException is caught below, and the result becomes null.
            if (statusLine.getStatusCode() != 200) {
                response.getEntity().getContent().close();

                throw new IOException(statusLine.getReasonPhrase());

            }

            // getting contents from the response entity
            BufferedHttpEntity bufferedHttpEntity = null;
            try {
                // Buffering reads the whole body into memory before it is decoded.
                bufferedHttpEntity = new BufferedHttpEntity(response.getEntity());
            } catch (IOException e) {
                e.printStackTrace();
                bufferedHttpEntity = null;
            }
            InputStream inputStream = null;
            try {
                inputStream = bufferedHttpEntity.getContent();
            } catch (IOException e) {
                e.printStackTrace();
                inputStream = null;
            }

            // decodeStream returns null when the data is not a decodable image.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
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
