// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.samples.httputils2;

/** Nothing to set up: httpjob runs its own requests. */
public class httputils2service {
    public static String _process_globals() throws Exception { return ""; }
}
