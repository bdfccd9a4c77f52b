/*
 * Opens galleria from main with two urls in English and waits for the first photo's bitmap. It
 * then checks the title and the caption, and checks that the home item finishes galleria and
 * brings main back to the front.
 */
package com.dratetia.mysmartmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Toolbar;
import java.io.File;
import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

/** galleria shows the language's title and captions, and its back arrow closes it. */
public class GalleriaTest extends AppHarness {
    @Test
    public void galleryIsTitledAndCaptionedInTheLanguageAndClosesWithTheBackArrow() throws Exception {
        new File(app.getFilesDir(), "lang_en").createNewFile();
        launch();
        // Called directly with the comma-separated url list that galleria receives.
        main._clvgalleria_itemclick(0, "img/sala1.png,img/sala2.png");
        assertTrue(until(() -> galleria.mostCurrent != null && galleria.mostCurrent._imgfoto.getBitmap() != null));
        galleria g = galleria.mostCurrent;
        assertEquals("Images", ((Toolbar) g._actionbar.getObject()).getTitle().toString());
        assertEquals("Image 1 of 2", g._lblfoto.getText());
        g.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        settle();
        assertTrue(g.isFinishing());
        assertEquals(main.mostCurrent, front());
    }
}
