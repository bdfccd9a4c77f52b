/*
 * Tests the about screen, opened from main's contacts tab. open() creates lang_en, launches main,
 * taps lblinfo and waits until informazioniapp has its version label. The tests check the logo
 * sizes, the texts and the producer links, that the licence opens in a dialog's web view with a
 * Close button, and that a licence that fails to download gives a network notice and leaves the
 * screen open.
 */
package com.dratetia.mysmartmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.webkit.WebView;
import android.widget.TextView;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** The about screen (informazioniapp), opened from main's contacts tab as the user does. */
public class InfoScreenTest extends AppHarness {
    informazioniapp open() throws Exception {
        new File(app.getFilesDir(), "lang_en").createNewFile(); // the screen's texts are the language's
        main m = launch();
        m._btncontatti.getObject().performClick();
        settle();
        m._lblinfo.getObject().performClick();
        assertTrue(until(() -> front() instanceof informazioniapp && informazioniapp.mostCurrent != null
                && informazioniapp.mostCurrent._lblversione.IsInitialized()));
        return (informazioniapp) front();
    }

    @Test
    public void aboutScreenShowsVersionAndNoticeAndOpensTheProducer() throws Exception {
        informazioniapp a = open();
        int w = a._activity.getWidth();
        // The logo is a fifth of the width, square and centred; for a width of 480 it is 96x96 at
        // left 240 - 48 = 192, with a tolerance of 1 for rounding.
        assertEquals(w / 5, a._imglogo.getWidth());
        assertEquals(a._imglogo.getWidth(), a._imglogo.getHeight());
        assertEquals(w / 2 - w / 5 / 2, a._imglogo.getLeft(), 1);
        assertEquals("Restaurant Menu - Version 1.0", a._lblversione.getText());
        TextView notice = a._lblazienda.getObject();
        assertEquals("Privacy Policy, legal and license information\n\nClick here for more information on Licenses and Copyright.",
                notice.getText().toString());
        assertTrue(notice.getMovementMethod() instanceof LinkMovementMethod);
        a._imglogo2.getObject().performClick();
        a._lblproduttore.getObject().performClick();
        // The second logo and the producer label both open the same address.
        assertTrue(until(() -> external.size() == 2));
        for (Intent i : external) {
            assertEquals(Intent.ACTION_VIEW + " https://www.appvendor.example", i.getAction() + " " + i.getData());
        }
        a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(until(() -> front() instanceof main));
        assertTrue(a.isFinishing());
    }

    @Test
    public void tapOnTheNoticeShowsTheLicenceInADialog() throws Exception {
        informazioniapp a = open();
        a._lblazienda.getObject().performClick();
        assertTrue(until(() -> a._licensewebview.IsInitialized()));
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        WebView wv = a._licensewebview.getObject();
        android.view.View root = wv;
        // Walks up to the root view, which must be the dialog's decor view; this shows the web
        // view is inside the dialog.
        while (root.getParent() instanceof android.view.View) {
            root = (android.view.View) root.getParent();
        }
        assertTrue(root == d.getWindow().getDecorView());
        assertEquals(server.url() + "/pages/licenza.html", shadowOf(wv).getLastLoadedUrl());
        assertEquals("Close", d.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        d.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        settle();
        assertFalse(d.isShowing());
        // The licence dialog has no message text, so the answering thread skips it and records
        // nothing.
        assertTrue(dialogs.isEmpty());
    }

    @Test
    public void licenceThatCannotBeDownloadedGivesTheNetworkNotice() throws Exception {
        // The licence link points at a page whose download fails.
        server.set("AZIENDA", "link_licenza", "/pages/none.html");
        informazioniapp a = open();
        a._lblazienda.getObject().performClick();
        // The answering thread records the notice and presses its button.
        assertTrue(until(() -> dialogs.size() == 1));
        settle();
        assertEquals(List.of("The page can not be displayed. No Internet connection."), dialogs);
        assertFalse(a._licensewebview.IsInitialized());
        assertTrue(front() == a);
    }
}
