// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {
    public Object GetField(String field) throws Exception { return null; }
    public JavaObject InitializeNewInstance(String className, Object[] params) throws Exception { return null; }
    public Object RunMethod(String method, Object[] params) throws Exception { return null; }
}
