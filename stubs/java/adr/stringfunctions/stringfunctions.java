// Stand-in for the app builder's runtime and libraries: written here from its callers.
package adr.stringfunctions;

/** Text to show for a value: a missing value (null, or JSON null as "null") gives "", other text comes back trimmed. */
public class stringfunctions {
    public String _vvvvvvv4(String text) throws Exception {
        return text == null || text.equals("null") ? "" : text.trim();
    }

    // Used on button captions.
    public String _vvvvvvv5(String text) throws Exception { return _vvvvvvv4(text); }
}
