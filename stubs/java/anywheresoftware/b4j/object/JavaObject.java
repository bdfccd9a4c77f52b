// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Reflection on the wrapped object: members are matched by name and by the arguments given (boxing aware). */
public class JavaObject extends AbsObjectWrapper<Object> {
    /** Reads a field (also private or inherited) of the object. */
    public Object GetField(String field) throws Exception {
        for (Class<?> c = getObject().getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                return f.get(getObject());
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(field);
    }

    public JavaObject InitializeNewInstance(String className, Object[] params) throws Exception {
        for (Constructor<?> c : Class.forName(className).getConstructors()) {
            if (fits(c.getParameterTypes(), params)) {
                setObject(c.newInstance(params));
                return this;
            }
        }
        throw new NoSuchMethodException(className);
    }

    public Object RunMethod(String method, Object[] params) throws Exception {
        for (Method m : getObject().getClass().getMethods()) {
            if (m.getName().equals(method) && fits(m.getParameterTypes(), params)) return m.invoke(getObject(), params);
        }
        throw new NoSuchMethodException(method);
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != (args == null ? 0 : args.length)) return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = MethodType.methodType(types[i]).wrap().returnType();
            if (args[i] == null ? types[i].isPrimitive() : !t.isInstance(args[i])) return false;
        }
        return true;
    }
}
