/*
 * Runs an Android screen that shows the app's about and license page: a logo, a version line, a
 * license notice whose styled parts become red clickable spans, and a second logo and a label that
 * open a browser. The lifecycle overrides pass each platform callback to processBA as a hook or a
 * named event. A WaitForLayout runnable holds back setup until the root layout has a non-zero
 * width. Setup then runs in a fixed order: process globals, the globals event, then
 * activity_create. Tapping the notice downloads main._licenselink through an httpjob, and
 * ResumableSub_JobDone then shows that link in a dialog web view 90% of the screen high, or shows
 * main._pageerrortext if the job failed.
 */
package com.dratetia.mysmartmenu;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACToolbarLightWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.objects.labelextras.LabelExtras;
import uk.co.martinpearman.b4a.text.Html;
import uk.co.martinpearman.b4a.text.SpannableStringBuilder;
import uk.co.martinpearman.b4a.text.method.LinkMovementMethod;
import uk.co.martinpearman.b4a.text.style.ClickableSpan;
import uk.co.martinpearman.b4a.text.style.StyleSpan;

/**
 * Static fields are shared by every instance in the process, so a recreated screen sees the
 * earlier one's processBA, isFirst and previousOne; instance fields hold the views and wrappers of
 * one instance.
 */
public class informazioniapp extends AppCompatActivity implements B4AActivity {
    /**
     * Set in onCreate and onResume and cleared in onPause, so it is null while no instance is in
     * the foreground; the static underscore handlers below dereference it and assume a current
     * instance.
     */
    public static informazioniapp mostCurrent;
    /**
     * Reset to false by each onCreate and set to true by WaitForLayout, so the layout wait runs
     * afterFirstLayout at most once per creation.
     */
    static boolean afterFirstLayout;
    /**
     * True only until the first completed afterFirstLayout; it is passed with activity_create and
     * then stays false for the rest of the process.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Holds a paused, unfinished instance weakly; the next onCreate finishes it if it is still
     * alive and is a different object, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches the subExists lookup, so it runs once per instance; it stays null until the first key
     * press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    public Common __c = null;
    public ACActionBar _nativeactionbar = null;
    public ACToolbarLightWrapper _actionbar = null;
    public ImageViewWrapper _imglogo = null;
    public LabelWrapper _lblversione = null;
    public LabelWrapper _lblazienda = null;
    public ImageViewWrapper _imglogo2 = null;
    public LabelWrapper _lblproduttore = null;
    public WebViewWrapper _licensewebview = null;
    public InputDialog.CustomLayoutDialog _languagedialog = null;
    public httpjob _job_verifica = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public imagedownloader _imagedownloader = null;
    public galleria _galleria = null;
    public imagedownloadersfondo _imagedownloadersfondo = null;
    public imagedownloaderprodotto _imagedownloaderprodotto = null;
    public firebasemessaging _firebasemessaging = null;
    public starter _starter = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // The first creation in the process builds the shared processBA and sets the device scale
        // from display density; later creations reuse it and finish a stale earlier instance
        // instead.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.dratetia.mysmartmenu",
                    "com.dratetia.mysmartmenu.informazioniapp");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (informazioniapp).");
                activity.finish();
            }
        }
        // Marked paused until afterFirstLayout or ResumeMessage clears it, so the screen is not
        // treated as running before its views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the weak reference to an older activityBA; afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true; the runnable
        // then posts itself again every 5 ms until the layout has a size.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false)) {
            BA.handler.postDelayed(wl, 5L);
        }
    }

    /**
     * Runs once the root layout has a size, so code that reads the activity's width and height
     * gets real values. It builds activityBA and initializes process globals and then globals
     * before raising activity_create, because _activity_create uses the wrappers that _globals
     * creates. The first resume is raised here and not through ResumeMessage, since onResume posts
     * that message only when activityBA already exists.
     */
    private void afterFirstLayout() {
        // An instance that stopped being mostCurrent while it waited for layout skips setup
        // entirely.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "com.dratetia.mysmartmenu",
                    "com.dratetia.mysmartmenu.informazioniapp");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Restarts view id numbering for the views the new layout will create.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "com.dratetia.mysmartmenu.informazioniapp",
                        processBA, activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (informazioniapp) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Checked again because the handlers raised above can start another screen and change
            // mostCurrent.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (informazioniapp) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        // invalidateOptionsMenu is called through reflection so the menu is
                        // rebuilt with any items added during activity_create.
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Created lazily; items added before the first menu build are kept here and put into the
        // menu by onCreateOptionsMenu.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler for the home click exists, using
            // reflection on the platform ActionBar; if that fails, the error is printed and the
            // menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that handles the menu takes priority and the stored items are skipped; with no
        // hook and no stored items the method returns false and no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            result = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        if (item.addToBar) {
                            // The item goes to the bar only when there is room.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem,
                                    MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Each item's click raises its event name, lower-cased with BA.cul, with "_click"
                // appended.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            result = true;
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // Only the home/up button becomes an event; any other item falls through to the platform
        // default.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        // Always returns true so the menu stays displayable whatever the hook does.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return informazioniapp.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        boolean handled = true;
        // A hook that consumes the key ends processing with true; otherwise the keypress event
        // decides, and the platform default runs only when no handler exists or the handler did
        // not take the key.
        if (!processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // the back key is handled asynchronously on newer platforms
                if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // The posted runnable's result is ignored and true is returned at once, so
                    // while a keypress handler exists the platform default never runs for Back;
                    // any finishing happens inside runDirectly.
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = kc;
                    BA.handler.post(delayed);
                    return handled;
                }
                // Other keys are raised synchronously; a non-back key that the handler rejects
                // goes on to super.onKeyDown.
                if (new HandleKeyDelayed().runDirectly(kc)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(kc, event);
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                // A null result counts as consumed just like true, so only an explicit false
                // reaches the platform default.
                Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                if (result == null || result) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the current, fully set-up instance pauses; an instance still waiting for layout has
        // a null _activity and skips this block.
        if (_activity != null && this == mostCurrent) {
            // Open message boxes are dismissed before the pause is reported.
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (informazioniapp) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            processBA.setActivityPaused(true);
            // Cleared only after the pause event, so the handler can still use mostCurrent.
            mostCurrent = null;
            // A pause that is not a finish keeps this instance as previousOne, so a fresh instance
            // created later can finish it.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before posting so that ResumeMessage compares against this instance.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is still null on the first resume after creation; afterFirstLayout raises
        // that resume itself, so the event is not raised twice.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the request and result codes go to the hook; the intent goes only to
        // processBA.onActivityResult.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // permissions and grantResults are read at the same index, so each name is paired with its
        // own grant result.
        for (int i = 0; i < permissions.length; i++) {
            // One event is raised for each permission, and an empty array raises none.
            Object[] args = {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    /**
     * Looks up the package's main class through reflection and calls its initializeProcessGlobals;
     * any failure, including a missing class or method, is thrown again unchecked and stops setup.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String _activity_actionbarhomeclick() throws Exception {
        // The up button closes this screen.
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        SpannableStringBuilder _sb;
        int _linkstart;
        int _linkend;
        int _flags;
        ClickableSpan _urlspan;
        // Positions depend on each other, so the order matters. The logo is placed first, the
        // version line under it, the notice 10 dip below that and the maker label at the bottom of
        // the screen; the second logo comes last because its top is taken from the maker label.
        mostCurrent._activity.LoadLayout("InformazioniAPP", mostCurrent.activityBA);
        mostCurrent._nativeactionbar.Initialize(mostCurrent.activityBA);
        _setupactionbar();
        _setactionbartitles();
        mostCurrent._imglogo.setTop(mostCurrent._imglogo.getTop() + Common.DipToCurrent(5));
        mostCurrent._imglogo.setWidth(Common.PerXToCurrent(20.0F, mostCurrent.activityBA));
        mostCurrent._imglogo.setHeight(mostCurrent._imglogo.getWidth());
        // Centers the logo: on a 1080 px wide activity the logo is 20% of the width, 216 px, so
        // left = 540 - 108 = 432.
        mostCurrent._imglogo.setLeft((int) (mostCurrent._activity.getWidth() / 2.0
                - mostCurrent._imglogo.getWidth() / 2.0));
        // Cleared first so that stale text is not shown while the notice is built.
        mostCurrent._lblazienda.setText(BA.ObjectToCharSequence(""));
        _sb = new SpannableStringBuilder();
        _sb.Initialize(Html.FromHtml(main._licensenoticetext));
        // every styled part of the text becomes a clickable span
        for (StyleSpan _s : _sb.GetStyleSpans(0, _sb.getLength())) {
            // Each clickable span reuses the styled span's start, end and flags, so it covers
            // exactly the same characters; a notice with no styled parts gets no links.
            _linkstart = _sb.GetSpanStart(_s.getObject());
            _linkend = _sb.GetSpanEnd(_s.getObject());
            _flags = _sb.GetSpanFlags(_s.getObject());
            _urlspan = new ClickableSpan();
            // Every link is red, and all of them share the event name ClickableSpan1.
            _urlspan.Initialize(processBA, "ClickableSpan1", Common.Colors.Red, false);
            _sb.SetSpan(_urlspan.getObject(), _linkstart, _linkend, _flags);
        }
        mostCurrent._lblazienda.setText(BA.ObjectToCharSequence(_sb.getObject()));
        // Without a link movement method the spans would still be drawn, but taps would not reach
        // them.
        LabelExtras.SetMovementMethod(mostCurrent._lblazienda.getObject(), LinkMovementMethod.GetInstance());
        // Builds "label - versionlabel versionName" from the application label, main._versionlabel
        // and the package version name.
        mostCurrent._lblversione.setText(BA.ObjectToCharSequence(B4AApplication.getLabelName() + " - "
                + main._versionlabel + " " + B4AApplication.getVersionName()));
        mostCurrent._lblversione.setTop(mostCurrent._imglogo.getTop() + mostCurrent._imglogo.getHeight());
        mostCurrent._lblazienda.setTop(mostCurrent._lblversione.getTop() + mostCurrent._lblversione.getHeight()
                + Common.DipToCurrent(10));
        // With a text size of 14 and a density of 2 the height is (14 + 3) * 2 * 8 = 272 px.
        mostCurrent._lblazienda.setHeight((int) ((mostCurrent._lblazienda.getTextSize() + 3.0F) * Common.Density * 8.0F));
        mostCurrent._lblazienda.setTextColor(Common.Colors.Black);
        mostCurrent._lblazienda.setWidth(mostCurrent._activity.getWidth() - Common.DipToCurrent(10));
        mostCurrent._lblazienda.setLeft(Common.DipToCurrent(5));
        mostCurrent._imglogo2.setWidth(Common.PerXToCurrent(40.0F, mostCurrent.activityBA));
        // Keeps the height at 305/570 of the width: a 400 px wide image is 400 * 305 / 570 = 214
        // px tall.
        mostCurrent._imglogo2.setHeight((int) (mostCurrent._imglogo2.getWidth() * 305 / 570.0));
        // Centered like the first logo, then moved 7 dip to the left.
        mostCurrent._imglogo2.setLeft((int) (mostCurrent._activity.getWidth() / 2.0
                - mostCurrent._imglogo2.getWidth() / 2.0 - Common.DipToCurrent(7)));
        mostCurrent._lblproduttore.setTextColor(Common.Colors.Black);
        mostCurrent._lblproduttore.setHeight((int) ((mostCurrent._lblproduttore.getTextSize() + 3.0F) * Common.Density
                * 8.0F));
        // Anchored 5 dip above the bottom of the activity.
        mostCurrent._lblproduttore.setTop(mostCurrent._activity.getHeight() - mostCurrent._lblproduttore.getHeight()
                - Common.DipToCurrent(5));
        // When the user font scale is above 1, the three labels are shrunk back: a text size of 18
        // at scale 1.5 becomes 18 / 1.5 * 0.9 = 10.8. The label heights above were already
        // computed from the unscaled sizes.
        if (Accessibility.GetUserFontScale() > 1.0) {
            mostCurrent._lblversione.setTextSize((float) (mostCurrent._lblversione.getTextSize()
                    / Accessibility.GetUserFontScale() * 0.9));
            mostCurrent._lblazienda.setTextSize((float) (mostCurrent._lblazienda.getTextSize()
                    / Accessibility.GetUserFontScale() * 0.9));
            mostCurrent._lblproduttore.setTextSize((float) (mostCurrent._lblproduttore.getTextSize()
                    / Accessibility.GetUserFontScale() * 0.9));
        }
        // Set last so the second logo sits directly on top of the maker label's final position.
        mostCurrent._imglogo2.setTop(mostCurrent._lblproduttore.getTop() - mostCurrent._imglogo2.getHeight());
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    public static String _setactionbartitles() throws Exception {
        double _size;
        CSBuilder _csb;
        // The subtitle size follows the user font scale only above 1: at scale 1.25 it is 16 /
        // 1.25 * 1.4 = 17.92, cut to 17 below; at 1 or less it stays 16. The title stays at size
        // 20.
        _size = Accessibility.GetUserFontScale() > 1.0 ? 16.0 / Accessibility.GetUserFontScale() * 1.4 : 16.0;
        _csb = new CSBuilder();
        // The same CSBuilder is initialized again for each text, so the subtitle does not inherit
        // the title's size.
        mostCurrent._actionbar.setTitle(BA.ObjectToCharSequence(_csb.Initialize().Size(20)
                .Append(BA.ObjectToCharSequence(main._apptitle)).PopAll().getObject()));
        mostCurrent._actionbar.setSubTitle(BA.ObjectToCharSequence(_csb.Initialize().Size((int) _size)
                .Append(BA.ObjectToCharSequence(main._aboutapptext)).PopAll().getObject()));
        return "";
    }

    // custom back arrow in the action bar
    public static String _setupactionbar() throws Exception {
        // An empty item with a null bitmap is added as a bar item. The arrow is looked up by
        // resource name and cast to a BitmapDrawable, so that resource must be a bitmap.
        XmlLayoutBuilder _xlb = new XmlLayoutBuilder();
        BitmapDrawable _bmp = new BitmapDrawable();
        mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence(""), "", (Bitmap) Common.Null, true);
        _bmp.setObject((android.graphics.drawable.BitmapDrawable) _xlb.GetDrawable("baseline_arrow_back_white_24"));
        mostCurrent._nativeactionbar.setShowUpIndicator(true);
        mostCurrent._nativeactionbar.setUpIndicatorDrawable(_bmp.getObject());
        mostCurrent._nativeactionbar.setElevation(4);
        return "";
    }

    /**
     * Creates new, uninitialized wrappers on the current instance. They must exist before
     * _activity_create loads the layout and uses them, which is why afterFirstLayout raises the
     * globals event before activity_create.
     */
    public static String _globals() throws Exception {
        mostCurrent._nativeactionbar = new ACActionBar();
        mostCurrent._actionbar = new ACToolbarLightWrapper();
        mostCurrent._imglogo = new ImageViewWrapper();
        mostCurrent._lblversione = new LabelWrapper();
        mostCurrent._lblazienda = new LabelWrapper();
        mostCurrent._imglogo2 = new ImageViewWrapper();
        mostCurrent._lblproduttore = new LabelWrapper();
        mostCurrent._licensewebview = new WebViewWrapper();
        mostCurrent._languagedialog = new InputDialog.CustomLayoutDialog();
        // A new job is made for each screen creation; _lblazienda_click initializes it again on
        // every tap.
        mostCurrent._job_verifica = new httpjob();
        return "";
    }

    public static String _imglogo2_click() throws Exception {
        // Opens the same site in a browser as _lblproduttore_click.
        Common.StartActivity(processBA, Phone.PhoneIntents.OpenBrowser("https://www.appvendor.example"));
        return "";
    }

    public static void _jobdone(httpjob _job) throws Exception {
        // Starts the resumable handler with a null parent; the handler reaches the screen only
        // through mostCurrent and processBA.
        new ResumableSub_JobDone(null, _job).resume(processBA, null);
    }

    public static void _dialog_ready(PanelWrapper _pnl) throws Exception {
    }

    public static void _dialog_result(int _result) throws Exception {
    }

    public static String _lblazienda_click() throws Exception {
        // Initialized again on each tap with the name VERIFICA and this class as the target, then
        // the license link is downloaded.
        mostCurrent._job_verifica._initialize(processBA, "VERIFICA", getObject());
        mostCurrent._job_verifica._download(main._licenselink);
        return "";
    }

    public static String _lblproduttore_click() throws Exception {
        Common.StartActivity(processBA, Phone.PhoneIntents.OpenBrowser("https://www.appvendor.example"));
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    // on success shows the downloaded page in a dialog, otherwise a message box
    public static class ResumableSub_JobDone extends BA.ResumableSub {
        /**
         * These fields keep their values between resume calls, so _senderfilter and _result carry
         * across the waits.
         */
        Object _senderfilter = null;
        stringfunctions _stringhelper = null;
        int _width = 0;
        int _height = 0;
        int _h = 0;
        PanelWrapper _pnl = null;
        int _result = 0;
        informazioniapp parent;
        httpjob _job;

        public ResumableSub_JobDone(informazioniapp parent, httpjob _job) {
            this.parent = parent;
            this._job = _job;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // state is the resume position: 0 goes to 1, then to 3 on a successful job or to 11 on
            // failure. Success shows the dialog, waits for dialog_ready and returns with state 13;
            // the next call fills the panel, waits for dialog_result and returns with state 14.
            // The last call stores the button code and goes 4, then 6, 8 or 9, then 12, then -1.
            while (true) {
                switch (state) {
                    case -1:
                        // At -1 the break leaves the switch and the return below ends the routine
                        // for good.
                        break;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 12;
                        if (_job._success) {
                            state = 3;
                            continue;
                        }
                        state = 11;
                        continue;
                    case 3:
                        state = 4;
                        _stringhelper = new stringfunctions();
                        // The returned sender is used to filter both waits below, so only this
                        // dialog's events resume the routine.
                        _senderfilter = informazioniapp.mostCurrent._languagedialog.ShowAsync("", "",
                                _stringhelper._buttontext(main._exitbuttonlabel), "", informazioniapp.mostCurrent.activityBA,
                                (Bitmap) Common.Null, true);
                        _width = Common.GetDeviceLayoutValues(informazioniapp.mostCurrent.activityBA).Width;
                        _height = Common.GetDeviceLayoutValues(informazioniapp.mostCurrent.activityBA).Height;
                        // The dialog keeps the full device width and 90% of its height: a height
                        // of 1920 px gives 1728 px.
                        _h = (int) (_height * 90 / 100.0);
                        informazioniapp.mostCurrent._languagedialog.SetSize(_width, _h);
                        Common.WaitFor("dialog_ready", informazioniapp.processBA, this, _senderfilter);
                        state = 13;
                        // The break and the return leave resume until dialog_ready arrives and
                        // calls it again with the panel in result[0].
                        break;
                    case 4:
                        state = 9;
                        if (_result == DialogResponse.POSITIVE) {
                            state = 6;
                            continue;
                        }
                        if (_result == DialogResponse.NEGATIVE) {
                            state = 8;
                        }
                        continue;
                    case 6:
                        state = 9;
                        continue;
                    case 8:
                        state = 9;
                        continue;
                    case 9:
                        state = 12;
                        continue;
                    case 11:
                        state = 12;
                        // On failure the dialog is skipped, and the message box uses the app label
                        // as its title.
                        Common.Msgbox(BA.ObjectToCharSequence(main._pageerrortext),
                                BA.ObjectToCharSequence(B4AApplication.getLabelName()),
                                informazioniapp.mostCurrent.activityBA);
                        continue;
                    case 12:
                        state = -1;
                        continue;
                    case 13:
                        state = 4;
                        _pnl = (PanelWrapper) result[0];
                        informazioniapp.mostCurrent._licensewebview.Initialize(informazioniapp.mostCurrent.activityBA,
                                "wv");
                        informazioniapp.mostCurrent._licensewebview.setZoomEnabled(false);
                        // The web view is inset 5 dip on each side and fills the full height of
                        // the panel.
                        _pnl.AddView(informazioniapp.mostCurrent._licensewebview.getObject(),
                                Common.DipToCurrent(5), 0, _pnl.getWidth() - Common.DipToCurrent(10),
                                _pnl.getHeight());
                        informazioniapp.mostCurrent._licensewebview.LoadUrl(main._licenselink);
                        Common.WaitFor("dialog_result", informazioniapp.processBA, this, _senderfilter);
                        state = 14;
                        break;
                    case 14:
                        state = 4;
                        // A button code other than POSITIVE or NEGATIVE also reaches state 9, so
                        // every answer ends the same way.
                        _result = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Raises the resume event after the current message finishes, but only if the instance it was
     * made for is still mostCurrent; the weak reference lets a finished instance be collected in
     * the meantime.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            informazioniapp mostCurrent = informazioniapp.mostCurrent;
            if (mostCurrent != null && mostCurrent == activity.get()) {
                informazioniapp.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (informazioniapp) Resume **");
                if (mostCurrent == informazioniapp.mostCurrent) {
                    informazioniapp.processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    /**
     * An inner class, so it can finish the enclosing instance and pass that instance's _activity
     * to the keypress event.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) informazioniapp.processBA.raiseEvent2(informazioniapp.this._activity, false,
                    "activity_keypress", false, keyCode);
            // Only an explicit false leaves a key unhandled, and for Back that result finishes the
            // activity and reports it as handled; null or true counts as handled.
            if (result != null && !result) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    informazioniapp.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The menu item's title is passed as the event sender.
            informazioniapp.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Static, so it holds no particular instance and acts on whichever instance is mostCurrent
     * when it runs; if mostCurrent is null the polling stops.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!informazioniapp.afterFirstLayout && informazioniapp.mostCurrent != null) {
                // A width of zero means the layout has not been measured yet, so it tries again in
                // 5 ms.
                if (informazioniapp.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // Copies the measured height and width into the layout params as fixed values
                    // before setup runs.
                    informazioniapp.mostCurrent.layout.getLayoutParams().height = informazioniapp.mostCurrent.layout.getHeight();
                    informazioniapp.mostCurrent.layout.getLayoutParams().width = informazioniapp.mostCurrent.layout.getWidth();
                    informazioniapp.afterFirstLayout = true;
                    informazioniapp.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
