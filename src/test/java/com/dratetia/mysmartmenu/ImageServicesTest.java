/*
 * Tests the image services directly. Their receivers start them, and imagedownloader keeps one
 * pending entry per url, caches bitmaps it downloaded and does not cache a url whose download
 * failed. Both fitting subs scale a bitmap to its view's width or height and keep its ratio.
 */
package com.dratetia.mysmartmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.ImageView;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import org.junit.Test;

/** The image services: one download per url, the cache, a failed url, the receivers, the fitting. */
public class ImageServicesTest extends AppHarness {
    @Test
    public void eachReceiverStartsItsService() {
        // Each receiver gets a null intent; settle lets step create the services they request.
        new imagedownloader.imagedownloader_BR().onReceive(app, null);
        new imagedownloadersfondo.imagedownloadersfondo_BR().onReceive(app, null);
        new imagedownloaderprodotto.imagedownloaderprodotto_BR().onReceive(app, null);
        settle();
        assertNotNull(imagedownloader.mostCurrent);
        assertNotNull(imagedownloadersfondo.mostCurrent);
        assertNotNull(imagedownloaderprodotto.mostCurrent);
    }

    @Test
    public void aUrlIsDownloadedOnceThenServedFromTheCacheAndAFailedOneIsFetchedAgain() throws Exception {
        new imagedownloader.imagedownloader_BR().onReceive(app, null);
        settle();
        String url = "/img/logo.png";
        ImageView a = view(0, 100, 100);
        ImageView b = view(0, 100, 100);
        Map views = new Map();
        views.Initialize();
        views.Put(a, url);
        views.Put(b, url);
        imagedownloader._download(views);
        // Two views with the same url give a single pending download, and both views still get the
        // bitmap.
        assertEquals(1, imagedownloader._pendingurls.getSize());
        assertTrue(until(() -> a.getDrawable() != null && b.getDrawable() != null));
        assertTrue(imagedownloader._bitmapcache.ContainsKey(url));

        ImageView c = view(0, 100, 100);
        views.Clear();
        views.Put(c, url);
        imagedownloader._download(views);
        // A cached url is set at once, without a step, and nothing is added to pending.
        assertNotNull(c.getDrawable());
        assertEquals(0, imagedownloader._pendingurls.getSize());

        // This url's download is expected to fail; afterwards it is neither pending nor cached, so
        // a second Download queues it again.
        String bad = "http://127.0.0.1:1/none.png";
        views.Clear();
        views.Put(view(0, 100, 100), bad);
        imagedownloader._download(views);
        assertTrue(until(() -> imagedownloader._pendingurls.getSize() == 0));
        assertFalse(imagedownloader._bitmapcache.ContainsKey(bad));
        imagedownloader._download(views);
        assertTrue(imagedownloader._pendingurls.ContainsKey(bad));
    }

    @Test
    public void fittingKeepsTheBitmapsRatioAndCentresANarrowOne() throws Exception {
        ImageViewWrapper wide = new ImageViewWrapper();
        wide.setObject(view(10, 300, 300));
        // 400x200 in a 300x300 frame scales by 300/400 = 0.75 to 300x150, and the left stays at
        // 10.
        wide.setBitmap(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
        imagedownloader._fitbitmaptoview(wide);
        assertEquals(300, wide.getWidth());
        assertEquals(150, wide.getHeight());
        assertEquals(10, wide.getLeft());

        ImageViewWrapper tall = new ImageViewWrapper();
        tall.setObject(view(10, 300, 300));
        // 200x400 scales to 150x300 and is centred: 10 + (300 - 150) / 2 = 85.
        tall.setBitmap(Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888));
        imagedownloaderprodotto._fitbitmaptoview(tall);
        assertEquals(150, tall.getWidth());
        assertEquals(300, tall.getHeight());
        assertEquals(85, tall.getLeft());
    }
}
