package deliveryserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the delivery server (the app's .../index.php/Api/ address): a local HTTP server
 * answering the app's form posts from an in-memory store of accounts, orders with their goods and
 * the latest version, loaded from a JSON data file (orders.json beside this file is the sample).
 * Requests are answered one at a time, on the server's own thread. Every answer is the envelope
 * {"code":1,"message":"…","data":…}; code 0 is a refusal.
 */
public class DeliveryServer {
    private static final int PAGE_SIZE = 10;

    private final JSONObject mStore;
    private final HttpServer mServer;
    /** One line for each request answered: path and fields. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public DeliveryServer(String data) throws IOException {
        mStore = JSON.parseObject(data);
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public static String sampleData() throws IOException {
        try (InputStream in = DeliveryServer.class.getResourceAsStream("orders.json")) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> fields = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        String line = path + " " + fields;
        System.out.println("[server] " + line);
        requests.add(line);
        byte[] answer = answer(path, fields).toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private JSONObject answer(String path, Map<String, String> fields) {
        JSONObject order = findOrder(fields.get("order_id"));
        switch (path) {
            case "DOrder/grabOrderList":
                return ok("", page(ordersWhere("delivery_status", "0"), fields.get("p")));
            case "DOrder/orderList":
                if (fields.get("delivery_id") == null) {
                    return fail("请先登录");
                }
                return ok("", page(ordersWhere("delivery_id", fields.get("delivery_id")), fields.get("p")));
            case "DOrder/orderInfo":
                return order == null ? fail("订单不存在") : ok("", order);
            case "DOrder/gradOrder":
                if (order == null) {
                    return fail("订单不存在");
                }
                if (fields.get("delivery_id") == null) {
                    return fail("请先登录");
                }
                if (!"0".equals(order.getString("delivery_status"))) {
                    return fail("该订单已被抢");
                }
                order.put("delivery_status", "1");
                order.put("delivery_id", fields.get("delivery_id"));
                return ok("抢单成功", null);
            case "DOrder/deliveryOrder":
                if (order == null || !"1".equals(order.getString("delivery_status"))) {
                    return fail("该订单不能取货");
                }
                order.put("delivery_status", "2");
                return ok("取货成功", null);
            case "Delivery/deliveryLogin":
                for (Object o : mStore.getJSONArray("accounts")) {
                    JSONObject account = (JSONObject) o;
                    if (account.getString("account").equals(fields.get("account"))
                            && account.getString("password").equals(fields.get("password"))) {
                        JSONObject userInfo = (JSONObject) account.clone();
                        userInfo.remove("password");
                        return ok("登录成功", userInfo);
                    }
                }
                return fail("账号或密码错误");
            case "Upgrade/upgrade":
                JSONObject version = new JSONObject();
                version.put("version", mStore.getString("version"));
                return ok("", version);
            default:
                return fail("接口不存在");
        }
    }

    private JSONObject findOrder(String orderId) {
        List<JSONObject> orders = ordersWhere("order_id", orderId);
        return orders.isEmpty() ? null : orders.get(0);
    }

    private List<JSONObject> ordersWhere(String key, String value) {
        List<JSONObject> orders = new ArrayList<>();
        for (Object o : mStore.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            if (value != null && value.equals(order.getString(key))) {
                orders.add(order);
            }
        }
        return orders;
    }

    private static JSONArray page(List<JSONObject> orders, String p) {
        int from = (Integer.parseInt(p) - 1) * PAGE_SIZE;
        JSONArray page = new JSONArray();
        if (from >= 0 && from < orders.size()) {
            page.addAll(orders.subList(from, Math.min(from + PAGE_SIZE, orders.size())));
        }
        return page;
    }

    private static JSONObject ok(String message, Object data) {
        JSONObject envelope = new JSONObject(true);
        envelope.put("code", 1);
        envelope.put("message", message);
        envelope.put("data", data);
        return envelope;
    }

    private static JSONObject fail(String message) {
        JSONObject envelope = ok(message, null);
        envelope.put("code", 0);
        return envelope;
    }

    private static Map<String, String> parseForm(String body) throws UnsupportedEncodingException {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
