// Stand-in for the app builder's runtime and libraries: written here from its callers.
package adr.stringfunctions;

public class stringfunctions {
    public String _vvvvvvv4(String text) throws Exception { return null; }
    public String _vvvvvvv5(String text) throws Exception { return null; }
}
