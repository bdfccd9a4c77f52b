// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
    public int getSize() { return getObject().size(); }

    public Object Get(int index) { return getObject().get(index); }

    public void Add(Object item) { getObject().add(item); }
}
