/*
 * Sends one blocking request per call on HttpURLConnection. Query parameters are appended to the
 * URL and stored cookies are attached, POST and PUT also write form-encoded body parameters, and
 * the status and UTF-8 body come back as a Response. Cookies from replies go into one static
 * CookieManager shared by all calls, until refresh replaces it. Error statuses are returned, not
 * thrown, leaving callers such as BaseDao.readResponse to judge them.
 */
package ue.core.common.util;

import android.content.Context;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpException;
import org.apache.http.NameValuePair;

/**
 * 同步HTTP请求：GET带查询串，POST带表单正文，Accept为各接口的版本化媒体类型。
 */
public final class HttpUtils {

    /**
     * These are milliseconds: 10 s to connect and 30 s between reads.
     */
    private static final int CONNECT_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 30000;

    /**
     * 会话Cookie，登录后的请求都带上。
     */
    private static CookieManager cookieManager = new CookieManager();

    private HttpUtils() {
    }

    /**
     * 同意隐私政策后重新初始化客户端，丢弃之前的会话。
     */
    public static void refresh(Context context) {
        cookieManager = new CookieManager();
    }

    public static Response sendSyncReturnMessage(Context context, HttpRequest.HttpMethod method, String url,
                                                 String mediaType, RequestParams params) throws HttpException {
        HttpURLConnection connection = null;
        try {
            String query = encode(params.getQueryStringParams());
            // For ".../orders" with startDate and endDate this gives
            // ".../orders?startDate=…&endDate=…"; a URL already holding "?" gets "&", and an empty
            // query leaves the URL unchanged.
            URL target = new URL(query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query);
            connection = (HttpURLConnection) target.openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setRequestMethod(method.name());
            connection.setRequestProperty("Accept", mediaType);
            URI uri = target.toURI();
            // CookieManager.get maps header names, such as "Cookie", to value lists; the values
            // are joined with "; " and empty lists are skipped.
            for (Map.Entry<String, List<String>> cookie : cookieManager.get(uri, connection.getRequestProperties()).entrySet()) {
                if (!cookie.getValue().isEmpty()) {
                    connection.setRequestProperty(cookie.getKey(), String.join("; ", cookie.getValue()));
                }
            }
            // Other methods, such as GET, send no body, so their body parameters are ignored.
            if (method == HttpRequest.HttpMethod.POST || method == HttpRequest.HttpMethod.PUT) {
                byte[] body = encode(params.getBodyParams()).getBytes("UTF-8");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            // getResponseCode sends the request and waits for the reply; cookies are stored only
            // after it, so Set-Cookie from this reply affects later calls.
            int status = connection.getResponseCode();
            cookieManager.put(uri, connection.getHeaderFields());
            // The error stream can be null, in which case read returns an empty body.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return new Response(status, read(in));
        } catch (IOException | java.net.URISyntaxException e) {
            throw new HttpException("Request failed: " + url, e);
        } finally {
            // Runs on success and on failure, releasing the connection after the body has been
            // read.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String encode(List<NameValuePair> pairs) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (NameValuePair pair : pairs) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=');
            // A null value yields "name=" with nothing after the equals sign.
            if (pair.getValue() != null) {
                sb.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
            }
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decodes as UTF-8 whatever charset the server declares.
            return out.toString("UTF-8");
        }
    }

    /**
     * 服务器应答：HTTP状态及正文。
     */
    public static final class Response {
        private final int statusCode;
        private final String body;

        public Response(int statusCode, String body) {
            this.statusCode = statusCode;
            this.body = body;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public String getBody() {
            return body;
        }
    }

    /**
     * 服务器以错误状态应答。
     */
    public static final class HttpStatusException extends HttpException {
        private final int statusCode;

        /**
         * The message carries both the status and the body, e.g. "HTTP 404: " followed by the
         * body.
         */
        public HttpStatusException(int statusCode, String body) {
            super("HTTP " + statusCode + ": " + body);
            this.statusCode = statusCode;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }
}
