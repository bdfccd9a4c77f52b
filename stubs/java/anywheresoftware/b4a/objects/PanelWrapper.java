// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

/** A panel: a BALayout when made by Initialize, or any ViewGroup it is given. */
public class PanelWrapper extends ViewGroupWrapper<android.view.ViewGroup> {
}
