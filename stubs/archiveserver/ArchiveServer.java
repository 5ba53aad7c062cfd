/*
 * Stand-in for the archive server, which is a game's server and is not rebuilt here. It does the
 * server's side of the archive protocol for real, in memory, on 127.0.0.1: it makes its own RSA key
 * pair at start, decrypts each request (secret: the AES IV under its public key; content: the
 * parameters under the root key with that IV), keeps archives per game (PKGGID) and player (KBU) by
 * index, and encrypts read and list answers the other way (a fresh key under its private key).
 */
package archiveserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArchiveServer {

    /** The root key that the SDK and the server share (ArchivesApiHelper). */
    private static final String ROOT_KEY = "1DAB05222C5A1AEA";
    private static final String ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final KeyPair keyPair;
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    /** Archives by "gameId|player", then by index. */
    private final Map<String, TreeMap<Integer, JSONObject>> archives = new HashMap<>();

    /** Starts on 127.0.0.1 at the given port; 0 takes a free one. */
    public ArchiveServer(int port) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keyPair = generator.generateKeyPair();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        for (String path : new String[]{"/hykb/archive/save", "/hykb/archive/read", "/hykb/archive/list"}) {
            server.createContext(path, this::handle);
        }
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The public key as Base64 X.509, as the SDK's environment holds it. */
    public String getPublicKey() {
        return Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        try {
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            String iv = new String(rsa.doFinal(Base64.getMimeDecoder().decode(form.get("secret"))), StandardCharsets.UTF_8);
            byte[] content = aes(Cipher.DECRYPT_MODE, iv, Base64.getMimeDecoder().decode(form.get("content")));
            String owner = exchange.getRequestHeaders().getFirst("PKGGID") + "|" + exchange.getRequestHeaders().getFirst("KBU");
            answer = answer(exchange.getRequestURI().getPath(), owner, new JSONObject(new String(content, StandardCharsets.UTF_8)));
        } catch (Exception e) {
            answer = "{\"code\":400,\"msg\":" + JSONObject.quote("bad request: " + e) + "}";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(body);
        }
    }

    private synchronized String answer(String path, String owner, JSONObject request) throws Exception {
        TreeMap<Integer, JSONObject> own = archives.computeIfAbsent(owner, k -> new TreeMap<>());
        if (path.endsWith("/save")) {
            int index = request.getInt("index");
            own.put(index, new JSONObject().put("index", index).put("title", request.optString("title"))
                    .put("data", request.optString("data")).put("ext", request.optString("ext")));
            return new JSONObject().put("code", 1000).put("msg", "saved").toString();
        }
        if (path.endsWith("/read")) {
            JSONObject archive = own.get(request.getInt("index"));
            if (archive == null) {
                return new JSONObject().put("code", 404).put("msg", "no archive at index " + request.getInt("index")).toString();
            }
            return sealed(archive.toString());
        }
        return sealed(new JSONArray(own.values()).toString());
    }

    /** A 1000 answer whose data is encrypted under the root key with a fresh key, sent under the private key. */
    private String sealed(String plain) throws Exception {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            key.append(ALPHANUMERIC.charAt(random.nextInt(ALPHANUMERIC.length())));
        }
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, keyPair.getPrivate());
        JSONObject data = new JSONObject()
                .put("secret", Base64.getEncoder().encodeToString(rsa.doFinal(key.toString().getBytes(StandardCharsets.UTF_8))))
                .put("content", Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, key.toString(), plain.getBytes(StandardCharsets.UTF_8))));
        return new JSONObject().put("code", 1000).put("msg", "ok").put("data", data).toString();
    }

    private static byte[] aes(int mode, String iv, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(ROOT_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher.doFinal(input);
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int split = pair.indexOf('=');
            if (split > 0) {
                form.put(URLDecoder.decode(pair.substring(0, split), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(split + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
