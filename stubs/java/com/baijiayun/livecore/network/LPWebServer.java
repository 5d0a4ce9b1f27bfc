// Stand-in for the maker's live SDK class com.baijiayun.livecore.network.LPWebServer, which can't be had.
// Only what DeviceTestingViewModel calls. The speed test sends real HTTP; the system property
// "bjy.speedtest.baseurl", when set, takes the place of the base address given to the constructor
// (runs and tests point it at a server on 127.0.0.1).
package com.baijiayun.livecore.network;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class LPWebServer {

    public static final String PROPERTY_BASE_URL = "bjy.speedtest.baseurl";
    static final String UPLOAD_PATH = "/appapi/detection/upload";

    private final String baseUrl;

    public LPWebServer(Context context, String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * POSTs the file to the upload address and emits the server's answer: the caller's address as
     * the server saw it.
     */
    public Observable<String> testUploadNetSpeed(File file) {
        return Observable.fromCallable(() -> {
            HttpURLConnection connection = open(baseUrl + UPLOAD_PATH);
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(file.length());
                connection.setRequestProperty("Content-Type", "application/octet-stream");
                try (InputStream in = new FileInputStream(file);
                     OutputStream out = connection.getOutputStream()) {
                    copy(in, out, null);
                }
                check(connection);
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    copy(in, body, null);
                }
                return new String(body.toByteArray(), StandardCharsets.UTF_8).trim();
            } finally {
                connection.disconnect();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * GETs the url into the file, emitting progress per 1 MB read and a last element with
     * isComplete set.
     */
    public Observable<DownloadProgress> downloadFile(String url, File file) {
        return Observable.<DownloadProgress>create(emitter -> {
            HttpURLConnection connection = open(url);
            try {
                check(connection);
                long total = connection.getContentLengthLong();
                long read;
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(file)) {
                    read = copy(in, out, n -> emitter.onNext(new DownloadProgress(n, total, false)));
                }
                emitter.onNext(new DownloadProgress(read, total, true));
                emitter.onComplete();
            } finally {
                connection.disconnect();
            }
        }).subscribeOn(Schedulers.io());
    }

    private HttpURLConnection open(String url) throws IOException {
        String override = System.getProperty(PROPERTY_BASE_URL);
        if (override != null && !override.isEmpty() && url.startsWith(baseUrl)) {
            url = override + url.substring(baseUrl.length());
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(30_000);
        return connection;
    }

    private static void check(HttpURLConnection connection) throws IOException {
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + code + " from " + connection.getURL());
        }
    }

    private interface OnMegabyte {
        void onRead(long bytes);
    }

    private static long copy(InputStream in, OutputStream out, OnMegabyte onMegabyte) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        long count = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            long before = count;
            count += n;
            if (onMegabyte != null && count >> 20 != before >> 20) {
                onMegabyte.onRead(count);
            }
        }
        return count;
    }

    /** One element of downloadFile: bytes read so far, the announced length (-1 if none). */
    public static class DownloadProgress {
        public final long bytesRead;
        public final long contentLength;
        public final boolean isComplete;

        public DownloadProgress(long bytesRead, long contentLength, boolean isComplete) {
            this.bytesRead = bytesRead;
            this.contentLength = contentLength;
            this.isComplete = isComplete;
        }
    }
}
