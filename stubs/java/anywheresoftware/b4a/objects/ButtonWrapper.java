// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

public class ButtonWrapper extends TextViewWrapper<android.widget.Button> {
    @Override protected android.view.View create(android.content.Context context) { return new android.widget.Button(context); }
}
