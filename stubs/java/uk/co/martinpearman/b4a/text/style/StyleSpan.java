// Stand-in for the app builder's runtime and libraries: written here from its callers.
package uk.co.martinpearman.b4a.text.style;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StyleSpan extends AbsObjectWrapper<android.text.style.StyleSpan> {

}
