/*
 * Launches main with the English texts under native graphics, waits for Home's downloaded
 * background and logo, checks the app title and the Home tab label, prints the screen's texts,
 * then draws the whole window into a PNG at target/home.png.
 */
package com.dratetia.mysmartmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The start: launches main and ends on the Home screen; prints its texts and writes target/home.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppHarness {
    @Test
    public void startEndsOnHomeWithTheRestaurantLoaded() throws Exception {
        // the language's texts apply once a language file is there (English)
        new java.io.File(app.getFilesDir(), "lang_en").createNewFile();
        main m = launch();
        // The images arrive by download, so the test waits for them; a screenshot taken earlier
        // would lack them.
        assertTrue(until(() -> m._imgsfondo.getObject().getBackground() instanceof android.graphics.drawable.BitmapDrawable
                && m._logoristorante.getBitmap() != null));
        assertEquals("Main", main._currentpage);
        assertTrue(m._pnlinformazionihome.getVisible());
        View screen = m.getWindow().getDecorView();
        List<String> texts = texts(screen);
        System.out.println("Screen texts: " + texts);
        assertTrue(texts.contains(main._apptitle));
        // endsWith lets the button carry text before the label.
        assertTrue(m._btnhome.getText().endsWith(main._hometablabel));
        // The bitmap matches the window's size; with NATIVE graphics mode, draw() renders real
        // pixels into it.
        Bitmap png = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(png));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
