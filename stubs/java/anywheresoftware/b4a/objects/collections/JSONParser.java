// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects.collections;

public class JSONParser {
    public void Initialize(String text) {}
    public List NextArray() throws Exception { return null; }
}
