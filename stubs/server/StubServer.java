/*
 * A stand-in for the foundation's API server, which can't be had here: a small working replacement
 * that answers the calls of SamatolService from its own data file (stubs/data.json: users with
 * password and type, the six texts, the slider's images, the articles) and keeps what it is sent
 * (sessions, attendance, child records and their images) in memory for its run. It draws and serves
 * the images and the audio that it names itself.
 *
 * Run on its own: StubServer PORT [DATA_FILE]; the app reaches it through -Dsamatol.base_url=
 * http://127.0.0.1:PORT/api/.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUpload;
import org.apache.commons.fileupload.RequestContext;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

public class StubServer {

    static final String[] CHILD_PARTS = {"name", "language", "work", "station", "age", "platform_no", "address", "police_station"};

    private final HttpServer http;
    public final JsonObject data;
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    public final List<JsonObject> attendance = new ArrayList<>();
    public final List<JsonObject> children = new ArrayList<>();

    public StubServer(int port, Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", exchange -> {
            try {
                route(exchange);
            } catch (Exception e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : "stubs/data.json"));
        System.out.println("API at http://127.0.0.1:" + server.port() + "/api/");
    }

    private void route(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        JsonObject user = sessions.get(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
        if (path.startsWith("/images/")) {
            send(exchange, 200, "image/png", image(path));
        } else if (path.startsWith("/audio/")) {
            send(exchange, 200, "audio/wav", silence());
        } else if (path.startsWith("/uploads/") && uploads.containsKey(path)) {
            send(exchange, 200, "image/jpeg", uploads.get(path));
        } else if (path.equals("/api/login")) {
            Map<String, String> form = form(exchange);
            for (JsonElement element : data.getAsJsonArray("users")) {
                JsonObject known = element.getAsJsonObject();
                if (known.get("email").getAsString().equals(form.get("username"))
                        && known.get("password").getAsString().equals(form.get("password"))) {
                    JsonObject answer = known.deepCopy();
                    answer.remove("password");
                    answer.addProperty("token", UUID.randomUUID().toString());
                    sessions.put(answer.get("token").getAsString(), answer);
                    answer(exchange, true, "Welcome " + answer.get("name").getAsString(), answer);
                    return;
                }
            }
            answer(exchange, false, "Invalid e-mail or password", null);
        } else if (path.equals("/api/articles")) {
            articles(exchange, base);
        } else if (path.equals("/api/media")) {
            JsonArray media = new JsonArray();
            for (JsonElement element : data.getAsJsonArray("media")) {
                JsonObject item = new JsonObject();
                item.addProperty("id", media.size() + 1);
                item.addProperty("image", base + element.getAsString());
                media.add(item);
            }
            answer(exchange, true, "Media", media);
        } else if (path.startsWith("/api/settings/")) {
            JsonElement text = data.getAsJsonObject("settings").get(path.substring("/api/settings/".length()));
            JsonObject details = null;
            if (text != null) {
                details = new JsonObject();
                details.add("description", text);
            }
            answer(exchange, text != null, text != null ? "Details" : "No such page", details);
        } else if (path.equals("/api/attendance") || path.equals("/api/child")) {
            if (user == null) {
                answer(exchange, false, "Please log in: the token is missing or unknown", null);
            } else if (path.equals("/api/attendance")) {
                JsonObject record = new JsonObject();
                record.add("user_id", user.get("id"));
                record.addProperty("address", form(exchange).get("address"));
                record.addProperty("time", now());
                synchronized (attendance) {
                    attendance.add(record);
                }
                answer(exchange, true, "Attendance recorded for " + user.get("name").getAsString() + " at "
                        + record.get("time").getAsString() + ", " + record.get("address").getAsString(), record);
            } else {
                child(exchange, user, base);
            }
        } else {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The articles created at or before created_date, newest first, from offset to offset + limit.
     */
    private void articles(HttpExchange exchange, String base) throws IOException {
        Map<String, String> form = form(exchange);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("articles")) {
            JsonObject article = element.getAsJsonObject().deepCopy();
            if (article.get("created_date").getAsString().compareTo(form.get("created_date")) <= 0) {
                String path = article.get("path").getAsString();
                if (!path.isEmpty() && !path.startsWith("http")) {
                    article.addProperty("path", base + path);
                }
                found.add(article);
            }
        }
        found.sort((a, b) -> b.get("created_date").getAsString().compareTo(a.get("created_date").getAsString()));
        int offset = Integer.parseInt(form.get("offset"));
        int end = Math.min(found.size(), offset + Integer.parseInt(form.get("limit")));
        JsonArray page = new JsonArray();
        for (int i = offset; i < end; i++) {
            page.add(found.get(i));
        }
        answer(exchange, page.size() > 0, page.size() > 0 ? "Articles" : "No more articles", page.size() > 0 ? page : null);
    }

    private void child(HttpExchange exchange, JsonObject user, String base) throws Exception {
        RequestContext context = new RequestContext() {
            public String getCharacterEncoding() {
                return "UTF-8";
            }

            public String getContentType() {
                return exchange.getRequestHeaders().getFirst("Content-Type");
            }

            @Deprecated
            public int getContentLength() {
                return -1;
            }

            public InputStream getInputStream() {
                return exchange.getRequestBody();
            }
        };
        Map<String, FileItem> parts = new HashMap<>();
        new FileUpload(new DiskFileItemFactory()).parseParameterMap(context).forEach((name, items) -> parts.put(name, items.get(0)));
        FileItem image = parts.get("image");
        if (image == null || image.isFormField() || image.getSize() == 0) {
            answer(exchange, false, "The image is missing", null);
            return;
        }
        JsonObject record = new JsonObject();
        synchronized (children) {
            record.addProperty("id", children.size() + 1);
        }
        record.add("user_id", user.get("id"));
        for (String name : CHILD_PARTS) {
            FileItem part = parts.get(name);
            if (part == null || part.getString("UTF-8").trim().isEmpty()) {
                answer(exchange, false, "The " + name + " is missing", null);
                return;
            }
            record.addProperty(name, part.getString("UTF-8"));
        }
        String upload = "/uploads/child" + record.get("id").getAsString() + "_" + image.getName();
        uploads.put(upload, image.get());
        record.addProperty("image", base + upload.substring(1));
        synchronized (children) {
            children.add(record);
        }
        answer(exchange, true, "The child's details are saved", record);
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                form.put(URLDecoder.decode(pair.substring(0, at), "UTF-8"), URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * A plain image of one colour, the colour taken from its name.
     */
    private static byte[] image(String name) throws IOException {
        BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics graphics = image.getGraphics();
        graphics.setColor(new Color(name.hashCode() & 0x7f7f7f));
        graphics.fillRect(0, 0, 320, 200);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * One second of silence as a WAV file.
     */
    private static byte[] silence() throws IOException {
        AudioFormat format = new AudioFormat(8000, 8, 1, true, false);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[8000]), format, 8000), AudioFileFormat.Type.WAVE, out);
        return out.toByteArray();
    }

    private static void answer(HttpExchange exchange, boolean status, String message, JsonElement data) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        body.add("data", data);
        send(exchange, 200, "application/json", new GsonBuilder().serializeNulls().create().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
