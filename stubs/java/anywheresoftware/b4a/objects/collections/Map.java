// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<Map.MyMap> {
    public static class MyMap {
    }
    public void Initialize() {}
    public Object Put(Object key, Object value) { return null; }
    public Object Get(Object key) { return null; }
    public Object GetKeyAt(int index) { return null; }
    public Object GetValueAt(int index) { return null; }
    public int getSize() { return 0; }
    public boolean ContainsKey(Object key) { return false; }
    public Object Remove(Object key) { return null; }
    public void Clear() {}
}
