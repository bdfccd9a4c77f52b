// Stand-in for the app builder's runtime and libraries: written here from its callers.
package de.amberhome.objects;

public class BottomNavigationViewWrapper extends anywheresoftware.b4a.objects.ViewWrapper<android.view.ViewGroup> {

}
