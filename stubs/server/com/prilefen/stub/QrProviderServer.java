/*
 * handle checks the key header before routing, then matches the full path, /api/ prefix included.
 * generateQr accepts only an amount made of digits with no leading zero: "1500" passes, "0" and
 * "015" answer 400. It stores the request under a 32-character hex token and builds qrCodeValue
 * from that token. inquiry answers 404 for any token it did not issue. handle is not synchronized;
 * its shared maps are concurrent.
 */
package com.prilefen.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the QR payment provider (the paths of ThirdPartyInterface under {@code /api/}): a
 * JDK HTTP server on 127.0.0.1. {@code generateQr} makes a token and a QR value from the request;
 * {@code inquiry} answers every token as unpaid (result "1"), unless a test has put it in
 * {@link #paidTokens}. Both need a "key" header (401 otherwise).
 */
public class QrProviderServer {

    private static final String PREFIX = "/api/";

    /** Tokens to answer as paid (result "0"). This server never writes it: only a test may. */
    public final Set<String> paidTokens = ConcurrentHashMap.newKeySet();
    private final Map<String, JsonObject> qrs = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private final HttpServer server;

    private QrProviderServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "qr-stand-in");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts a server on the port (0 = a free one). */
    public static QrProviderServer start(int port) throws IOException {
        QrProviderServer qr = new QrProviderServer(port);
        qr.server.start();
        return qr;
    }

    /** Base URL in the form the app's QR calls use. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        server.stop(0);
    }

    /** Usage: QrProviderServer [port]. Prints its address and runs until stopped. */
    public static void main(String[] args) throws IOException {
        QrProviderServer qr = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("QR provider stand-in at " + qr.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        String route = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
        System.out.println("QR provider: " + ex.getRequestMethod() + " " + ex.getRequestURI());
        String key = ex.getRequestHeaders().getFirst("key");
        JsonObject answer = new JsonObject();
        if (key == null || key.isEmpty()) {
            answer.addProperty("result", "401");
            answer.addProperty("description", "key not valid");
            send(ex, 401, answer);
        } else if (route.equals("POST " + PREFIX + "generateQr")) {
            JsonElement e = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
            JsonObject request = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            String amount = string(request, "amount");
            if (!amount.matches("[1-9][0-9]*")) {
                answer.addProperty("result", "400");
                answer.addProperty("description", "amount not valid");
            } else {
                String token = UUID.randomUUID().toString().replace("-", "");
                answer.addProperty("result", "0");
                answer.addProperty("description", "");
                answer.addProperty("token", token);
                answer.addProperty("qrCodeValue", "pay:" + token + "?terminal=" + string(request, "terminalNumber")
                        + "&serial=" + string(request, "serialNumber") + "&amount=" + amount);
                qrs.put(token, request);
            }
            send(ex, 200, answer);
        } else if (route.equals("GET " + PREFIX + "inquiry")) {
            String query = ex.getRequestURI().getQuery();
            String token = query != null && query.startsWith("token=") ? query.substring(6) : "";
            if (!qrs.containsKey(token)) {
                answer.addProperty("result", "404");
                answer.addProperty("description", "پرداختی با این شناسه یافت نشد");
            } else if (paidTokens.contains(token)) {
                answer.addProperty("result", "0");
                answer.addProperty("description", "پرداخت شده");
            } else {
                answer.addProperty("result", "1");
                answer.addProperty("description", "پرداخت انجام نشده است");
            }
            send(ex, 200, answer);
        } else {
            answer.addProperty("result", "404");
            answer.addProperty("description", "not found");
            send(ex, 404, answer);
        }
    }

    private static String string(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private void send(HttpExchange ex, int code, JsonObject answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
