/*
 * Drives the menu-side pages of main under Robolectric against the harness server's data: the
 * start-up load, the Home images and demo notice, the dine-in and takeaway category lists, product
 * lists and details, the photo gallery, and the three image downloader modules called directly.
 * Each test first changes server fields or files in the app's files directory where it needs a
 * different case, then launches main. It drives the UI with clicks and taps, and waits with
 * until() for work that finishes later. The helper category(i) is the shared path from launch to a
 * filled product list, and later tests build on the page it leaves open.
 */
package com.dratetia.mysmartmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toolbar;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.File;
import org.junit.Test;

/** The menu-side jobs, run from main against the stand-in server's data. */
public class MenuJobsTest extends AppHarness {
    /**
     * Looks up a toolbar menu item by its title and reports whether it is visible; the first item
     * with that title decides.
     */
    static boolean visible(main m, String title) {
        Menu menu = ((Toolbar) m._actionbar.getObject()).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                return menu.getItem(i).isVisible();
            }
        }
        // A missing title fails the test instead of returning false, so a renamed item cannot pass
        // as hidden.
        throw new AssertionError("no menu item " + title);
    }

    @Test
    public void startLoadsTheRestaurantAndHidesTheMenuItemsItDoesNotOffer() throws Exception {
        main m = launch();
        assertEquals("Trattoria Da Mario", main._titolo_it);
        assertEquals("Via Roma 12\n00100 - Roma (RM)", main._addresstext);
        assertTrue(m._actionbar.getVisible());
        assertTrue(visible(m, "Lingua") && visible(m, "Notifiche"));

        // The first activity is finished and settled before newProcess, so the second launch below
        // reads the server fields changed after it rather than the first run's state.
        m.finish();
        settle();
        newProcess();
        server.set("AZIENDA", "multilingua", 0);
        server.set("AZIENDA", "notifiche_push", 0);
        // An English language file is created while multilingua is 0, and the assert that follows
        // shows that start deletes it when the restaurant offers one language only.
        File en = new File(app.getFilesDir(), "lang_en");
        en.createNewFile();
        m = launch();
        assertFalse(en.exists());
        assertFalse(visible(m, "Lingua"));
        assertFalse(visible(m, "Notifiche"));
    }

    @Test
    public void homeShowsTheDownloadedImagesAndTheDemoNoticeOnce() {
        // Without the demo file the demo notice shows. The asserts below check that exactly one
        // dialog appears and that the file is then written, so a second trip to Home adds no
        // dialog.
        new File(app.getFilesDir(), "demo").delete();
        main m = launch();
        // Background and logo arrive by download after launch, so the test waits for both before
        // checking the Home labels.
        assertTrue(until(() -> m._imgsfondo.getObject().getBackground() instanceof BitmapDrawable
                && m._logoristorante.getBitmap() != null));
        assertEquals(Color.WHITE, m._lblorari.getObject().getCurrentTextColor());
        assertEquals(Color.WHITE, m._lblinformazionihome.getObject().getCurrentTextColor());
        assertEquals(1, dialogs.size());
        assertTrue(new File(app.getFilesDir(), "demo").exists());
        m._btnhome.getObject().performClick();
        settle();
        assertEquals(1, dialogs.size());
    }

    @Test
    public void menuTabWithoutTakeawayListsTheDineInCategories() {
        // With takeaway off, the Menu tab goes straight to the three dine-in categories, with no
        // menu chooser in between.
        server.set("AZIENDA", "asporto", 0);
        main m = launch();
        m._btnmenu.getObject().performClick();
        // _sv is checked before rows() so the wait does not read a list that is not built yet.
        assertTrue(until(() -> m._clvcategorie._sv != null && rows(m._clvcategorie).getChildCount() == 3));
        assertEquals("[Antipasti, Primi piatti, Dolci]", texts(rows(m._clvcategorie)).toString());
    }

    @Test
    public void menuTabWithTakeawayListsBothMenusThenTheTakeawayCategories() {
        main m = launch();
        m._btnmenu.getObject().performClick();
        settle();
        ListView menus = m._lstelencoselezionemenu.getObject();
        // With takeaway on, the chooser has two rows; row 1 is takeaway, which gives the two
        // takeaway categories and sets _menutype to ASPORTO.
        assertEquals(2, menus.getAdapter().getCount());
        shadowOf(menus).performItemClick(1);
        assertTrue(until(() -> m._clvcategorie._sv != null && rows(m._clvcategorie).getChildCount() == 2));
        assertEquals("[Pizze, Bevande]", texts(rows(m._clvcategorie)).toString());
        assertEquals("ElencoCategorie", main._currentpage);
        assertEquals("ASPORTO", main._menutype);
    }

    /** Opens the dine-in menu and category i. */
    main category(int i) {
        // Forces dine-in, so i indexes Antipasti (0, whose id is 1), Primi piatti (1) or Dolci
        // (2).
        server.set("AZIENDA", "asporto", 0);
        main m = launch();
        m._btnmenu.getObject().performClick();
        until(() -> m._clvcategorie._sv != null && rows(m._clvcategorie).getChildCount() == 3);
        tap(m._clvcategorie, i);
        // settled() comes last in the && chain, so it runs only once rows exist; it always returns
        // true, so it never changes the condition, and it drains the work queued after the list
        // fills before category returns.
        until(() -> m._clvprodotti._sv != null && rows(m._clvprodotti).getChildCount() > 0 && settled());
        return m;
    }

    private boolean settled() {
        settle();
        return true;
    }

    @Test
    public void categoryListsItsProductsWithFormattedPrices() {
        main m = category(0);
        assertEquals("ElencoProdotti", main._currentpage);
        assertEquals(1, main._category_id);
        ViewGroup products = rows(m._clvprodotti);
        assertEquals(3, products.getChildCount());
        // Prices are shown with dot grouping and comma decimals, for example 8,50 and 1.234,50.
        assertTrue(texts(products.getChildAt(0)).contains("8,50"));
        assertTrue(texts(products.getChildAt(1)).contains("1.234,50"));
        // the product without details has no arrow, and a tap on it does nothing
        View olives = products.getChildAt(2);
        assertTrue(texts(olives).contains("Olive"));
        // The arrow is the row's ImageView: hidden for the product without details and visible for
        // one with details.
        assertEquals(View.GONE, arrow(olives).getVisibility());
        assertEquals(View.VISIBLE, arrow(products.getChildAt(0)).getVisibility());
        // Tapping the product without details leaves the page at ElencoProdotti.
        tap(m._clvprodotti, 2);
        assertEquals("ElencoProdotti", main._currentpage);
    }

    /**
     * Expects the row's first child to be a ViewGroup and returns its first ImageView; any other
     * row shape fails with an AssertionError.
     */
    static View arrow(View row) {
        ViewGroup g = (ViewGroup) ((ViewGroup) row).getChildAt(0);
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i) instanceof android.widget.ImageView) {
                return g.getChildAt(i);
            }
        }
        throw new AssertionError("no arrow");
    }

    @Test
    public void productDetailsShowItsTextsAndFirstPhotoInAScrollView() {
        main m = category(0);
        tap(m._clvprodotti, 0);
        // The wait also checks that the details panel's grandparent is a ScrollView, so the
        // details scroll as a whole.
        assertTrue(until(() -> m._imgprodottodettaglio.getBitmap() != null
                && m._dettagliprodotto.getObject().getParent() != null
                && m._dettagliprodotto.getObject().getParent().getParent() instanceof ScrollView));
        assertEquals("DettagliProdotto", main._currentpage);
        assertEquals("Bruschetta al pomodoro", m._lblnomeprodottodettaglio.getText());
        assertEquals("8,50", m._lblprezzodettaglio.getText());
        assertEquals("Vegetariano", m._lblnote.getText());
        assertEquals("Pane casereccio, pomodoro, basilico", m._lbldescrizione1.getText());
        assertEquals("Pane tostato con pomodorini freschi e olio extravergine.", m._lbldettagli.getText());
        assertTrue(m._lbldettagli.getVisible());
        // The image's tag holds the URL path of the product's first photo.
        assertEquals("/img/bruschetta.png", m._imgprodottodettaglio.getTag());
    }

    /**
     * One shape for the three modules' static _download methods, so they can share the array
     * below.
     */
    interface Download { void run(Map views) throws Exception; }

    @Test
    public void eachImageServiceFillsAViewWaitingOnAnotherUrlAfterTheFirstJobEnds() throws Exception {
        // The details page is opened first, so the product image download has already run once
        // before the loop calls each module directly.
        main m = category(0);
        tap(m._clvprodotti, 0);
        assertTrue(until(() -> m._imgprodottodettaglio.getBitmap() != null));
        Download[] downloads = {imagedownloader::_download, imagedownloadersfondo::_download,
                imagedownloaderprodotto::_download};
        for (int i = 0; i < downloads.length; i++) {
            ImageView a = view(0, 100, 100);
            ImageView b = view(0, 100, 100);
            Map views = new Map();
            views.Initialize();
            // Each map pairs a view with a URL; the "?"+i suffix gives every module its own pair
            // of URLs. The wait accepts a drawable or a background, since either counts as filled.
            views.Put(a, "/img/logo.png?" + i);
            views.Put(b, "/img/sala1.png?" + i);
            downloads[i].run(views);
            assertTrue(until(() -> (a.getDrawable() != null || a.getBackground() != null)
                    && (b.getDrawable() != null || b.getBackground() != null)));
        }
    }

    @Test
    public void productWithoutPhotoShowsNoImage() {
        // Category 1 is Primi piatti, whose first product, the carbonara, has no photo.
        main m = category(1);
        tap(m._clvprodotti, 0);
        assertTrue(until(() -> m._imgprodottodettaglio.getBitmap() != null));
        assertEquals("Spaghetti alla carbonara", m._lblnomeprodottodettaglio.getText());
        // Widths are compared with the noimage.png asset, so the fallback bitmap is the one shown.
        assertEquals(Common_noimage().getWidth(), m._imgprodottodettaglio.getBitmap().getWidth());
    }

    /**
     * Loads the noimage.png asset through the library's own loader, for comparison with what the
     * app shows.
     */
    static android.graphics.Bitmap Common_noimage() {
        return anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),
                "noimage.png").getObject();
    }

    @Test
    public void detailPhotoOpensTheGalleryOfAllTheProductsPhotos() {
        main m = category(0);
        // Product 1 of Antipasti has three photos; a tap on the detail photo opens the gallery
        // with all of them.
        tap(m._clvprodotti, 1);
        assertTrue(until(() -> m._imgprodottodettaglio.getBitmap() != null));
        m._imgprodottodettaglio.getObject().performClick();
        assertTrue(until(() -> galleria.mostCurrent != null && galleria.mostCurrent._imgfoto.getBitmap() != null));
        galleria g = galleria.mostCurrent;
        assertEquals("[/img/tagliere1.png, /img/tagliere2.png, /img/tagliere3.png]", java.util.Arrays.toString(galleria._urls));
        // The label shows the current photo and the count; a tap on the photo moves from 1 to 2 of
        // 3.
        assertEquals(" 1  3", g._lblfoto.getText());
        g._imgfoto.getObject().performClick();
        settle();
        assertEquals(" 2  3", g._lblfoto.getText());
    }

    @Test
    public void galleryTabListsTheGalleriesAndOpensOne() {
        main m = launch();
        m._btngalleria.getObject().performClick();
        // Each gallery row holds a title and a subtitle, so the two rows give four texts.
        assertTrue(until(() -> m._clvgalleria._sv != null && rows(m._clvgalleria).getChildCount() == 2));
        assertEquals("[La sala, La nostra sala interna, I piatti, Alcune delle nostre specialità]",
                texts(rows(m._clvgalleria)).toString());
        tap(m._clvgalleria, 1);
        assertTrue(until(() -> galleria.mostCurrent != null && galleria.mostCurrent._imgfoto.getBitmap() != null));
        assertEquals(3, galleria._urls.length);
        assertEquals("/img/piatto1.png", galleria._urls[0]);
    }
}
