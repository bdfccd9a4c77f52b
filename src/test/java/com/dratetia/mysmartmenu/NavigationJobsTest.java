/*
 * Drives main's language choice, its notifications page, back and up navigation, and its
 * network-error paths. Helpers build the starting states: english() places the language file
 * before launch, englishTextsItalianRequests() then picks the Italian row, menu() taps action-bar
 * items by title, back() and up() send the back key and the home item, and details() walks from
 * the menu chooser to a product page. Tests check main's static page state (_currentpage,
 * _category_id) together with visible widgets and the dialog texts the harness records, and they
 * settle after each action so queued work has run first.
 */
package com.dratetia.mysmartmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.ListView;
import android.widget.Toolbar;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** Language, notifications, back/up navigation and errors, run from main against the stand-in server. */
public class NavigationJobsTest extends AppHarness {
    /**
     * The message expected both when the server returns an error and when the host cannot be
     * reached.
     */
    static final String NETWORK = "Service Unavailable or no Internet connection.";

    /** main with the English texts applied (the language file is there at the start). */
    main english() throws Exception {
        new File(app.getFilesDir(), "lang_en").createNewFile();
        return launch();
    }

    /** Taps the action bar item with this title (the items share one id, so it is invoked as a tap does). */
    void menu(main m, String title) throws Exception {
        Menu menu = ((Toolbar) m._actionbar.getObject()).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                // invoke() is called by reflection because it is not part of the MenuItem
                // interface. Every item with the title is invoked, and a title with no match does
                // nothing, unlike visible() in MenuJobsTest.
                menu.getItem(i).getClass().getMethod("invoke").invoke(menu.getItem(i));
            }
        }
        settle();
    }

    /** Opens the language dialog; its rows are there once it is ready. */
    ListView languageDialog(main m) throws Exception {
        menu(m, "Lingua");
        // The dialog's list is filled after the tap, so the test waits until it is initialized and
        // has its two rows.
        assertTrue(until(() -> m._lstelencoselezione.IsInitialized()
                && m._lstelencoselezione.getObject().getAdapter().getCount() == 2));
        return m._lstelencoselezione.getObject();
    }

    void select(main m, int row) {
        ListView lv = m._lstelencoselezionemenu.getObject();
        // Clicks a row of the menu chooser with no row view; row 0 is dine-in (SALA).
        lv.performItemClick(null, row, row);
        settle();
    }

    void back(main m) {
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
    }

    void up(main m) {
        m.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        settle();
    }

    @Test
    public void languageDialogPicksARowAndAppliesTheTextsAgain() throws Exception {
        main m = english();
        // Moves to Contacts first, so the asserts below can show that a language pick brings the
        // app back to the Home page.
        m._btncontatti.getObject().performClick();
        settle();
        ListView lv = languageDialog(m);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Select Language", shadowOf(d).getTitle().toString());
        assertEquals("Cancel", d.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals(List.of("Italiano"), texts(lv.getAdapter().getView(0, null, lv)));
        assertEquals(List.of("English"), texts(lv.getAdapter().getView(1, null, lv)));
        // Picking English closes the dialog, deletes lang_en and redraws Home with the English
        // title and the Home tab's selected color.
        lv.performItemClick(null, 1, 1);
        settle();
        assertFalse(d.isShowing());
        assertEquals("", main._languagechoice); // both rows carry the hidden value ""
        assertFalse(new File(app.getFilesDir(), "lang_en").exists());
        assertEquals("Main", main._currentpage);
        assertTrue(m._pnlinformazionihome.getVisible() && !m._pnlcontent.getVisible());
        assertEquals("Mario's Trattoria", ((Toolbar) m._actionbar.getObject()).getTitle().toString());
        assertEquals(main._selectedtabcolor, m._btnhome.getObject().getCurrentTextColor());
    }

    @Test
    public void notificationsMenuListsTheNotificationsOrSaysThereAreNone() throws Exception {
        main m = english();
        menu(m, "Notifiche");
        // Three notifications, each giving a date and a text, so the list yields six texts in date
        // order.
        assertTrue(until(() -> m._clvelenconotifiche._sv != null && rows(m._clvelenconotifiche).getChildCount() == 3));
        assertEquals(List.of("01/08", "Chiusura per ferie dal 10 al 20 agosto", "15/10", "Nuovo menù di stagione",
                "24/12", "Serata jazz con cena"), texts(rows(m._clvelenconotifiche)));
        assertEquals("ElencoNotifiche", main._currentpage);
        // With the notifications table emptied, the same menu item shows the no-notifications
        // label instead of a list.
        server.empty("NOTIFICHE");
        menu(m, "Notifiche");
        assertTrue(until(() -> m._lblnotificanotifiche.getVisible()));
        assertEquals("No notify to display.", m._lblnotificanotifiche.getText());
    }

    @Test
    public void notificationIntentOpensTheNotificationsList() {
        main m = launch();
        // the notification's tap brings the running main to the front with its intent
        stack.peek().pause().newIntent(new Intent(app, main.class).putExtra("Notification_Tag", "Notifica")).resume();
        assertTrue(until(() -> m._clvelenconotifiche._sv != null && rows(m._clvelenconotifiche).getChildCount() == 3));
        settle();
        assertEquals("ElencoNotifiche", main._currentpage);
        assertTrue(m._pnlcontent.getVisible() && !m._pnlinformazionihome.getVisible());
    }

    /** main with the English texts and Italian requests: the language file at the start, then a row picked. */
    main englishTextsItalianRequests() throws Exception {
        main m = english();
        // Row 0 is Italiano.
        languageDialog(m).performItemClick(null, 0, 0);
        settle();
        return m;
    }

    void details(main m) {
        // Needs the menu chooser on screen, that is, the Menu tab clicked before details is
        // called.
        select(m, 0); // SALA
        assertTrue(until(() -> m._clvcategorie._sv != null && rows(m._clvcategorie).getChildCount() == 3));
        tap(m._clvcategorie, 0);
        assertTrue(until(() -> m._clvprodotti._sv != null && rows(m._clvprodotti).getChildCount() == 3));
        tap(m._clvprodotti, 0);
        assertTrue(until(() -> m._lblnomeprodottodettaglio.IsInitialized()
                && m._lblnomeprodottodettaglio.getText().equals("Bruschetta al pomodoro")));
        assertEquals("DettagliProdotto", main._currentpage);
    }

    @Test
    public void backAndUpGoToThePageBeforeAndHomeAsksBeforeExit() throws Exception {
        main m = englishTextsItalianRequests();
        m._btnmenu.getObject().performClick();
        settle();
        details(m);
        back(m);
        // Back from the details keeps category 1, so the product list is rebuilt for the same
        // category; page and id are joined so one assert checks both.
        assertEquals("ElencoProdotti 1", main._currentpage + " " + main._category_id);
        assertTrue(until(() -> rows(m._clvprodotti).getChildCount() == 3));
        back(m);
        assertEquals("ElencoCategorie", main._currentpage);
        assertTrue(until(() -> rows(m._clvcategorie).getChildCount() == 3));
        back(m);
        assertEquals("Main", main._currentpage);
        assertTrue(m._lstelencoselezionemenu.getObject().isShown());
        details(m);
        // Up retraces the same three steps as back: products, categories, then Main with the
        // chooser shown.
        up(m);
        assertEquals("ElencoProdotti", main._currentpage);
        up(m);
        assertEquals("ElencoCategorie", main._currentpage);
        up(m);
        assertEquals("Main", main._currentpage);
        assertTrue(m._lstelencoselezionemenu.getObject().isShown());
        menu(m, "Notifiche");
        assertEquals("ElencoNotifiche", main._currentpage);
        back(m);
        assertEquals("Main", main._currentpage);
        assertTrue(m._pnlinformazionihome.getVisible() && !m._pnlcontent.getVisible());
        // Back on Home asks for confirmation instead of finishing; the dialog is left unanswered,
        // so main stays in front and open.
        back(m);
        assertTrue(until(() -> dialogs.size() == 1));
        settle();
        assertEquals("Are you sure you want to exit the application?", dialogs.get(0));
        assertFalse(m.isFinishing());
        assertTrue(front() == m && m._pnlinformazionihome.getVisible());
    }

    /** Starts main without waiting for Home (it may never come). */
    main start() {
        // Pushes the activity on the harness stack directly, since launch() would wait for a Home
        // screen that an error path never reaches.
        stack.push(Robolectric.buildActivity(main.class).setup());
        return (main) front();
    }

    @Test
    public void withoutTheRestaurantTheAppShowsTheNetworkErrorAndEnds() throws Exception {
        // The language file makes the error dialog appear in English, matching NETWORK.
        new File(app.getFilesDir(), "lang_en").createNewFile();
        server.fail("AZIENDA");
        main m = start();
        assertTrue(until(() -> m.isFinishing() && stack.isEmpty()));
        // Port 1 on localhost refuses the connection, giving the unreachable-host case; finally
        // restores the property so later tests use the harness server again.
        System.setProperty("mysmartmenu.server", "http://127.0.0.1:1");
        try {
            main n = start();
            assertTrue(until(() -> n.isFinishing() && stack.isEmpty()));
        } finally {
            System.setProperty("mysmartmenu.server", server.url());
        }
        // Both cases show the same message, once each, in order.
        assertEquals(List.of(NETWORK, NETWORK), dialogs);
    }

    @Test
    public void noCategoriesAndAFailingMapKeepTheAppOpen() throws Exception {
        server.empty("CATEGORIE");
        // Contacts loads the map link from an unreachable host, giving the first dialog; the
        // dine-in pick then finds no categories, giving the second, and neither closes the app.
        server.set("AZIENDA", "link_googlemap", "http://127.0.0.1:1/x");
        main m = englishTextsItalianRequests();
        m._btncontatti.getObject().performClick();
        assertTrue(until(() -> dialogs.size() == 1));
        m._btnmenu.getObject().performClick();
        settle();
        select(m, 0);
        assertTrue(until(() -> dialogs.size() == 2));
        settle();
        assertEquals(List.of(NETWORK, "No category to display."), dialogs);
        assertTrue(front() == m && !m.isFinishing());
    }
}
