// Stand-in for the app builder's runtime and libraries: written here from its callers.
package de.amberhome.objects;

/** The bottom navigation view: here a plain view group (the layout's placeholder). */
public class BottomNavigationViewWrapper extends anywheresoftware.b4a.objects.ViewWrapper<android.view.ViewGroup> {
}
