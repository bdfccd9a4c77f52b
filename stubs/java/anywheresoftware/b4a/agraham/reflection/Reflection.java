// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4j.object.JavaObject;

public class Reflection {
    public Object Target;

    /** A field (also private or inherited) of Target. */
    public Object GetField(String field) throws Exception {
        JavaObject j = new JavaObject();
        j.setObject(Target);
        return j.GetField(field);
    }

    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        Class<?>[] c = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++) c[i] = Class.forName(types[i]);
        return Class.forName(className).getMethod(method, c).invoke(null, args);
    }
}
