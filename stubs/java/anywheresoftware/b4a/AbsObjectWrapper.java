// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a;

/** A library object that wraps an Android object. */
public class AbsObjectWrapper<T> {
    private T object;

    public T getObject() { return object; }

    public void setObject(T object) { this.object = object; }

    public boolean IsInitialized() { return object != null; }

    @SuppressWarnings("unchecked")
    public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object object) {
        ((AbsObjectWrapper<Object>) wrapper).setObject(object);
        return wrapper;
    }
}
