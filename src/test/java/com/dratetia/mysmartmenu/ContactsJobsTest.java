/*
 * Tests main's contacts tab against the test server's data. contacts() creates lang_en, launches
 * main, opens the tab and waits until its web view has loaded a page. The first test blanks the
 * phone number and the social links and checks the texts, what is hidden, and that the email and
 * website buttons move left. The second taps every action, checks the eight intents sent to other
 * apps in order, and checks that both info labels open informazioniapp and return to main.
 */
package com.dratetia.mysmartmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The contacts tab and its actions, run from main against the stand-in server's data. */
public class ContactsJobsTest extends AppHarness {
    main contacts() throws Exception {
        new File(app.getFilesDir(), "lang_en").createNewFile(); // the tab's texts are the language's
        main m = launch();
        m._btncontatti.getObject().performClick();
        assertTrue(until(() -> shadowOf(m._wvcontatti.getObject()).getLastLoadedUrl() != null));
        return m;
    }

    @Test
    public void contactsTabLoadsTheMapAndHidesEmptyContacts() throws Exception {
        // Set before launch, so the tab is built without a phone number and without social links.
        server.set("AZIENDA", "telefono", "");
        for (String social : new String[] {"facebook_link", "twitter_link", "instagram_link"}) {
            server.set("AZIENDA", social, "");
        }
        main m = contacts();
        assertEquals(server.url() + "/pages/mappa.html", shadowOf(m._wvcontatti.getObject()).getLastLoadedUrl());
        assertEquals("Via Roma 12\n00100 - Roma (RM)", m._lblindirizzo.getText());
        assertEquals("Credits", m._lblinformazioni.getText());
        assertEquals("follow us:", m._lblfollowus.getText());
        assertFalse(m._lblfollowus.getVisible());
        assertFalse(m._btntelefono.getVisible());
        // Expected lefts in pixels, 40 dp and 135 dp times density, rounded; at density 2 they
        // would be 80 and 270.
        assertEquals(Math.round(40 * app.getResources().getDisplayMetrics().density), m._btnemail.getLeft());
        assertEquals(Math.round(135 * app.getResources().getDisplayMetrics().density), m._btnsitoweb.getLeft());
        assertTrue(m._btnemail.getVisible() && m._btnsitoweb.getVisible());
        assertFalse(m._btnfacebook.getVisible() || m._btntwitter.getVisible() || m._btninstagram.getVisible());
    }

    @Test
    public void contactActionsStartTheirIntents() throws Exception {
        main m = contacts();
        m._btntelefono.getObject().performClick();
        settle();
        // A tap on the phone button first asks for CALL_PHONE; the grant is then given by hand,
        // with request code 1 and result 0, which is PERMISSION_GRANTED.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(m).getLastRequestedPermission().requestedPermissions[0]);
        external.clear(); // the system's permission dialog
        m.onRequestPermissionsResult(1, new String[] {Manifest.permission.CALL_PHONE}, new int[] {0});
        for (View v : new View[] {m._btnemail.getObject(), m._btnsitoweb.getObject(), m._btnfacebook.getObject(),
                m._btninstagram.getObject(), m._btntwitter.getObject(), m._lblindirizzo.getObject(), m._lblmap.getObject()}) {
            // settle runs before each click, so the intent from the previous tap has already been
            // started.
            settle();
            v.performClick();
        }
        // Eight intents: the call sent after the grant, then one for each of the seven taps, in
        // click order.
        assertTrue(until(() -> external.size() == 8));
        List<String> got = new ArrayList<>();
        for (Intent i : external) {
            // The send intent has no data, so its first EXTRA_EMAIL address is used instead.
            got.add(i.getAction() + " " + (i.getData() != null ? i.getData() : i.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]));
        }
        String nav = "android.intent.action.VIEW google.navigation:q=Via Roma 12\n00100 - Roma (RM)";
        assertEquals(List.of("android.intent.action.CALL tel:061234567", "android.intent.action.SEND info@damario.example.com",
                "android.intent.action.VIEW https://www.damario.example.com",
                "android.intent.action.VIEW https://facebook.example.com/trattoriadamario",
                "android.intent.action.VIEW https://instagram.example.com/trattoriadamario",
                "android.intent.action.VIEW https://api.whatsapp.com/send?phone=+393331234567&text=", nav, nav), got);
        // Only the last intent, the one from _lblmap, is checked for its package.
        assertEquals("googlemaps", external.get(7).getPackage());
        for (View info : new View[] {m._lblinfo.getObject(), m._lblinformazioni.getObject()}) {
            info.performClick();
            assertTrue(until(() -> front() instanceof informazioniapp));
            // Finishing the about screen makes step pop it and resume main.
            front().finish();
            assertTrue(until(() -> front() == m));
        }
    }
}
