/*
 * A Closeable that wraps one of two resources, chosen by the constructor. It either holds an
 * HttpURLConnection, which close disconnects, or claims a ThreadGuard for the calling thread,
 * which close gives up and releases. readErrorMessage casts target to a connection, so it can only
 * be used on a connection-mode instance.
 */
package lottie.network;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import app.threading.ThreadGuard;

import logging.Logger;

public final class HttpFetcher implements Closeable {
    public final int kind;
    public final Object target;

    public HttpFetcher(HttpURLConnection connection) {
        this.kind = 0;
        this.target = connection;
    }

    public HttpFetcher(ThreadGuard guard) {
        this.kind = 1;
        this.target = guard;
        // Only one thread may hold the guard at a time
        if (guard.ownerThread.getAndSet(Thread.currentThread()) != null) {
            throw new IllegalStateException();
        }
    }

    @Override
    public void close() {
        switch (kind) {
            case 0:
                ((HttpURLConnection) target).disconnect();
                return;
            default:
                ThreadGuard guard = (ThreadGuard) target;
                // The owner is cleared before release so that the next constructor call can claim
                // the guard without throwing.
                guard.ownerThread.set(null);
                guard.release();
                return;
        }
    }

    public final String readErrorMessage() {
        HttpURLConnection connection = (HttpURLConnection) target;
        boolean isSuccess = false;
        try {
            // Integer division keeps the hundreds digit: 204 / 100 = 2 counts as success, while
            // 404 / 100 = 4 does not.
            if (connection.getResponseCode() / 100 == 2) {
                isSuccess = true;
            }
        } catch (IOException e) {
            // assume fail
        }

        // An IOException from the status check also lands here and is treated as a failure.
        if (!isSuccess) {
            try {
                StringBuilder error = new StringBuilder();
                // getResponseCode is called again here; if it throws, the outer catch returns that
                // exception's message instead.
                error.append("Unable to fetch ").append(connection.getURL()).append(". Failed with ").append(connection.getResponseCode()).append("\n");
                BufferedReader errorStream = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
                StringBuilder result = new StringBuilder();
                String line;
                try {
                    while ((line = errorStream.readLine()) != null) {
                        result.append(line).append('\n');
                    }
                    // The error body is appended line by line, each line ending in '\n', after the
                    // URL and status header.
                    return error.append(result.toString()).toString();
                } finally {
                    try {
                        errorStream.close();
                    } catch (Exception ignored) {
                    }
                }
            } catch (IOException e) {
                Logger.warning("get error failed ", e);
                return e.getMessage();
            }
        }
        // Null means the response was 2xx and there is no error to report.
        return null;
    }
}
