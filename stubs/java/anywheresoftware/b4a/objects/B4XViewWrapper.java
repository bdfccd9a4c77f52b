// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Holds any view object. */
public class B4XViewWrapper extends AbsObjectWrapper<Object> {
}
