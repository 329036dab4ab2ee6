// Stand-in for the image pipeline's HTTP fetcher: opens a connection, following redirects.
package com.facebook.imagepipeline.producers;

import android.os.SystemClock;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Returns the connection on 2xx, follows a 3xx Location up to maxRedirects times, else throws
 * IOException.
 */
public class y_2 {
    public interface Clock {
        long now();
    }

    public Clock g = SystemClock::uptimeMillis;

    public HttpURLConnection y(String url, int maxRedirects) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        int code = connection.getResponseCode();
        if (code >= 200 && code < 300) {
            return connection;
        }
        String location = connection.getHeaderField("Location");
        connection.disconnect();
        if (code >= 300 && code < 400 && location != null) {
            if (maxRedirects > 0) {
                return y(new URL(new URL(url), location).toString(), maxRedirects - 1);
            }
            throw new IOException("Too many redirects for " + url);
        }
        throw new IOException("URL " + url + " returned HTTP code " + code);
    }
}
