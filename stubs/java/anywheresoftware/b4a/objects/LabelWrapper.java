// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

public class LabelWrapper extends TextViewWrapper<android.widget.TextView> {
    @Override protected android.view.View create(android.content.Context context) { return new android.widget.TextView(context); }
}
