// Stands in for the app's backend server (/xly/webcloud/...): a small in-memory HTTP server for tests and the start command.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;

public class BackendServer {

    private static final String PREFIX = "/xly/webcloud/";
    private static final File DIR = new File("stubs/server");
    private static final Set<String> USER_PATHS = new HashSet<>(Arrays.asList("user/user_features", "user/delete_user_by_self",
            "feedback/addfeedback", "order/confirm_order", "order/order_status"));
    private static BackendServer shared;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final PrivateKey privateKey;
    private final Map<String, String> configs = new LinkedHashMap<>();
    private final JsonArray products;

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> features = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Map<String, Object>> orders = new HashMap<>();
    private final List<String[]> feedbacks = new ArrayList<>();
    private final HttpServer server;
    private int orderCount;

    public static synchronized BackendServer startShared() {
        if (shared == null) {
            try {
                shared = new BackendServer();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("BASE_URL", shared.baseUrl());
        return shared;
    }

    private BackendServer() throws Exception {
        String key = new String(Files.readAllBytes(new File(DIR, "rsa_private_key.txt").toPath()), StandardCharsets.UTF_8).trim();
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(key)));
        Properties properties = new Properties();
        try (InputStreamReader reader = new InputStreamReader(Files.newInputStream(new File(DIR, "configs.properties").toPath()), StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        for (String name : properties.stringPropertyNames()) {
            configs.put(name, properties.getProperty(name));
        }
        products = JsonParser.parseString(new String(Files.readAllBytes(new File(DIR, "products.json").toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void markOrderClosed(String orderNo) {
        orders.get(orderNo).put("payStatus", "CLOSED");
    }

    public synchronized void markOrderPaid(String orderNo) {
        Map<String, Object> order = orders.get(orderNo);
        order.put("payStatus", "PAID");
        List<Map<String, Object>> list = features.get((String) order.get("userName"));
        for (JsonElement element : ((JsonObject) order.get("product")).getAsJsonArray("productFeatures")) {
            JsonObject f = element.getAsJsonObject();
            String name = f.get("feature").getAsString();
            Long expireTime = null;
            if (f.get("limitExpireTime").getAsBoolean()) {
                Calendar calendar = Calendar.getInstance();
                String unit = f.get("expireUnit").getAsString();
                calendar.add("YEAR".equals(unit) ? Calendar.YEAR : "MONTH".equals(unit) ? Calendar.MONTH : Calendar.DATE, f.get("expireLength").getAsInt());
                expireTime = calendar.getTimeInMillis();
            }
            list.removeIf(m -> name.equals(m.get("feature")));
            Map<String, Object> feature = new LinkedHashMap<>();
            feature.put("feature", name);
            feature.put("expireTime", expireTime);
            list.add(feature);
        }
    }

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized List<String[]> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Object answer;
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = JsonParser.parseReader(reader);
            JsonObject dto = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            synchronized (this) {
                answer = path.startsWith(PREFIX) ? answer(path.substring(PREFIX.length()), dto, exchange.getRequestHeaders().getFirst("token")) : null;
            }
        } catch (Exception e) {
            answer = fail(500, "服务器内部错误");
        }
        int status = answer == null ? 404 : 200;
        byte[] bytes = gson.toJson(answer == null ? fail(404, "接口不存在") : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object answer(String path, JsonObject dto, String token) throws Exception {
        String user = token == null ? null : tokens.get(token);
        if (USER_PATHS.contains(path) && user == null) {
            return fail(900, token == null ? "请先登录" : "登录已过期，请重新登录");
        }
        switch (path) {
            case "config/configs":
                return ok(configs);
            case "product/list":
                return ok(products(text(dto, "feature")));
            case "user/register_secure":
                return register(decrypt(dto, "userName"), decrypt(dto, "password"));
            case "user/register_login_secure": {
                String userName = decrypt(dto, "userName");
                if (!passwords.containsKey(userName)) {
                    register(userName, decrypt(dto, "password"));
                }
                return login(userName, decrypt(dto, "password"));
            }
            case "user/login_secure":
                return login(decrypt(dto, "userName"), decrypt(dto, "password"));
            case "user/send_register_sms_code": {
                String phone = text(dto, "phoneNumber");
                if (phone.length() != 11) {
                    return fail(400, "手机号格式不正确");
                }
                smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
                return ok(null);
            }
            case "user/register_by_sms_code_secure": {
                String phone = decrypt(dto, "phoneNumber");
                String code = smsCodes.get(phone);
                if (code == null || !code.equals(text(dto, "verificationCode"))) {
                    return fail(400, "验证码错误");
                }
                Map<String, Object> result = register(decrypt(dto, "userName"), decrypt(dto, "password"));
                if ((int) result.get("code") == 200) {
                    smsCodes.remove(phone);
                }
                return result;
            }
            case "user/find_user_password_by_order": {
                Map<String, Object> order = orders.get(text(dto, "orderNumber"));
                if (order == null) {
                    return fail(400, "订单不存在");
                }
                String password = text(dto, "password");
                passwords.put((String) order.get("userName"), password);
                Map<String, Object> vo = new LinkedHashMap<>();
                vo.put("userName", order.get("userName"));
                vo.put("password", password);
                return ok(vo);
            }
            case "user/user_features":
                return ok(features.get(user));
            case "user/delete_user_by_self":
                if (!passwords.get(user).equals(text(dto, "password"))) {
                    return fail(400, "密码错误");
                }
                passwords.remove(user);
                features.remove(user);
                tokens.values().removeIf(user::equals);
                return ok(null);
            case "feedback/addfeedback":
                feedbacks.add(new String[]{text(dto, "information"), text(dto, "content")});
                return ok(null);
            case "order/confirm_order":
                return confirmOrder(user, text(dto, "productSku"), text(dto, "payType"));
            case "order/order_status": {
                Map<String, Object> order = orders.get(text(dto, "orderNo"));
                if (order == null || !user.equals(order.get("userName"))) {
                    return fail(400, "订单不存在");
                }
                Map<String, Object> vo = new LinkedHashMap<>();
                vo.put("orderNo", order.get("orderNo"));
                vo.put("payStatus", order.get("payStatus"));
                return ok(vo);
            }
            default:
                return null;
        }
    }

    private Map<String, Object> register(String userName, String password) {
        if (passwords.containsKey(userName)) {
            return fail(400, "用户名已存在");
        }
        passwords.put(userName, password);
        features.put(userName, new ArrayList<>());
        return ok(null);
    }

    private Map<String, Object> login(String userName, String password) {
        if (!password.equals(passwords.get(userName))) {
            return fail(400, "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userName);
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("token", token);
        vo.put("userName", userName);
        vo.put("userFeatures", features.get(userName));
        vo.put("configs", configs);
        return ok(vo);
    }

    private JsonArray products(String feature) {
        JsonArray list = new JsonArray();
        for (JsonElement product : products) {
            for (JsonElement f : product.getAsJsonObject().getAsJsonArray("productFeatures")) {
                if (feature.isEmpty() || feature.equals(f.getAsJsonObject().get("feature").getAsString())) {
                    list.add(product);
                    break;
                }
            }
        }
        return list;
    }

    private Map<String, Object> confirmOrder(String userName, String sku, String payType) throws Exception {
        JsonObject product = null;
        for (JsonElement element : products) {
            if (sku.equals(element.getAsJsonObject().get("sku").getAsString())) {
                product = element.getAsJsonObject();
            }
        }
        if (product == null) {
            return fail(400, "商品不存在");
        }
        String orderNo = "XL" + System.currentTimeMillis() + (++orderCount);
        String paymentData;
        if ("WXPAY_APP".equals(payType)) {
            Map<String, Object> wx = new LinkedHashMap<>();
            wx.put("appId", configs.get("wxappId"));
            wx.put("partnerId", "1900000000");
            wx.put("prepayId", "wx" + orderNo);
            wx.put("packageValue", "Sign=WXPay");
            wx.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            wx.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign here and on the Alipay string below is a fixed text, not computed from the
            // fields with any key, whereas WeChat Pay and Alipay need a real signature over these
            // values.
            wx.put("sign", "STAND-IN");
            paymentData = gson.toJson(wx);
        } else if ("ALIPAY_APP".equals(payType)) {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", orderNo);
            biz.add("total_amount", product.get("price"));
            biz.add("subject", product.get("name"));
            paymentData = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + URLEncoder.encode(biz.toString(), "UTF-8") + "&sign=STAND-IN";
        } else {
            return fail(400, "不支持的支付方式");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderNo", orderNo);
        order.put("userName", userName);
        order.put("product", product);
        order.put("payStatus", "PENDING");
        orders.put(orderNo, order);
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("orderNo", orderNo);
        vo.put("paymentData", paymentData);
        return ok(vo);
    }

    private String decrypt(JsonObject dto, String name) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text(dto, name))), StandardCharsets.UTF_8);
    }

    private static String text(JsonObject dto, String name) {
        JsonElement value = dto.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("code", 200);
        response.put("message", "成功");
        response.put("data", data);
        return response;
    }

    private static Map<String, Object> fail(int code, String message) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("code", code);
        response.put("message", message);
        return response;
    }
}
