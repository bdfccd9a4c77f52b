// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
    public T getObject() { return null; }
    public void setObject(T object) {}
    public boolean IsInitialized() { return false; }
    public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object object) { return null; }
}
