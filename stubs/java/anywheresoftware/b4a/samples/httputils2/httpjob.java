// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import android.graphics.BitmapFactory;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** One HTTP GET; when it ends, JobDone(this) is called on the target module (main thread). */
public class httpjob {
    public String _jobname;
    public boolean _success;
    public Object _tag;
    private BA ba;
    private Object target;
    private byte[] body;

    public String _initialize(BA ba, String name, Object target) throws Exception {
        this.ba = ba;
        this._jobname = name;
        this.target = target;
        return "";
    }

    public String _download(String link) throws Exception {
        start(link);
        return "";
    }

    public String _download2(String link, String[] parameters) throws Exception {
        StringBuilder sb = new StringBuilder(link);
        for (int i = 0; i + 1 < parameters.length; i += 2)
            sb.append(i == 0 && link.indexOf('?') < 0 ? '?' : '&')
              .append(URLEncoder.encode(parameters[i], "UTF-8")).append('=')
              .append(URLEncoder.encode(parameters[i + 1], "UTF-8"));
        start(sb.toString());
        return "";
    }

    // A URL with no host is taken relative to the server named by the system property mysmartmenu.server.
    public static String resolve(String link) {
        if (link.isEmpty() || link.startsWith("/")) return System.getProperty("mysmartmenu.server", "") + link;
        return link;
    }

    private void start(String link) {
        // Requests run on a new daemon thread, not through httputils2service, and a failure keeps
        // no error message: _success is false and the body null.
        Thread t = new Thread(() -> {
            byte[] data = null;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(resolve(link)).openConnection();
                if (c.getResponseCode() / 100 == 2) {
                    try (InputStream in = c.getInputStream()) { data = in.readAllBytes(); }
                }
                c.disconnect();
            } catch (Exception e) {
                data = null;
            }
            body = data;
            _success = data != null;
            Common.CallSubDelayed2(ba, target, "JobDone", this);
        }, "httpjob");
        t.setDaemon(true);
        t.start();
    }

    public String _getstring() throws Exception {
        return body == null ? "" : new String(body, StandardCharsets.UTF_8);
    }

    public CanvasWrapper.BitmapWrapper _getbitmap() throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.setObject(BitmapFactory.decodeByteArray(body, 0, body.length));
        return b;
    }

    /**
     * Drops the held bytes; the library's job instead deletes the temporary file it saved the
     * response to.
     */
    public String _release() throws Exception {
        body = null;
        return "";
    }
}
