// Stand-in for the company's server, which can't be had here: a small HTTP server on 127.0.0.1 that
// answers the app's paths from a JSON data file, with paging, filtering, sorting, ids in the path, the
// asked month and login against its users. It prints each request it answers.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Data file: {"users": [{"userName", "password", "accounts": [...]}], "routes": {"GET /path/{id}": route}}.
 * A route is {"status": 200, "body": json} or {"byId": {id: body}} for a path with {id}; "byMonth":
 * {"2026-12": body} answers by the year-month of the request's first ge fieldFilter value (a month not
 * listed answers "body", or an empty object or list); "list" names the key of the body's row list
 * ("" for a body that is the list itself), which is filtered by the request's eq/like fieldFilters
 * ("01%" matches the start, else contains) and by its other plain parameters as eq, sorted by its
 * fieldOrders or else by sort/order, and cut by page/rows; "fields" maps a
 * filter or order field to the row property that it reads, where the names differ; "scoped" lists
 * filter fields that pick one level of a tree: a row stays only if its property equals the request's
 * value for that field, a missing property or filter counting as "".
 * POST /login takes userName and password and answers the user's accounts, or 401.
 */
public class StandInServer {

    private static final List<String> NOT_FILTERS = Arrays.asList("fieldFilters", "fieldOrders", "page", "rows", "sort", "order");

    private final JSONObject data;
    private final HttpServer http;
    /**
     * CopyOnWriteArrayList because handle appends on the server's handler thread while another
     * thread may read getRequests, which returns this live list rather than a copy.
     */
    private final List<Request> requests = new CopyOnWriteArrayList<Request>();
    /**
     * Keyed by "METHOD /path": handle looks up the literal request path and answer looks up the
     * route pattern, so a key can be a concrete path or a pattern such as "GET /orders/{id}" that
     * fails every id.
     */
    private final Map<String, Integer> failures = new ConcurrentHashMap<String, Integer>();

    public StandInServer(String json, int port) throws IOException {
        data = JSON.parseObject(json);
        // Listens on loopback only; port 0 lets the system choose a free port, which getBaseUrl
        // then reads back from the bound address.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // One context for "/" sends every path to handle, which does all routing itself.
        http.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        // args[0] is the data file, read as UTF-8; the optional args[1] is the port, else 8080.
        String json = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8);
        StandInServer server = new StandInServer(json, args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        server.start();
        System.out.println("Stand-in server at " + server.getBaseUrl());
    }

    public void start() {
        http.start();
    }

    public void stop() {
        // A delay of 0 closes at once, without waiting for exchanges still running.
        http.stop(0);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Requests answered so far, oldest first. */
    public List<Request> getRequests() {
        return requests;
    }

    /** Makes the route ("GET /path/{id}") answer with this HTTP status until cleared. */
    public void fail(String route, int status) {
        failures.put(route, status);
    }

    public void clearFailures() {
        failures.clear();
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;

        Request(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = params;
        }

        public String param(String name) {
            return params.get(name);
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params;
        }
    }

    /**
     * Checks run in a fixed order: a failure set for the exact path, then POST /login, then the
     * route table; any RuntimeException on the way, such as bad JSON in fieldFilters or a
     * non-numeric page, becomes a 500 whose message is the exception text.
     */
    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<String, String>();
        // The raw query keeps its percent-encoding so parse can split on & and = before decoding;
        // a value holding an encoded & still stays whole.
        parse(exchange.getRequestURI().getRawQuery(), params);
        // The form body is parsed after the query, so a body parameter replaces a query parameter
        // of the same name.
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        Request request = new Request(method, path, params);
        // Recorded before answering, so failed, 401 and 404 requests also show up in getRequests.
        requests.add(request);
        System.out.println("stand-in: " + request);
        int status = 200;
        Object body;
        try {
            // Checked before login, so fail("POST /login", 503) overrides the login check as well.
            if (failures.containsKey(method + " " + path)) {
                status = failures.get(method + " " + path);
                body = message("stand-in failure " + status);
            } else if ("POST".equals(method) && "/login".equals(path)) {
                body = login(params);
                if (body == null) {
                    status = 401;
                    body = message("用户名或密码错误");
                }
            } else {
                Object[] answer = answer(method, path, params);
                status = (Integer) answer[0];
                body = answer[1];
            }
        } catch (RuntimeException e) {
            status = 500;
            body = message(String.valueOf(e));
        }
        // Only a string starting with "<" goes out as raw HTML; any other body, including other
        // strings, is serialized as JSON, so a plain string arrives quoted.
        boolean page = body instanceof String && ((String) body).startsWith("<");
        byte[] bytes = (page ? (String) body : JSON.toJSONString(body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (page ? "text/html" : "application/json") + "; charset=UTF-8");
        // HttpServer takes -1 as "no response body"; any other value is a fixed Content-Length.
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject message(String text) {
        JSONObject object = new JSONObject();
        object.put("message", text);
        return object;
    }

    /**
     * Users are tried in list order and the first exact match of both userName and password wins;
     * a missing parameter never equals a stored string, so it ends in null and handle answers 401,
     * as it also does for a matching user without "accounts".
     */
    private Object login(Map<String, String> params) {
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; users != null && i < users.size(); i++) {
            JSONObject user = users.getJSONObject(i);
            if (user.getString("userName").equals(params.get("userName"))
                    && user.getString("password").equals(params.get("password"))) {
                return user.getJSONArray("accounts");
            }
        }
        return null;
    }

    /**
     * Routes are tried in keySet order and the first whose method and path pattern both match
     * answers the request; body selection goes byMonth, then byId (which replaces any earlier
     * choice), then the list treatment.
     */
    private Object[] answer(String method, String path, Map<String, String> params) {
        JSONObject routes = data.getJSONObject("routes");
        for (String key : routes.keySet()) {
            // A key must be "METHOD /path"; a key without a space makes parts[1] throw, which
            // handle turns into a 500.
            String[] parts = key.split(" ", 2);
            String id = match(parts[1], path);
            if (!parts[0].equals(method) || id == null) {
                continue;
            }
            Integer failure = failures.get(key);
            if (failure != null) {
                return new Object[]{failure, message("stand-in failure " + failure)};
            }
            JSONObject route = routes.getJSONObject(key);
            Object body = route.get("body");
            if (route.containsKey("byMonth")) {
                String month = month(params);
                // For example a ge value in December 2026 picks byMonth "2026-12"; an unlisted
                // month falls back to "body", and with no body to [] when list is "" (the body is
                // the list) or {} otherwise.
                body = route.getJSONObject("byMonth").containsKey(month) ? route.getJSONObject("byMonth").get(month)
                        : body != null ? body : "".equals(route.getString("list")) ? new JSONArray() : new JSONObject();
            }
            if (route.containsKey("byId")) {
                // byId keys are the raw path segment as a string, so "/orders/42" looks up "42";
                // an unknown id gives 404.
                body = route.getJSONObject("byId").get(id);
                if (body == null) {
                    return new Object[]{404, message("no " + id)};
                }
            }
            // Deep copy by serializing and reparsing, because applyList writes the filtered list
            // back into the body; without it one request's paging would shrink the data every
            // later request sees.
            body = JSON.parse(JSON.toJSONString(body));
            if (route.containsKey("list")) {
                body = applyList(body, route.getString("list"), route.getJSONObject("fields"),
                        route.getJSONArray("scoped"), params);
            }
            // A route without "status" reads as 0 and answers 200.
            return new Object[]{route.getIntValue("status") == 0 ? 200 : route.getIntValue("status"), body};
        }
        return new Object[]{404, message("no route " + method + " " + path)};
    }

    /** The year-month of the first ge fieldFilter value, or null. */
    private static String month(Map<String, String> params) {
        // Only the first ge filter with a non-null value counts; its value goes through fastjson's
        // date conversion and is formatted in the default time zone.
        JSONArray filters = array(params, "fieldFilters");
        for (int i = 0; i < filters.size(); i++) {
            JSONObject filter = filters.getJSONObject(i);
            if ("ge".equals(filter.getString("operator")) && filter.get("value") != null) {
                return new SimpleDateFormat("yyyy-MM").format(filter.getDate("value"));
            }
        }
        return null;
    }

    /** The {id} segment of the path when it matches the pattern ("" when the pattern has none), else null. */
    private static String match(String pattern, String path) {
        // For example "/orders/{id}" against "/orders/42" gives "42", and "/login" against
        // "/login" gives ""; segment counts must be equal, and since split drops trailing empty
        // strings "/orders/" counts the same as "/orders".
        String[] patternParts = pattern.split("/");
        String[] pathParts = path.split("/");
        if (patternParts.length != pathParts.length) {
            return null;
        }
        String id = "";
        for (int i = 0; i < patternParts.length; i++) {
            if ("{id}".equals(patternParts[i])) {
                id = pathParts[i];
            } else if (!patternParts[i].equals(pathParts[i])) {
                return null;
            }
        }
        return id;
    }

    private static Object applyList(Object body, String listKey, JSONObject fields, JSONArray scoped,
                                    Map<String, String> params) {
        // With listKey "" the body itself is the row array; a body without an array under listKey
        // is returned unchanged.
        JSONArray rows = listKey.isEmpty() ? (JSONArray) body : ((JSONObject) body).getJSONArray(listKey);
        if (rows == null) {
            return body;
        }
        List<Object> result = new ArrayList<Object>(rows);
        JSONArray filters = array(params, "fieldFilters");
        // Every parameter outside NOT_FILTERS, such as a login token, becomes an eq filter; this
        // is harmless for rows without that property, since those are kept below.
        for (String name : params.keySet()) {
            if (!NOT_FILTERS.contains(name)) {
                filters.add(new JSONObject().fluentPut("field", name).fluentPut("operator", "eq").fluentPut("value", params.get(name)));
            }
        }
        for (int i = 0; i < filters.size(); i++) {
            JSONObject filter = filters.getJSONObject(i);
            String value = filter.getString("value");
            String operator = filter.getString("operator");
            // Empty values and operators other than eq and like (ge, le and so on) are skipped, so
            // date ranges never filter rows here.
            if (value == null || value.isEmpty() || !("eq".equals(operator) || "like".equals(operator))) {
                continue;
            }
            String property = property(fields, filter.getString("field"));
            String needle = value.replace("%", "");
            // "01%" is a prefix match on "01"; "%01%", "%01" and "01" under like all become
            // contains "01", because every % is removed from the needle.
            boolean prefix = "like".equals(operator) && value.endsWith("%") && !value.startsWith("%");
            List<Object> kept = new ArrayList<Object>();
            for (Object row : result) {
                Object actual = ((JSONObject) row).get(property);
                // eq compares the text form, so a numeric 1 matches "1"; a row lacking the
                // property passes any filter.
                if (!((JSONObject) row).containsKey(property)
                        || ("eq".equals(operator) ? needle.equals(String.valueOf(actual))
                        : prefix ? String.valueOf(actual).startsWith(needle) : String.valueOf(actual).contains(needle))) {
                    kept.add(row);
                }
            }
            result = kept;
        }
        // Each scoped field takes the value of the last filter naming it, extra parameters
        // included; with none, wanted stays "" and only rows whose property is missing or null
        // survive, which keeps the top level of the tree.
        for (int i = 0; scoped != null && i < scoped.size(); i++) {
            String wanted = "";
            for (int j = 0; j < filters.size(); j++) {
                if (scoped.getString(i).equals(filters.getJSONObject(j).getString("field"))
                        && filters.getJSONObject(j).getString("value") != null) {
                    wanted = filters.getJSONObject(j).getString("value");
                }
            }
            String property = property(fields, scoped.getString(i));
            List<Object> kept = new ArrayList<Object>();
            for (Object row : result) {
                Object actual = ((JSONObject) row).get(property);
                if (wanted.equals(actual == null ? "" : String.valueOf(actual))) {
                    kept.add(row);
                }
            }
            result = kept;
        }
        JSONArray orders = array(params, "fieldOrders");
        // sort and order count only when the request sends no fieldOrders.
        if (orders.isEmpty() && params.containsKey("sort")) {
            orders.add(new JSONObject().fluentPut("field", params.get("sort")).fluentPut("direction", params.get("order")));
        }
        // Collections.sort is stable, so sorting by the last order first makes the first
        // fieldOrder the main key: orders [a, b] sort by b, then by a, leaving b as the
        // tie-breaker.
        for (int i = orders.size() - 1; i >= 0; i--) {
            final String property = property(fields, orders.getJSONObject(i).getString("field"));
            Comparator<Object> comparator = new Comparator<Object>() {
                @Override
                public int compare(Object a, Object b) {
                    return compareValues(((JSONObject) a).get(property), ((JSONObject) b).get(property));
                }
            };
            // Only "desc" reverses; a missing or other direction sorts ascending, and reversing
            // also moves null values last.
            Collections.sort(result, "desc".equals(orders.getJSONObject(i).getString("direction")) ? comparator.reversed() : comparator);
        }
        if (params.containsKey("page") && params.containsKey("rows")) {
            int rowsPerPage = Integer.parseInt(params.get("rows"));
            // page counts from 0: page 2 with rows 10 gives rows 20 to 29, and a page past the end
            // gives an empty list.
            int from = Math.min(result.size(), Integer.parseInt(params.get("page")) * rowsPerPage);
            result = result.subList(from, Math.min(result.size(), from + rowsPerPage));
        }
        // The sub-list is copied so the result no longer depends on the list it was cut from.
        JSONArray list = new JSONArray(new ArrayList<Object>(result));
        if (listKey.isEmpty()) {
            return list;
        }
        ((JSONObject) body).put(listKey, list);
        return body;
    }

    /** The JSON array the request sends under this name, or an empty one. */
    private static JSONArray array(Map<String, String> params, String name) {
        // A present but malformed array throws, which the request answers as 500.
        return params.containsKey(name) ? JSON.parseArray(params.get(name)) : new JSONArray();
    }

    private static String property(JSONObject fields, String field) {
        // Field names absent from "fields", or a route with no "fields", read the row property of
        // the same name.
        return fields != null && fields.containsKey(field) ? fields.getString(field) : field;
    }

    /**
     * Null sorts before any value; when both parse as BigDecimal the comparison is numeric, so 9
     * comes before 10, and otherwise it is by string, so "9" comes after "10" only when one side
     * is not a number.
     */
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        try {
            return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString()));
        } catch (NumberFormatException e) {
            return a.toString().compareTo(b.toString());
        }
    }

    /**
     * Pairs split on & and =; a pair without = gets "", a repeated name keeps its last value, and
     * URLDecoder turns + into a space.
     */
    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
