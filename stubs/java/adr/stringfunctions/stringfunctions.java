// Stand-in for the app builder's runtime and libraries: written here from its callers.
package adr.stringfunctions;

/** Text to show for a value: a missing value (null, or JSON null as "null") gives "", other text comes back trimmed. */
public class stringfunctions {
    public String _displaytext(String text) throws Exception {
        return text == null || text.equals("null") ? "" : text.trim();
    }

    public String _buttontext(String text) throws Exception { return _displaytext(text); }
}
