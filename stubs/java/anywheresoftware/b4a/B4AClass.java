// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a;

public interface B4AClass {
    public abstract static class ImplB4AClass implements B4AClass {
        protected BA ba;
    }
}
