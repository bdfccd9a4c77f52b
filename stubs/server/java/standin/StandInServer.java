// Stand-in for the makers' server script app_mysmartmenu/request.php (not to be had): answers from stubs/server/data.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Local HTTP server on 127.0.0.1 (ephemeral port). GET /app_mysmartmenu/request.php?Etichetta=&Condizione=&TipoMenu=
 * answers a JSON array of rows from data.json, or ERRORE; other paths serve the data dir's files;
 * the root / answers 200 empty, any other path that names no file 404.
 * Tests can change answers with set/fail/empty and undo them with reset.
 */
public class StandInServer {
    private static final Map<String, String[]> FIELDS = new HashMap<>();
    private static final Map<String, String> TABLE = new HashMap<>();
    static {
        String[] cat = {"", "descrizione"};
        String[] prod = {"", "descrizione", "descrizione1", "prezzo", "note", "dettagli"};
        String[] det = {"descrizione", "prezzo", "descrizione1", "note", "dettagli", "foto1", "foto2", "foto3"};
        String[] gal = {"", "titolo", "descrizione", "foto"};
        put("AZIENDA", "AZIENDA", null); // every field of its row
        put("CATEGORIE", "CATEGORIE", cat);
        put("CATEGORIES", "CATEGORIE", cat);
        put("PRODOTTI", "PRODOTTI", prod);
        put("PRODUCTS", "PRODOTTI", prod);
        put("DETTAGLIOPRODOTTO", "PRODOTTI", det);
        put("PRODUCTDETAILS", "PRODOTTI", det);
        put("NOTIFICHE", "NOTIFICHE", new String[] {"", "descrizione", "giorno_notifica", "mese_notifica"});
        put("GALLERIA", "GALLERIA", gal);
        put("GALLERY", "GALLERIA", gal);
    }

    private static void put(String label, String table, String[] fields) {
        TABLE.put(label, table);
        FIELDS.put(label, fields);
    }

    private final File dir;
    private final JSONObject data;
    private final HttpServer http;
    private final Map<String, Map<String, Object>> overrides = new HashMap<>();
    private final Set<String> failing = new HashSet<>();
    private final Set<String> emptied = new HashSet<>();

    /** Starts with the data of the system property standin.data (default stubs/server/data). */
    public static StandInServer start() throws IOException {
        return start(null);
    }

    public static StandInServer start(File dataDir) throws IOException {
        if (dataDir == null) dataDir = new File(System.getProperty("standin.data", "stubs/server/data"));
        return new StandInServer(dataDir);
    }

    private StandInServer(File dataDir) throws IOException {
        dir = dataDir.getCanonicalFile();
        try {
            data = new JSONObject(new String(Files.readAllBytes(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Every row answered for this label gets field = value (value null: the field is left out). */
    public synchronized void set(String label, String field, Object value) {
        overrides.computeIfAbsent(label, k -> new HashMap<>()).put(field, value);
    }

    /** This label answers ERRORE. */
    public synchronized void fail(String label) {
        failing.add(label);
    }

    /** This label answers an empty array. */
    public synchronized void empty(String label) {
        emptied.add(label);
    }

    /** Undoes set, fail and empty. */
    public synchronized void reset() {
        overrides.clear();
        failing.clear();
        emptied.clear();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = new byte[0];
        int status = 200;
        String type = "text/html; charset=utf-8";
        if (path.equals("/app_mysmartmenu/request.php")) {
            Map<String, String> q = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
            try {
                body = answer(q.getOrDefault("Etichetta", ""), q.getOrDefault("Condizione", ""), q.getOrDefault("TipoMenu", ""))
                        .getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                throw new IOException(e);
            }
        } else {
            File f = new File(dir, path).getCanonicalFile();
            if (f.isFile() && f.getPath().startsWith(dir.getPath() + File.separator)) {
                body = Files.readAllBytes(f.toPath());
                String n = f.getName().toLowerCase();
                type = n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") ? "image/jpeg"
                        : n.endsWith(".html") ? type : "application/octet-stream";
            } else if (!path.equals("/")) {
                status = 404;
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    synchronized String answer(String label, String cond, String menu) throws JSONException {
        if (!TABLE.containsKey(label) || failing.contains(label)) return "ERRORE";
        if (emptied.contains(label)) return "[]";
        JSONArray rows = data.getJSONArray(TABLE.get(label));
        boolean products = TABLE.get(label).equals("PRODOTTI");
        boolean detail = label.equals("DETTAGLIOPRODOTTO") || label.equals("PRODUCTDETAILS");
        JSONObject key = null;
        if (products) { // the row the condition names: the category, or for a detail the product
            key = find(detail ? rows : data.getJSONArray("CATEGORIE"), cond);
            if (key == null) return "ERRORE";
            if (!detail && !menu.isEmpty() && !menu.equals(key.optString("tipo"))) return "[]";
        }
        JSONArray out = new JSONArray();
        boolean en = label.matches("CATEGORIES|PRODUCTS|PRODUCTDETAILS|GALLERY");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (label.startsWith("CATEGOR") && !menu.isEmpty() && !menu.equals(row.optString("tipo"))) continue;
            if (products && (detail ? row != key : row.optInt("categoria") != key.getInt(""))) continue;
            JSONObject o = new JSONObject();
            String[] fields = FIELDS.get(label);
            if (fields == null) fields = names(row);
            for (String f : fields)
                o.put(f, en && row.has(f + "_en") ? row.get(f + "_en") : row.opt(f));
            for (Map.Entry<String, Object> e : overrides.getOrDefault(label, Map.of()).entrySet())
                o.put(e.getKey(), e.getValue());
            out.put(o);
        }
        return out.toString();
    }

    private static JSONObject find(JSONArray rows, String id) throws JSONException {
        for (int i = 0; i < rows.length(); i++)
            if (rows.getJSONObject(i).optString("").equals(id)) return rows.getJSONObject(i);
        return null;
    }

    private static String[] names(JSONObject row) {
        String[] a = new String[row.length()];
        Iterator<String> it = row.keys();
        for (int i = 0; it.hasNext(); i++) a[i] = it.next();
        return a;
    }
}
