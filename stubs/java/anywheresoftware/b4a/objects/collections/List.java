// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
    public int getSize() { return 0; }
    public Object Get(int index) { return null; }
    public void Add(Object item) {}
}
