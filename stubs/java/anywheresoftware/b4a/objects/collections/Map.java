// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.Iterator;

/** An insertion-ordered map, readable by index. */
public class Map extends AbsObjectWrapper<Map.MyMap> {
    public static class MyMap extends java.util.LinkedHashMap<Object, Object> {
    }

    public void Initialize() { setObject(new MyMap()); }

    public Object Put(Object key, Object value) { return getObject().put(key, value); }

    public Object Get(Object key) { return getObject().get(key); }

    public Object GetKeyAt(int index) { return at(getObject().keySet().iterator(), index); }

    public Object GetValueAt(int index) { return at(getObject().values().iterator(), index); }

    private static Object at(Iterator<Object> it, int index) {
        for (int i = 0; i < index; i++) it.next();
        return it.next();
    }

    public int getSize() { return getObject().size(); }

    public boolean ContainsKey(Object key) { return getObject().containsKey(key); }

    public Object Remove(Object key) { return getObject().remove(key); }

    public void Clear() { getObject().clear(); }
}
