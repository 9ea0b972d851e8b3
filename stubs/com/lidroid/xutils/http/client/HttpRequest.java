// Stand-in for the xUtils HTTP library (not served by any registry): only the request method names.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        GET, POST, PUT
    }
}
