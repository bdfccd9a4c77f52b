// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
