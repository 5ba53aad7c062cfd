/*
 * Sends form-encoded POST requests on the shared thread pool and hands the outcome back through a
 * single post to the main thread. On HTTP 200 the response body goes to onResult. Any other status
 * or an I/O failure goes to onError with the network-error code, and an exception from onResult
 * goes to onError with the data-exception code. One instance serves the whole SDK.
 */
package sdk.common.base.internal.http;

import android.os.Handler;
import android.os.Looper;

import com.m3839.sdk.common.Constant;
import com.m3839.sdk.common.http.IHttpManager;
import com.m3839.sdk.common.http.listener.SimpleHttpRequestListener;
import com.m3839.sdk.common.util.ThreadPoolUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * HttpURLConnection 实现的网络请求：在线程池中请求，在主线程回调
 */
public class HttpManagerImpl implements IHttpManager {

    /**
     * Sole instance; the private constructor keeps other instances from being made.
     */
    public static final HttpManagerImpl instance = new HttpManagerImpl();

    private HttpManagerImpl() {

    }

    @Override
    public void requestPost(final String url, final Map<String, Object> params, final Map<String, String> headers,
                            final SimpleHttpRequestListener listener) {
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Stays null if URL parsing or opening fails, so finally disconnects only a
                // connection that exists.
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    // A timeout surfaces as an IOException and so reaches onError as a network
                    // error. Both the connect and the read limit are 15 seconds.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    connection.setDoOutput(true);
                    // Set before the caller's headers, so a caller-supplied Content-Type replaces
                    // it.
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                    // The body must be written before getResponseCode, which sends the request and
                    // waits for the reply.
                    OutputStream output = connection.getOutputStream();
                    output.write(formEncode(params).getBytes(StandardCharsets.UTF_8));
                    output.close();
                    int status = connection.getResponseCode();
                    // Any non-200 status, even another 2xx, is reported as an error with text like
                    // HTTP 404, and its body is not read.
                    if (status != HttpURLConnection.HTTP_OK) {
                        deliver(listener, null, "HTTP " + status);
                        return;
                    }
                    deliver(listener, readAll(connection.getInputStream()), null);
                } catch (IOException e) {
                    deliver(listener, null, e.toString());
                } finally {
                    // Runs on every exit path, including the early return for a bad status.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    /**
     * 在主线程回调：有响应内容时交给 onResult，其抛出的异常按数据异常回调；否则按网络错误回调
     */
    private static void deliver(final SimpleHttpRequestListener listener, final String body, final String error) {
        // A new Handler on the main looper is made for each call. Under Robolectric the posted
        // task runs only when the main looper is idled.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A null body marks an error. A 200 with an empty body arrives as the empty string
                // and still goes to onResult.
                if (body == null) {
                    listener.onError(Constant.HYKB_CODE_NETWORK_ERROR, error);
                    return;
                }
                try {
                    listener.onResult(body);
                } catch (Exception e) {
                    // Catching Exception covers runtime failures thrown by onResult as well as
                    // JSONException.
                    listener.onError(Constant.HYKB_CODE_DATA_EXCEPTION, e.toString());
                }
            }
        });
    }

    private static String formEncode(Map<String, Object> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // The ampersand goes only between pairs, so an empty map produces an empty body.
            if (form.length() > 0) {
                form.append('&');
            }
            // Pair order follows the map's iteration order. Values go through String.valueOf, so
            // null becomes the text null, and URLEncoder turns spaces into plus signs: {a=x y,
            // n=3} gives a=x+y&n=3.
            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
        }
        return form.toString();
    }

    private static String readAll(InputStream input) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int read;
        while ((read = input.read(chunk)) != -1) {
            buffer.write(chunk, 0, read);
        }
        input.close();
        // Bytes are gathered first and decoded once, so a UTF-8 character split across two
        // 4096-byte reads is not broken.
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }
}
