// Stand-in for the app builder's runtime and libraries: written here from its callers.
package uk.co.martinpearman.b4a.objects.labelextras;

public class LabelExtras {
    public static void SetMovementMethod(android.widget.TextView label, android.text.method.MovementMethod movementMethod) {
        label.setMovementMethod(movementMethod);
    }
}
