// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONObject;

/** JSON text to Map.MyMap (objects) and java.util.List (arrays); JSON null is null. */
public class JSONParser {
    private String text;

    public void Initialize(String text) { this.text = text; }

    public List NextArray() throws Exception {
        List l = new List();
        l.setObject((ArrayList<Object>) convert(new JSONArray(text)));
        return l;
    }

    private static Object convert(Object o) throws Exception {
        if (o instanceof JSONObject) {
            JSONObject j = (JSONObject) o;
            Map.MyMap m = new Map.MyMap();
            for (Iterator<String> k = j.keys(); k.hasNext(); ) {
                String key = k.next();
                m.put(key, convert(j.get(key)));
            }
            return m;
        }
        if (o instanceof JSONArray) {
            JSONArray a = (JSONArray) o;
            ArrayList<Object> l = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) l.add(convert(a.get(i)));
            return l;
        }
        return o == JSONObject.NULL ? null : o;
    }
}
