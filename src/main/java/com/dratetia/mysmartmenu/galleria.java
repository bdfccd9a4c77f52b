/*
 * Shows photos from a comma-separated url list one at a time, and a tap on the photo moves to the
 * next one, wrapping after the last. onCreate builds the process BA once and sets a BALayout.
 * WaitForLayout then polls until that layout has a width, and afterFirstLayout raises globals,
 * activity_create and activity_resume in that order. _activity_create loads the layout and saves
 * the photo's starting frame in _frame. _caricagalleria and _imgfoto_click pick a url, and
 * _mostrafoto restores that frame, writes the caption and hands the view and url to
 * imagedownloader's Download sub. _urls, _current and _frame are static, and _caricagalleria needs
 * activity_create to have run first, because _mostrafoto reads _frame and the view wrappers.
 */
package com.dratetia.mysmartmenu;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACToolbarLightWrapper;

import java.lang.ref.WeakReference;

/** Shows a list of photos one at a time; a tap on the photo shows the next one. */
public class galleria extends AppCompatActivity implements B4AActivity {
    /**
     * The instance in the foreground. onCreate and onResume set it and onPause clears it, and
     * every static sub reaches the views through it.
     */
    public static galleria mostCurrent;
    /**
     * Reset in each onCreate and set by WaitForLayout once the layout has a width, so
     * afterFirstLayout runs only once per creation.
     */
    static boolean afterFirstLayout;
    /**
     * Passed to activity_create as its firsttime flag, so it is true only for the first creation
     * in the process.
     */
    static boolean isFirst = true;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * An instance that was paused without finishing; the next onCreate finishes it, so only one
     * galleria stays open.
     */
    public static WeakReference<Activity> previousOne;

    public Common __c = null;
    public ACActionBar _nativeactionbar = null;
    public ACToolbarLightWrapper _actionbar = null;
    public ImageViewWrapper _imgfoto = null;
    public LabelWrapper _lblfoto = null;
    public static String[] _urls = null;
    public static int _current = 0;
    public static int[] _frame = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // The first creation in the process builds processBA; later creations reuse it and close
        // the instance left in previousOne instead.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.dratetia.mysmartmenu",
                    "com.dratetia.mysmartmenu.galleria");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                activity.finish();
            }
        }
        // The activity counts as paused and has no activityBA until afterFirstLayout builds one.
        processBA.setActivityPaused(true);
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is passed to startFromActivity as well, and is posted here, after 5 ms,
        // only when that call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false)) {
            BA.handler.postDelayed(wl, 5L);
        }
    }

    /**
     * Runs only for the current instance, and the order matters: globals must come before
     * activity_create, because _globals creates the wrappers that _activity_create uses.
     */
    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "com.dratetia.mysmartmenu",
                    "com.dratetia.mysmartmenu.galleria");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            informazioniapp.initializeProcessGlobals();
            processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Checked again because this instance may no longer be current after activity_create;
            // if so, the resume event is left to onResume.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                processBA.raiseEvent(null, "activity_resume");
                invalidateOptionsMenu();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow raises activity_actionbarhomeclick, which finishes the activity; returning
        // true marks the item as handled.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static Class<?> getObject() {
        return galleria.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Acts only once setup has run and only for the current instance; activity_pause gets
        // isFinishing as its userclosed argument.
        if (_activity != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            processBA.setActivityPaused(true);
            mostCurrent = null;
            // An instance paused but not finishing is kept weakly, so the next onCreate can finish
            // it.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first resume activityBA is still null, so afterFirstLayout raises the resume
        // event; later resumes post it, and it fires only if this instance is still current when
        // it runs.
        if (activityBA != null) {
            BA.handler.post(new Runnable() {
                public void run() {
                    if (mostCurrent == galleria.this) {
                        processBA.setActivityPaused(false);
                        processBA.raiseEvent(_activity, "activity_resume", (Object[]) null);
                    }
                }
            });
        }
    }

    /**
     * Loads the "Galleria" layout, sets the up arrow to the baseline_arrow_back_white_24 drawable
     * and takes the title from main._gallerytitle.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        mostCurrent._activity.LoadLayout("Galleria", mostCurrent.activityBA);
        mostCurrent._nativeactionbar.Initialize(mostCurrent.activityBA);
        BitmapDrawable _bmp = new BitmapDrawable();
        _bmp.setObject((android.graphics.drawable.BitmapDrawable) new XmlLayoutBuilder().GetDrawable("baseline_arrow_back_white_24"));
        mostCurrent._nativeactionbar.setShowUpIndicator(true);
        mostCurrent._nativeactionbar.setUpIndicatorDrawable(_bmp.getObject());
        mostCurrent._actionbar.setTitle(BA.ObjectToCharSequence(main._gallerytitle));
        // the photo's frame before imagedownloader fits it to each bitmap
        _frame = new int[] {mostCurrent._imgfoto.getLeft(), mostCurrent._imgfoto.getTop(),
                mostCurrent._imgfoto.getWidth(), mostCurrent._imgfoto.getHeight()};
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    /**
     * Handler for the up arrow; it closes the gallery.
     */
    public static String _activity_actionbarhomeclick() throws Exception {
        mostCurrent._activity.Finish();
        return "";
    }

    // urls: the comma-separated list of photo urls
    public static String _caricagalleria(Object _list) throws Exception {
        _urls = Regex.Split(",", BA.ObjectToString(_list));
        _current = 0;
        _mostrafoto();
        return "";
    }

    public static String _imgfoto_click() throws Exception {
        // Wraps around: with 2 urls, _current goes 0, then 1, then 0.
        _current = (_current + 1) % _urls.length;
        _mostrafoto();
        return "";
    }

    /**
     * The view is put back in its saved frame first, because the previous bitmap resized it; each
     * new photo is then fitted starting from the same frame.
     */
    public static String _mostrafoto() throws Exception {
        mostCurrent._imgfoto.setLeft(_frame[0]);
        mostCurrent._imgfoto.setTop(_frame[1]);
        mostCurrent._imgfoto.setWidth(_frame[2]);
        mostCurrent._imgfoto.setHeight(_frame[3]);
        // With the English labels and 2 urls, the first photo reads "Image 1 of 2", since _current
        // is zero-based.
        mostCurrent._lblfoto.setText(BA.ObjectToCharSequence(main._imagelabel + " " + (_current + 1) + " "
                + main._oflabel + " " + _urls.length));
        Map _views = new Map();
        _views.Initialize();
        _views.Put(mostCurrent._imgfoto.getObject(), _urls[_current]);
        // The view-to-url map goes to imagedownloader's Download through CallSubDelayed2, so the
        // download starts later and not within this call.
        Common.CallSubDelayed2(processBA, imagedownloader.getObject(), "Download", _views);
        return "";
    }

    /**
     * Makes new wrappers for each instance; afterFirstLayout raises this before activity_create.
     */
    public static String _globals() throws Exception {
        mostCurrent._nativeactionbar = new ACActionBar();
        mostCurrent._actionbar = new ACToolbarLightWrapper();
        mostCurrent._imgfoto = new ImageViewWrapper();
        mostCurrent._lblfoto = new LabelWrapper();
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * Reposts itself every 5 ms until the layout has a nonzero width. It then copies the measured
     * height and width into the layout params and runs afterFirstLayout once. It stops early if
     * setup has already run or no instance is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!afterFirstLayout && mostCurrent != null) {
                if (mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
                    mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
                    afterFirstLayout = true;
                    mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
