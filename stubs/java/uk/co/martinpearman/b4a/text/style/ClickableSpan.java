// Stand-in for the app builder's runtime and libraries: written here from its callers.
package uk.co.martinpearman.b4a.text.style;

import android.text.TextPaint;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** A span that raises <eventName>_click when tapped, drawn in the given colour. */
public class ClickableSpan extends AbsObjectWrapper<android.text.style.ClickableSpan> {
    public void Initialize(final BA ba, final String eventName, final int color, final boolean underline) {
        setObject(new android.text.style.ClickableSpan() {
            @Override public void onClick(View widget) { ba.raiseEvent(this, eventName + "_click"); }
            @Override public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(underline);
            }
        });
    }
}
