// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
    public Object Target;
    public Object GetField(String field) throws Exception { return null; }
    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception { return null; }
}
