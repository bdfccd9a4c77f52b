/*
 * Runs the app's main screen: Android lifecycle, menu, key and permission callbacks are forwarded
 * to a BA runtime, which raises named events such as activity_create, activity_resume and
 * activity_keypress that the static underscore methods further down handle. Creation waits for the
 * first layout pass, then runs process and per-activity globals before activity_create, which
 * loads the Main layout and requests the AZIENDA record. Every server request is an httpjob named
 * after its request label, and _jobdone switches on that name to store configuration or to build
 * category, product, notification and gallery rows. Navigation state lives in static fields,
 * chiefly _currentpage, _menutype and _category_id, which the back key and the up button read to
 * decide where to return. Views are reached through mostCurrent, the instance currently shown.
 */
package com.dratetia.mysmartmenu;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4j.object.JavaObject;

import de.amberhome.locale.AHLocale;
import de.amberhome.locale.AHNumeric;
import de.amberhome.objects.BottomNavigationViewWrapper;
import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACToolbarLightWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.webviewextras.WebViewExtras;
import uk.co.martinpearman.b4a.webviewsettings.WebViewSettings;

public class main extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance currently in the foreground. onCreate and onResume set it and onPause clears
	 * it. The static event subs reach every view through it, and WaitForLayout and ResumeMessage
	 * compare against it to drop work meant for an instance that is no longer current.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has measured the layout and called afterFirstLayout. onCreate resets
	 * it for each new instance so the next layout wait runs again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It is passed as the
	 * FirstTime argument and to the SHELL event, then cleared for good.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals, so the process-level initialisers of all the listed modules
     * run once per process even though afterFirstLayout calls it on every creation.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime. Only the first onCreate in the process builds it, so it outlives
	 * activity recreation and keeps the loaded sub table and the device scale.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu entries queued through addMenuItem. onCreateOptionsMenu turns them into Android menu
     * items. The list stays null when nothing was added, and duplicates are kept.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing. A later onCreate finishes
     * it so only one main instance stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    
	/**
	 * On the first creation in the process, builds processBA, loads its sub table and records the
	 * display density as the layout scale. On later creations, finishes a stale previous instance
	 * instead. It then marks the process as paused, installs an empty BALayout as content and
	 * prepares WaitForLayout. The waiter is handed to the starter helper and, when the helper
	 * returns true, is also posted after 5 ms. The real setup happens only once the layout has a
	 * size.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.dratetia.mysmartmenu", "com.dratetia.mysmartmenu.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The process stays marked paused until afterFirstLayout, or a later ResumeMessage, sets
        // it back to false after activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the link to the old activity BA. The new one is published only in
        // afterFirstLayout, so nothing reaches a finished activity's BA through the shared
        // reference in between.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then pins its size and runs
	 * afterFirstLayout exactly once. It stops early if the work is already done or no instance is
	 * current. Several posts can be in flight (from onCreate and from the starter helper), and the
	 * afterFirstLayout flag makes the later ones return at once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured height and width into fixed layout params, so layouts loaded
			// afterwards are placed against a known size instead of a still-changing one.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Completes creation once the layout has a size. It builds the activity-level BA on this
	 * layout and publishes it through a weak reference, restarts view ids at 0 and wraps the
	 * activity. It then runs the process globals (once) and the activity globals (each time),
	 * raises activity_create and, if this instance is still current, unpauses and raises
	 * activity_resume. Returns at once when a newer instance has become current meanwhile.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.dratetia.mysmartmenu", "com.dratetia.mysmartmenu.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity and its objects before any sub
        // runs; SHELL is raised only for the first creation.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.dratetia.mysmartmenu.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters: process globals must exist before _globals and activity_create read
        // or assign them.
        initializeProcessGlobals();		
        initializeGlobals();
		
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity or pause this one; if another instance took
		// over, resume is skipped so activity_resume never runs against a stale instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection so the options menu is rebuilt with
        // the items activity_create added through AddMenuItem3. Reflection failures are only
        // printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Event names are lowercased with the runtime's locale to match sub lookup. For
            // example, "Menu_Lingua" becomes "menu_lingua", and the listener raises
            // "menu_lingua_click", handled by _menu_lingua_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 /**
  * Only the home (up) button is handled here; it raises activity_actionbarhomeclick, which
  * _activity_actionbarhomeclick turns into a page change based on _currentpage.
  */
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Always returns true so the menu is shown; the hook can still adjust items first.
 */
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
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
/**
 * The focus event is raised only when a sub with that name exists, avoiding an event dispatch on
 * every focus change otherwise.
 */
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Listener for one queued menu item; it keeps the lowercased event name and raises
	 * "<name>_click" with the item title as sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
        
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Class reference used as the event target for httpjobs in this class, so their completion is
     * delivered to _jobdone here.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Cached results of the key sub lookups; null until the first key event, then reused so
	 * subExists runs once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * A hook can consume the key first. When an activity_keypress sub exists, back on API 18 and
	 * above is always consumed and handled later on the handler, while other keys are handled at
	 * once and consumed only if the sub says so. Everything else falls through to the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Back is deferred with a post so the sub, which may show a modal dialog, runs outside
			// the key dispatch; returning true here stops the system from closing the activity
			// meanwhile.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				if (hkd.runDirectly(keyCode))
					return true;
			}	
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress for one key code, either posted for back or directly for other keys.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. A false result for back finishes the
			// activity, as happens on the Main page when _activity_keypress returns false. For any
			// other key it returns false so the system handles it.
			if (res == null || res == true) {
				return true;
			}
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	/**
	 * Same pattern as onKeyDown for activity_keyup: the hook first, then a cached sub lookup, and
	 * a null or true result consumes the key.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}	
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * setIntent replaces the starting intent, so GetStartingIntent in _activity_resume sees the
	 * extras of the newest intent, for example a notification tag.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
                
	}
    /**
     * Does nothing before afterFirstLayout has created _activity, or for an instance that is no
     * longer current. Otherwise it dismisses any message box, raises activity_pause with
     * isFinishing as UserClosed and marks the process paused. It then clears mostCurrent and, when
     * the activity is not finishing, stores itself as previousOne so the next onCreate can finish
     * it.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on the static subs see no current instance until onResume or onCreate sets one
        // again.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clearing previousOne here keeps a later onCreate from calling finish on an already destroyed
	 * activity.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this the current instance. For an already created activity, activity_resume is posted
     * through ResumeMessage rather than raised inline; during creation afterFirstLayout raises it
     * instead.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Deferred resume for one instance, held weakly so a queued message does not keep the activity
     * alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main mc = mostCurrent;
			// Skips the resume when the activity was paused again or replaced before the message
			// ran; the second check after the log repeats this because the log call comes in
			// between.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Results go to the runtime first, which routes them to any pending request, and then to the
	 * hook with just the request and result codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	
	/**
	 * Raises the "globals" event, which runs _globals and gives this instance fresh, unbound view
	 * wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission with a granted flag. For example,
     * a single CALL_PHONE grant gives one event with true, which resumes
     * ResumableSub_btntelefono_Click. permissions and grantResults are read at the same index.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

    /**
     * True when any of the three activities has a current (resumed) instance; each class clears
     * its own mostCurrent in onPause.
     */
    public static boolean isAnyActivityVisible() {
        boolean vis = false;
        vis = vis | (main.mostCurrent != null);
        vis = vis | (informazioniapp.mostCurrent != null);
        vis = vis | (galleria.mostCurrent != null);
        return vis;
    }

/**
 * Base address for every request and image path; paths are joined as _serverurl + "/" + relative
 * path. On systems below Lollipop, _activity_create rewrites it to plain http.
 */
public static String _serverurl = "";
/**
 * Colour int used for the selected tab, the contact button backgrounds and the detail and
 * notification headings; non-selected tabs use grey 111,111,111.
 */
public static int _selectedtabcolor = 0;
public static int _buttontextcolor = 0;
public static int _labeltextsize = 0;
/**
 * Chosen language value. The request subs match it against their case values to pick between the
 * Italian-named and English-named request labels, and a value matching neither case sends no
 * request.
 */
public static String _languagechoice = "";
/**
 * Feature flags read from the AZIENDA record as numbers; 0 turns the feature off and hides its
 * menu item or selection list, while any other value leaves it on.
 */
public static int _multilingualenabled = 0;
public static int _pushnotificationsenabled = 0;
public static int _takeawayenabled = 0;
/**
 * Menu kind sent as TipoMenu with category and product requests. It is reset to "SALA" on every
 * tab change and set from the selection list value ("SALA" or "ASPORTO").
 */
public static String _menutype = "";
/**
 * What the toolbar title and subtitle show; this class only reads these two fields.
 */
public static String _apptitle = "";
public static String _appsubtitle = "";
public static String _titolo_it = "";
public static String _sottotitolo_it = "";
public static String _titolo_en = "";
public static String _sottotitolo_en = "";
public static String _notificationssubtitle = "";
public static String _dineinmenulabel = "";
public static String _takeawaymenulabel = "";
public static String _nomemenuprincipale_it = "";
public static String _nomemenusecondario_it = "";
public static String _nomemenuprincipale_en = "";
public static String _nomemenusecondario_en = "";
public static String _logourl = "";
public static String _backgroundurl = "";
public static String _hometextcolor = "";
public static String _homehourstext = "";
public static String _orariristorante_it = "";
public static String _orariristorante_en = "";
public static String _homeinfotext = "";
public static String _informazioniristorante_it = "";
public static String _informazioniristorante_en = "";
public static String _licenselink = "";
public static String _maplink = "";
public static String _addresstext = "";
public static String _phonenumber = "";
public static String _emailaddress = "";
public static String _websiteurl = "";
public static String _facebookurl = "";
public static String _twitterurl = "";
public static String _instagramurl = "";
/**
 * Localised interface texts for tab labels, dialogs and error messages; this class only reads
 * them.
 */
public static String _localizedtext1 = "";
public static String _hometablabel = "";
public static String _menutablabel = "";
public static String _gallerytablabel = "";
public static String _contactstablabel = "";
public static String _followuslabel = "";
public static String _aboutapptext = "";
public static String _exitbuttonlabel = "";
public static String _languagedialogcancellabel = "";
public static String _productdescriptiontitle = "";
public static String _productdetailstitle = "";
public static String _gallerytitle = "";
public static String _imagelabel = "";
public static String _oflabel = "";
public static String _licensenoticetext = "";
public static String _versionlabel = "";
public static String _pageerrortext = "";
public static String _languagedialogtitle = "";
public static String _networkerrortext = "";
public static String _nocategoriestext = "";
public static String _noproductstext = "";
public static String _galleryerrortext = "";
public static String _nonotificationstext = "";
public static String _exitmessage = "";
/**
 * Reusable jobs: _job_verifica serves the VERIFICA (map link) and VERIFICAGALLERIA checks, and
 * _job_verificagalleria carries the photo URL list in its tag for VERIFICAGALLERIAFOTO. Each use
 * reinitialises the job.
 */
public static httpjob _job_verifica = null;
public static httpjob _job_verificagalleria = null;
/**
 * Price formatter built in _activity_create with "." grouping, "," decimal and at least two
 * fraction digits.
 */
public static AHNumeric _priceformatter = null;
/**
 * Page currently shown: "Main", "ElencoCategorie", "ElencoProdotti", "DettagliProdotto" or
 * "ElencoNotifiche". The back key and the up button switch on it.
 */
public static String _currentpage = "";
/**
 * Category whose products are listed. Going back from product details reloads this category
 * through _lstelenco_itemclick.
 */
public static int _category_id = 0;
/**
 * Row height of the template list styled in _popolacategorie, used as the minimum height for
 * category, product and notification rows; it stays 0 until that sub has run.
 */
public static int _categoryitemminheight = 0;
public Common __c = null;
public language _languagemanager = null;
public InputDialog.CustomLayoutDialog _languagedialog = null;
/**
 * View wrappers from here on are bound by name when a layout containing them is loaded; _globals
 * replaces each with an empty wrapper on every activity creation.
 */
public PanelWrapper _pnlcontent = null;
public BottomNavigationViewWrapper _dsbottomnavigationview1 = null;
public ACActionBar _appactionbar = null;
public ACToolbarLightWrapper _actionbar = null;
public WebViewWrapper _wvcontatti = null;
public WebViewExtras _webviewextras = null;
public ButtonWrapper _btntelefono = null;
public LabelWrapper _lblindirizzo = null;
public ButtonWrapper _btnemail = null;
public ButtonWrapper _btnsitoweb = null;
public LabelWrapper _lblfollowus = null;
public ButtonWrapper _btnfacebook = null;
public ButtonWrapper _btntwitter = null;
public RuntimePermissions _permissions = null;
public ListViewWrapper _lstelenco = null;
public xcustomlistview _clvprodotti = null;
public LabelWrapper _lbldescrizioneprodottoelenco = null;
public LabelWrapper _lblprezzoprodottoelenco = null;
public LabelWrapper _lbldescrizione1prodottoelenco = null;
/**
 * Row templates such as this panel are rebound each time a row layout is loaded, so while a row is
 * built they point at that row's views and afterwards at the last row loaded.
 */
public PanelWrapper _pnlrigoprodotto = null;
public ImageViewWrapper _imgarrow = null;
public LabelWrapper _lblnotificaprodotti = null;
public ButtonWrapper _btninstagram = null;
public LabelWrapper _lblnoteprodottoelenco = null;
public LabelWrapper _lblnomeprodottodettaglio = null;
public ImageViewWrapper _imgprodottodettaglio = null;
public LabelWrapper _lblnote = null;
public LabelWrapper _lbletichettadescrizione1 = null;
public LabelWrapper _lbldescrizione1 = null;
public LabelWrapper _lbletichettadettagli = null;
public LabelWrapper _lbldettagli = null;
public LabelWrapper _lblprezzodettaglio = null;
public ListViewWrapper _lstelencoselezione = null;
public LabelWrapper _lblinformazioni = null;
public ListViewWrapper _lstelencoselezionemenu = null;
public ImageViewWrapper _logoristorante = null;
public PanelWrapper _pnlinformazionihome = null;
public LabelWrapper _lblorari = null;
public LabelWrapper _lblinformazionihome = null;
public ImageViewWrapper _imgsfondo = null;
public PanelWrapper _dettagliprodotto = null;
public LabelWrapper _lblinfo = null;
public LabelWrapper _lbldescrizionecategoriaelenco = null;
public PanelWrapper _pnlrigocategoria = null;
public xcustomlistview _clvcategorie = null;
public LabelWrapper _lblmap = null;
public xcustomlistview _clvelenconotifiche = null;
public LabelWrapper _lbldescrizionenotificaelenco = null;
public LabelWrapper _lbldatanotificaelenco = null;
public PanelWrapper _pnlrigonotifiche = null;
public PanelWrapper _pnlbottomnavigation = null;
public ButtonWrapper _btnhome = null;
public ButtonWrapper _btnmenu = null;
public ButtonWrapper _btngalleria = null;
public ButtonWrapper _btncontatti = null;
public PanelWrapper _pnlrigogalleria = null;
public LabelWrapper _lbldescrizionegalleriaelenco = null;
public LabelWrapper _lbldescrizione1galleriaelenco = null;
public LabelWrapper _lblnotificagalleria = null;
public xcustomlistview _clvgalleria = null;
public ImageViewWrapper _imgarrowgalleria = null;
public LabelWrapper _lblnotificanotifiche = null;
public httputils2service _httputils2service = null;
public informazioniapp _informazioniapp = null;
public imagedownloader _imagedownloader = null;
public galleria _galleria = null;
public imagedownloadersfondo _imagedownloadersfondo = null;
public imagedownloaderprodotto _imagedownloaderprodotto = null;
public firebasemessaging _firebasemessaging = null;
public starter _starter = null;

/**
 * Up-button navigation, a subset of the back-key rules. From the category list it returns to the
 * menu tab. From products it returns to the menu tab, or to the selected menu kind's categories
 * when take-away is on. From details it reloads the products of _category_id. Other pages do
 * nothing. For example, "DettagliProdotto" maps to case 2.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
switch (BA.switchObjectToInt(_currentpage,"ElencoCategorie","ElencoProdotti","DettagliProdotto")) {
case 0: {
_hightlighttab("MENU");
 break; }
case 1: {
if (_takeawayenabled==0) { 
_hightlighttab("MENU");
 }else {
_lstelencoselezionemenu_itemclick(0,_menutype);
 }
 break; }
case 2: {
_lstelenco_itemclick(0,_category_id);
 break; }
default: {
 break; }
}
return "";
}
/**
 * The language data is loaded before the Main layout is loaded. Content, logo, toolbar and bottom
 * navigation stay hidden until the AZIENDA response arrives in _jobdone, which makes them visible
 * and opens the home tab. The screen is locked to portrait before the first request is sent.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._languagemanager._initialize(processBA);
mostCurrent._languagemanager._loadlanguage();
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
mostCurrent._pnlcontent.setVisible(false);
mostCurrent._logoristorante.setVisible(false);
mostCurrent._pnlinformazionihome.setVisible(false);
mostCurrent._appactionbar.Initialize(mostCurrent.activityBA);
// With "." grouping and "," decimal, a price of 1234.5 later formats as "1.234,50".
_priceformatter = _getnumericformatter(BA.ObjectToChar("."),BA.ObjectToChar(","));
_priceformatter.setMinimumFractionDigits(2);
_addactionbaritems();
mostCurrent._actionbar.setVisible(false);
mostCurrent._dsbottomnavigationview1.setVisible(false);
// String.replace rewrites every occurrence, so an https scheme becomes http, as does any other
// "https" in the address.
if (Phone.getSdkVersion()<Build.VERSION_CODES.LOLLIPOP) { 
_serverurl = _serverurl.replace("https","http");
 }
Phone.SetScreenOrientation(processBA,ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
// No progress dialog is shown for this first request; a failed or "ERRORE" reply ends the
// application in _jobdone.
_senddatarequest("","AZIENDA",false,"","");
return "";
}
/**
 * Only the back key is handled, and the page decides the target. Notifications go to home and the
 * category list goes to the menu tab. Details reload the products of _category_id, and products
 * return like the up button. On Main a message box asks before leaving. Returning true consumes
 * the key, and a false result lets HandleKeyDelayed finish the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
switch (BA.switchObjectToInt(_currentpage,"ElencoNotifiche","ElencoCategorie","DettagliProdotto","ElencoProdotti","Main")) {
case 0: {
_hightlighttab("HOME");
return true; }
case 1: {
_hightlighttab("MENU");
return true; }
case 2: {
_lstelenco_itemclick(0,_category_id);
return true; }
case 3: {
if (_takeawayenabled==0) { 
_hightlighttab("MENU");
 }else {
_lstelencoselezionemenu_itemclick(0,_menutype);
 }
return true; }
case 4: {
stringfunctions _stringhelper = new stringfunctions();
int _answer = Common.Msgbox2(BA.ObjectToCharSequence(_exitmessage),BA.ObjectToCharSequence(B4AApplication.getLabelName()),"","",_stringhelper._buttontext(_exitbuttonlabel),(Bitmap) Common.Null,mostCurrent.activityBA);
// the back key is consumed unless the dialog was confirmed with the positive button
return _answer!=DialogResponse.POSITIVE; }
default: {
return false; }
}
 }
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs on each resume. When the starting intent carries a Notification_Tag extra equal to
 * "Notifica", the notifications list opens. onNewIntent keeps that intent current.
 */
public static String  _activity_resume() throws Exception{
IntentWrapper _in = mostCurrent._activity.GetStartingIntent();
if (_in.HasExtra("Notification_Tag")) { 
Common.Log(BA.ObjectToString(_in.GetExtra("Notification_Tag")));
if (_in.GetExtra("Notification_Tag").equals("Notifica")) { 
_mostra_notifiche_click();
 }
 }
return "";
}
/**
 * Colours the named tab with _selectedtabcolor and the other three grey, then always shows that
 * tab's content. An unknown name leaves the colours unchanged but still reaches _showtabcontent.
 */
public static String  _hightlighttab(String _tabtype) throws Exception{
switch (BA.switchObjectToInt(_tabtype,"HOME","MENU","GALLERIA","CONTATTI")) {
case 0: {
mostCurrent._btnhome.setTextColor(_selectedtabcolor);
mostCurrent._btnmenu.setTextColor(Colors.RGB(111,111,111));
mostCurrent._btngalleria.setTextColor(Colors.RGB(111,111,111));
mostCurrent._btncontatti.setTextColor(Colors.RGB(111,111,111));
 break; }
case 1: {
mostCurrent._btnmenu.setTextColor(_selectedtabcolor);
mostCurrent._btnhome.setTextColor(Colors.RGB(111,111,111));
mostCurrent._btngalleria.setTextColor(Colors.RGB(111,111,111));
mostCurrent._btncontatti.setTextColor(Colors.RGB(111,111,111));
 break; }
case 2: {
mostCurrent._btngalleria.setTextColor(_selectedtabcolor);
mostCurrent._btnhome.setTextColor(Colors.RGB(111,111,111));
mostCurrent._btnmenu.setTextColor(Colors.RGB(111,111,111));
mostCurrent._btncontatti.setTextColor(Colors.RGB(111,111,111));
 break; }
case 3: {
mostCurrent._btncontatti.setTextColor(_selectedtabcolor);
mostCurrent._btnhome.setTextColor(Colors.RGB(111,111,111));
mostCurrent._btnmenu.setTextColor(Colors.RGB(111,111,111));
mostCurrent._btngalleria.setTextColor(Colors.RGB(111,111,111));
 break; }
default: {
 break; }
}
_showtabcontent(_tabtype);
return "";
}
/**
 * Resets navigation to Main with menu kind "SALA" and no category, hides the up arrow and restores
 * the app subtitle, then builds the requested tab. Home lays out background, logo, hours and info.
 * Menu shows categories or the dine-in/take-away choice. Gallery requests its list, and contacts
 * fills the contact page.
 */
public static String  _showtabcontent(String _tabtype) throws Exception{
_currentpage = "Main";
_menutype = "SALA";
_category_id = 0;
mostCurrent._appactionbar.setShowUpIndicator(false);
// Larger user font scales shrink the subtitle: at scale 1.3 it is 16 / 1.3 × 1.4 ≈ 17.2, cast to
// 17, instead of growing with the system scale; at 1.0 or less it stays 16.
double _titleheight = Accessibility.GetUserFontScale()>1.0 ? 16.0/Accessibility.GetUserFontScale()*1.4 : 16.0;
CSBuilder _csb = new CSBuilder();
mostCurrent._actionbar.setSubTitle(BA.ObjectToCharSequence(_csb.Initialize().Size((int) _titleheight).Append(BA.ObjectToCharSequence(_appsubtitle)).PopAll().getObject()));
switch (BA.switchObjectToInt(_tabtype,"HOME","MENU","GALLERIA","CONTATTI")) {
case 0: {
// Images are fetched by a downloader module through CallSubDelayed2, with a map from target view
// to absolute URL; without a background URL the view is hidden.
if (!_backgroundurl.equals("")) { 
Map _backgroundviews = new Map();
_backgroundviews.Initialize();
_backgroundviews.Put(mostCurrent._imgsfondo.getObject(),_serverurl+"/"+_backgroundurl);
Common.CallSubDelayed2(processBA,imagedownloadersfondo.getObject(),"Download",_backgroundviews);
 }else {
mostCurrent._imgsfondo.setVisible(false);
 }
if (!_logourl.equals("")) { 
Map _logoviews = new Map();
_logoviews.Initialize();
_logoviews.Put(mostCurrent._logoristorante.getObject(),_serverurl+"/"+_logourl);
Common.CallSubDelayed2(processBA,imagedownloader.getObject(),"Download",_logoviews);
// The logo is a square half as wide as the info panel, centred: on a 1080 px panel it is 540 wide
// and starts at 270.
mostCurrent._logoristorante.setWidth((int) (mostCurrent._pnlinformazionihome.getWidth()/2.0));
mostCurrent._logoristorante.setHeight(mostCurrent._logoristorante.getWidth());
mostCurrent._logoristorante.setLeft((int) (mostCurrent._pnlinformazionihome.getWidth()/2.0-mostCurrent._logoristorante.getWidth()/2.0));
mostCurrent._logoristorante.setVisible(true);
 }else {
mostCurrent._logoristorante.setVisible(false);
 }
if (!_hometextcolor.equals("")) { 
mostCurrent._lblorari.setTextColor(_rgb2int(_hometextcolor));
mostCurrent._lblinformazionihome.setTextColor(_rgb2int(_hometextcolor));
 }
StringUtils _stringutils = new StringUtils();
mostCurrent._lblorari.setText(BA.ObjectToCharSequence(_homehourstext));
mostCurrent._lblinformazionihome.setText(BA.ObjectToCharSequence(_homeinfotext));
// Both labels are sized to their measured text, then stacked at the panel bottom: info ends 5 dip
// above the bottom edge and hours end 5 dip above the top of info.
mostCurrent._lblorari.setHeight(_stringutils.MeasureMultilineTextHeight(mostCurrent._lblorari.getObject(),BA.ObjectToCharSequence(mostCurrent._lblorari.getText())));
mostCurrent._lblinformazionihome.setHeight(_stringutils.MeasureMultilineTextHeight(mostCurrent._lblinformazionihome.getObject(),BA.ObjectToCharSequence(mostCurrent._lblinformazionihome.getText())));
mostCurrent._lblorari.setTop(mostCurrent._pnlinformazionihome.getHeight()-mostCurrent._lblinformazionihome.getHeight()-mostCurrent._lblorari.getHeight()-Common.DipToCurrent(10));
mostCurrent._lblinformazionihome.setTop(mostCurrent._pnlinformazionihome.getHeight()-mostCurrent._lblinformazionihome.getHeight()-Common.DipToCurrent(5));
// Makes the background image square, using its layout height as width.
mostCurrent._imgsfondo.setWidth(mostCurrent._imgsfondo.getHeight());
// shrink or hide the logo when it would overlap the opening hours
if (mostCurrent._lblorari.getTop()<mostCurrent._logoristorante.getHeight()+mostCurrent._logoristorante.getTop()) { 
// Below a 150 px hours top there is no room, so the logo is hidden. Otherwise its width becomes
// the hours top minus twice its own top. With top 40 and hours at 400 it becomes 320 wide, ending
// at 360 with a 40 px gap.
if (mostCurrent._lblorari.getTop()<150) { 
mostCurrent._logoristorante.setVisible(false);
 }else {
mostCurrent._logoristorante.setWidth(mostCurrent._lblorari.getTop()-mostCurrent._logoristorante.getTop()*2);
mostCurrent._logoristorante.setHeight(mostCurrent._logoristorante.getWidth());
mostCurrent._logoristorante.setLeft((int) (mostCurrent._pnlinformazionihome.getWidth()/2.0-mostCurrent._logoristorante.getWidth()/2.0));
 }
 }
mostCurrent._pnlinformazionihome.setVisible(true);
mostCurrent._pnlcontent.setVisible(false);
// The hours label size becomes the text size of the list rows styled later; it must be captured on
// the home tab before the menu lists are built.
_labeltextsize = (int) (mostCurrent._lblorari.getTextSize());
// The marker file in internal storage makes the sample-data notice appear only on the first home
// visit after installation.
if (!File.Exists(File.getDirInternal(),"demo")) { 
File.WriteString(File.getDirInternal(),"demo","");
Common.Msgbox(BA.ObjectToCharSequence("Questa applicazione ha lo scopo di far testare il prodotto con dei dati di esempio e se sei interessato...contattaci! Possiamo crearne una per il tuo locale.\n\nThis application aims to have the product tested with sample data and if you are interested ... contact us! We can create one for your room."),BA.ObjectToCharSequence(B4AApplication.getLabelName()),mostCurrent.activityBA);
 }
 break; }
// _popolacategorie runs first so _categoryitemminheight is known before any row is built. Without
// take-away the categories of the current menu kind load at once; otherwise a two-entry
// dine-in/take-away list is shown.
case 1: {
mostCurrent._logoristorante.setVisible(false);
mostCurrent._pnlinformazionihome.setVisible(false);
mostCurrent._pnlcontent.setVisible(true);
mostCurrent._pnlcontent.RemoveAllViews();
_popolacategorie();
if (_takeawayenabled==0) { 
_popolacategorieelenco();
 // This break leaves the whole switch, so the selection list below is built only when take-away is
 // on.
 break; }
mostCurrent._pnlcontent.LoadLayout("ElencoSelezioneMenu",mostCurrent.activityBA);
mostCurrent._lstelencoselezionemenu.setFastScrollEnabled(true);
mostCurrent._lstelencoselezionemenu.getTwoLinesAndBitmap().Label.setTextSize(_labeltextsize);
mostCurrent._lstelencoselezionemenu.getTwoLinesAndBitmap().Label.setTextColor(Colors.Black);
mostCurrent._lstelencoselezionemenu.getTwoLinesAndBitmap().Label.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._lstelencoselezionemenu.getTwoLinesAndBitmap().SecondLabel.setTextSize(16.0f);
mostCurrent._lstelencoselezionemenu.getTwoLinesAndBitmap().Label.setLeft(0);
mostCurrent._lstelencoselezionemenu.getTwoLinesAndBitmap().SecondLabel.setLeft(0);
mostCurrent._lstelencoselezionemenu.setWidth(mostCurrent._pnlcontent.getWidth()-mostCurrent._lstelencoselezionemenu.getLeft()*2);
mostCurrent._lstelencoselezionemenu.setHeight(mostCurrent._pnlcontent.getHeight()-mostCurrent._lstelencoselezionemenu.getTop());
mostCurrent._lstelencoselezionemenu.getTwoLinesAndBitmap().ImageView.setLeft(mostCurrent._lstelencoselezionemenu.getWidth()-Common.PerXToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._lstelencoselezionemenu.getTwoLinesAndBitmap().ImageView.setHeight(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._lstelencoselezionemenu.getTwoLinesAndBitmap().ImageView.setWidth(Common.PerXToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._lstelencoselezionemenu.getTwoLinesAndBitmap().setItemHeight(_categoryitemminheight);
mostCurrent._lstelencoselezionemenu.getTwoLinesAndBitmap().ImageView.setTop((int) (mostCurrent._lstelencoselezionemenu.getTwoLinesAndBitmap().getItemHeight()/2.0-mostCurrent._lstelencoselezionemenu.getTwoLinesAndBitmap().ImageView.getHeight()/2.0));
mostCurrent._lstelencoselezionemenu.getTwoLinesAndBitmap().Label.setHeight(mostCurrent._lstelencoselezionemenu.getTwoLinesAndBitmap().getItemHeight());
// The second line's height follows its text size plus 3, scaled by density: text size 16 at
// density 2 gives 38 px.
mostCurrent._lstelencoselezionemenu.getTwoLinesAndBitmap().SecondLabel.setHeight((int) ((mostCurrent._lstelencoselezionemenu.getTwoLinesAndBitmap().SecondLabel.getTextSize()+3.0f)*Common.Density));
mostCurrent._lstelencoselezionemenu.getTwoLinesAndBitmap().Label.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._lstelencoselezionemenu.getTwoLinesAndBitmap().SecondLabel.setGravity(Gravity.LEFT);
mostCurrent._lstelencoselezionemenu.getTwoLinesAndBitmap().SecondLabel.setTop((int) (mostCurrent._lstelencoselezionemenu.getTwoLinesAndBitmap().getItemHeight()-mostCurrent._lstelencoselezionemenu.getTwoLinesAndBitmap().SecondLabel.getHeight()-Common.Density*2.0f));
mostCurrent._lstelencoselezionemenu.setColor(Colors.White);
mostCurrent._lstelencoselezionemenu.Clear();
// The item values become _menutype in _lstelencoselezionemenu_itemclick when a row is tapped.
mostCurrent._lstelencoselezionemenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_dineinmenulabel),BA.ObjectToCharSequence(""),Common.LoadBitmap(File.getDirAssets(),"freccia.png").getObject(),"SALA");
mostCurrent._lstelencoselezionemenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_takeawaymenulabel),BA.ObjectToCharSequence(""),Common.LoadBitmap(File.getDirAssets(),"freccia.png").getObject(),"ASPORTO");
 break; }
// The gallery layout is loaded before the request so _clvgalleria is bound when the
// GALLERIA/GALLERY rows arrive in _jobdone.
case 2: {
mostCurrent._logoristorante.setVisible(false);
mostCurrent._pnlinformazionihome.setVisible(false);
mostCurrent._pnlcontent.setVisible(true);
mostCurrent._pnlcontent.RemoveAllViews();
mostCurrent._pnlcontent.LoadLayout("ElencoGalleria",mostCurrent.activityBA);
// Matches _languagechoice against the case values to choose the Italian or English request label;
// the method returns from every branch, so no later case runs.
switch (BA.switchObjectToInt(_languagechoice,"","")) {
case 0: {
_senddatarequest("","GALLERIA",false,"","");
return ""; }
case 1: {
_senddatarequest("","GALLERY",false,"","");
return ""; }
default: {
return ""; }
}
 }
// Contacts page. The map link is first downloaded as a check, and only a successful VERIFICA job
// loads it into the web view. Buttons get the tab colour as a rounded background, missing contacts
// are hidden, and text shrinks for large font scales.
case 3: {
mostCurrent._logoristorante.setVisible(false);
mostCurrent._pnlinformazionihome.setVisible(false);
mostCurrent._pnlcontent.setVisible(true);
mostCurrent._pnlcontent.RemoveAllViews();
mostCurrent._pnlcontent.LoadLayout("Contatti",mostCurrent.activityBA);
mostCurrent._wvcontatti.setZoomEnabled(true);
WebViewSettings.setDisplayZoomControls(mostCurrent._wvcontatti.getObject(),false);
WebViewExtras.clearCache(mostCurrent._wvcontatti.getObject(),true);
// The job is reinitialised on each visit so its name is VERIFICA again; a failure shows the
// network message but, unlike other jobs, does not close the app.
_job_verifica._initialize(processBA,"VERIFICA",getObject());
_job_verifica._download(_maplink);
mostCurrent._lblindirizzo.setText(BA.ObjectToCharSequence(_addresstext));
mostCurrent._lblfollowus.setText(BA.ObjectToCharSequence(_followuslabel));
mostCurrent._lblinformazioni.setText(BA.ObjectToCharSequence(_aboutapptext));
mostCurrent._btntelefono.setTextColor(_buttontextcolor);
mostCurrent._btnemail.setTextColor(_buttontextcolor);
mostCurrent._btnsitoweb.setTextColor(_buttontextcolor);
mostCurrent._btnfacebook.setTextColor(_buttontextcolor);
mostCurrent._btntwitter.setTextColor(_buttontextcolor);
mostCurrent._btninstagram.setTextColor(_buttontextcolor);
GradientDrawable _gd = new GradientDrawable();
// Both gradient colours are the same, so the drawable is a solid fill; the 100 dip corner radius
// rounds the button ends. The same drawable object is set on all six buttons.
int[] _clrs = new int[] {_selectedtabcolor,_selectedtabcolor};
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_clrs);
_gd.setCornerRadius(Common.DipToCurrent(100));
mostCurrent._btntelefono.setBackground(_gd.getObject());
mostCurrent._btnemail.setBackground(_gd.getObject());
mostCurrent._btnsitoweb.setBackground(_gd.getObject());
mostCurrent._btnfacebook.setBackground(_gd.getObject());
mostCurrent._btntwitter.setBackground(_gd.getObject());
mostCurrent._btninstagram.setBackground(_gd.getObject());
// hide the missing contacts and shift the following buttons left
if (_phonenumber.equals("")) { 
mostCurrent._btntelefono.setVisible(false);
// Order matters: the website button takes the email slot before email moves into the phone slot,
// so each shifts one place left.
mostCurrent._btnsitoweb.setLeft(mostCurrent._btnemail.getLeft());
mostCurrent._btnemail.setLeft(mostCurrent._btntelefono.getLeft());
 }
if (_emailaddress.equals("")) { 
mostCurrent._btnemail.setVisible(false);
// After a missing phone, email's left is already the phone slot, so with both missing the website
// button lands in the phone slot.
mostCurrent._btnsitoweb.setLeft(mostCurrent._btnemail.getLeft());
 }
if (_websiteurl.equals("")) { 
mostCurrent._btnsitoweb.setVisible(false);
 }
if (_facebookurl.equals("")) { 
mostCurrent._btnfacebook.setVisible(false);
// Same one-place shift for the social buttons: Instagram takes the Twitter slot before Twitter
// moves into the Facebook slot.
mostCurrent._btninstagram.setLeft(mostCurrent._btntwitter.getLeft());
mostCurrent._btntwitter.setLeft(mostCurrent._btnfacebook.getLeft());
 }
if (_twitterurl.equals("")) { 
mostCurrent._btntwitter.setVisible(false);
mostCurrent._btninstagram.setLeft(mostCurrent._btntwitter.getLeft());
 }
// The "follow us" label is hidden only when all three social links are empty.
if (_facebookurl.equals("") && _twitterurl.equals("") && _instagramurl.equals("")) { 
mostCurrent._lblfollowus.setVisible(false);
 }
if (_instagramurl.equals("")) { 
mostCurrent._btninstagram.setVisible(false);
 }
// With a user font scale above 1, each size is divided by the scale and multiplied by 0.9: size 15
// at scale 1.5 becomes 9.
if (Accessibility.GetUserFontScale()>1.0) { 
mostCurrent._btntelefono.setTextSize((float) (mostCurrent._btntelefono.getTextSize()/Accessibility.GetUserFontScale()*0.9));
mostCurrent._btnemail.setTextSize((float) (mostCurrent._btnemail.getTextSize()/Accessibility.GetUserFontScale()*0.9));
mostCurrent._btnsitoweb.setTextSize((float) (mostCurrent._btnsitoweb.getTextSize()/Accessibility.GetUserFontScale()*0.9));
mostCurrent._btnfacebook.setTextSize((float) (mostCurrent._btnfacebook.getTextSize()/Accessibility.GetUserFontScale()*0.9));
mostCurrent._btntwitter.setTextSize((float) (mostCurrent._btntwitter.getTextSize()/Accessibility.GetUserFontScale()*0.9));
mostCurrent._btninstagram.setTextSize((float) (mostCurrent._btninstagram.getTextSize()/Accessibility.GetUserFontScale()*0.9));
mostCurrent._lblmap.setTextSize((float) (mostCurrent._lblmap.getTextSize()/Accessibility.GetUserFontScale()*0.9));
mostCurrent._lblindirizzo.setTextSize((float) (mostCurrent._lblindirizzo.getTextSize()/Accessibility.GetUserFontScale()*0.9));
mostCurrent._lblfollowus.setTextSize((float) (mostCurrent._lblfollowus.getTextSize()/Accessibility.GetUserFontScale()*0.9));
mostCurrent._lblinfo.setTextSize((float) (mostCurrent._lblinfo.getTextSize()/Accessibility.GetUserFontScale()*0.9));
mostCurrent._lblinformazioni.setTextSize((float) (mostCurrent._lblinformazioni.getTextSize()/Accessibility.GetUserFontScale()*0.9));
 }
// Places the about text 1 dip to the right of the info label, after any size changes.
mostCurrent._lblinformazioni.setLeft(mostCurrent._lblinfo.getLeft()+mostCurrent._lblinfo.getWidth()+Common.DipToCurrent(1));
 break; }
default: {
 break; }
}
return "";
}
public static String  _btncontatti_click() throws Exception{
_hightlighttab("CONTATTI");
return "";
}
/**
 * A failure to build or start the email intent is recorded and logged instead of raised.
 */
public static String  _btnemail_click() throws Exception{
try {
Phone.Email _email1 = new Phone.Email();
_email1.To.Add(_emailaddress);
_email1.Subject = "";
_email1.Body = "";
Common.StartActivity(processBA,_email1.GetIntent());
 }
catch (Exception e) {
processBA.setLastException(e);
Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
 }
return "";
}
public static String  _btnfacebook_click() throws Exception{
Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser(_facebookurl));
return "";
}
public static String  _btngalleria_click() throws Exception{
_hightlighttab("GALLERIA");
return "";
}
public static String  _btnhome_click() throws Exception{
_hightlighttab("HOME");
return "";
}
public static String  _btninstagram_click() throws Exception{
Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser(_instagramurl));
return "";
}
public static String  _btnmenu_click() throws Exception{
_hightlighttab("MENU");
return "";
}
public static String  _btnsitoweb_click() throws Exception{
Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser(_websiteurl));
return "";
}
/**
 * Starts the resumable phone flow, which asks for CALL_PHONE and places the call only when the
 * permission result is granted.
 */
public static void  _btntelefono_click() throws Exception{
new ResumableSub_btntelefono_Click(null).resume(processBA, null);
}
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * This button does not open _twitterurl in a browser; it calls _whatsappin, which builds a chat
 * link from the part of _twitterurl after "//".
 */
public static String  _btntwitter_click() throws Exception{
_whatsappin();
return "";
}
/**
 * The row value is the category id. The products layout is loaded before the request so
 * _clvprodotti is bound when the rows arrive, and the id is kept so details can return to this
 * list.
 */
public static String  _clvcategorie_itemclick(int _index,Object _value) throws Exception{
_currentpage = "ElencoProdotti";
_category_id = (int) (BA.ObjectToNumber(_value));
mostCurrent._logoristorante.setVisible(false);
mostCurrent._pnlinformazionihome.setVisible(false);
mostCurrent._pnlcontent.setVisible(true);
mostCurrent._pnlcontent.RemoveAllViews();
mostCurrent._pnlcontent.LoadLayout("ElencoProdotti",mostCurrent.activityBA);
mostCurrent._appactionbar.setShowUpIndicator(true);
switch (BA.switchObjectToInt(_languagechoice,"","")) {
case 0: {
_senddatarequest("","PRODOTTI",false,BA.ObjectToString(_value),_menutype);
 break; }
case 1: {
_senddatarequest("","PRODUCTS",false,BA.ObjectToString(_value),_menutype);
 break; }
default: {
 break; }
}
return "";
}
/**
 * The row value is a comma-separated list of relative photo paths. Empty entries are skipped and
 * the rest are made absolute, so "a.jpg,,b.jpg" becomes "<server>/a.jpg,<server>/b.jpg". The
 * server address is then downloaded as a check, and the list travels in the job tag to
 * VERIFICAGALLERIAFOTO. An empty value does nothing.
 */
public static String  _clvgalleria_itemclick(int _index,Object _value) throws Exception{
String[] _arrayimg = null;
String _webimages = "";
if (!_value.equals("")) { 
_arrayimg = Regex.Split(",",BA.ObjectToString(_value));
for (int _i = 0; _i <= _arrayimg.length-1; _i++) {
if (!_arrayimg[_i].equals("")) { 
if (_webimages.equals("")) { 
_webimages = _serverurl+"/"+_arrayimg[_i];
 }else {
_webimages = _webimages+","+_serverurl+"/"+_arrayimg[_i];
 }
 }
 }
_job_verificagalleria._initialize(processBA,"VERIFICAGALLERIAFOTO",getObject());
_job_verificagalleria._tag = _webimages;
_job_verificagalleria._download(_serverurl);
 }
return "";
}
/**
 * A value of 0 marks a product without details, as set in _jobdone, so the tap is ignored.
 * Otherwise the content is cleared and the details request is sent. The detail view itself is
 * built in _jobdone.
 */
public static String  _clvprodotti_itemclick(int _index,Object _value) throws Exception{
if (!_value.equals(0)) { 
_currentpage = "DettagliProdotto";
mostCurrent._logoristorante.setVisible(false);
mostCurrent._pnlinformazionihome.setVisible(false);
mostCurrent._pnlcontent.setVisible(true);
mostCurrent._pnlcontent.RemoveAllViews();
mostCurrent._appactionbar.setShowUpIndicator(true);
switch (BA.switchObjectToInt(_languagechoice,"","")) {
case 0: {
_senddatarequest("","DETTAGLIOPRODOTTO",false,BA.ObjectToString(_value),_menutype);
 break; }
case 1: {
_senddatarequest("","PRODUCTDETAILS",false,BA.ObjectToString(_value),_menutype);
 break; }
default: {
 break; }
}
 }
return "";
}
/**
 * Adds the language and notification toolbar items and prepares the up arrow, which starts hidden.
 * _jobdone hides items by their titles "Lingua" and "Notifiche", so changing those titles breaks
 * the hiding; the event names route taps to _menu_lingua_click and _mostra_notifiche_click.
 */
public static String  _addactionbaritems() throws Exception{
XmlLayoutBuilder _xmlb = new XmlLayoutBuilder();
BitmapDrawable _d = new BitmapDrawable();
_d.setObject((android.graphics.drawable.BitmapDrawable) _xmlb.GetDrawable("baseline_language_white_36"));
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Lingua"),"Menu_Lingua",_d.getBitmap(),true);
_d.setObject((android.graphics.drawable.BitmapDrawable) _xmlb.GetDrawable("baseline_notifications_white_36"));
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Notifiche"),"Mostra_Notifiche",_d.getBitmap(),true);
_d.setObject((android.graphics.drawable.BitmapDrawable) _xmlb.GetDrawable("baseline_arrow_back_white_24"));
mostCurrent._appactionbar.setShowUpIndicator(false);
mostCurrent._appactionbar.setUpIndicatorDrawable(_d.getObject());
mostCurrent._appactionbar.setElevation(4);
return "";
}
/**
 * Sends one request to the server script with Etichetta, Condizione and TipoMenu as parameters.
 * The job is named after the request label, so _jobdone can tell the reply apart. A progress
 * dialog is shown only when asked; _jobdone hides it in any case.
 */
public static String  _senddatarequest(String _pindirizzourl,String _richiesta,boolean _mostradialogo,String _condizione,String _tipomenu) throws Exception{
if (_mostradialogo) { 
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Caricamento dati in corso..."),false);
 }
httpjob _myjob = new httpjob();
_myjob._initialize(processBA,_richiesta,getObject());
_myjob._download2(_serverurl+"/app_mysmartmenu/request.php",new String[]{"Etichetta",_richiesta,"Condizione",_condizione,"TipoMenu",_tipomenu});
return "";
}
/**
 * Per-instance setup run through the "globals" event on every creation. It resets the navigation
 * page, category and minimum row height and gives every view field a fresh wrapper, which layout
 * loading later binds.
 */
public static String  _globals() throws Exception{
mostCurrent._languagemanager = new language();
mostCurrent._languagedialog = new InputDialog.CustomLayoutDialog();
_currentpage = "Main";
_category_id = 0;
_categoryitemminheight = 0;
mostCurrent._pnlcontent = new PanelWrapper();
mostCurrent._dsbottomnavigationview1 = new BottomNavigationViewWrapper();
mostCurrent._appactionbar = new ACActionBar();
mostCurrent._actionbar = new ACToolbarLightWrapper();
mostCurrent._wvcontatti = new WebViewWrapper();
mostCurrent._webviewextras = new WebViewExtras();
mostCurrent._btntelefono = new ButtonWrapper();
mostCurrent._lblindirizzo = new LabelWrapper();
mostCurrent._btnemail = new ButtonWrapper();
mostCurrent._btnsitoweb = new ButtonWrapper();
mostCurrent._lblfollowus = new LabelWrapper();
mostCurrent._btnfacebook = new ButtonWrapper();
mostCurrent._btntwitter = new ButtonWrapper();
mostCurrent._permissions = new RuntimePermissions();
mostCurrent._lstelenco = new ListViewWrapper();
mostCurrent._clvprodotti = new xcustomlistview();
mostCurrent._lbldescrizioneprodottoelenco = new LabelWrapper();
mostCurrent._lblprezzoprodottoelenco = new LabelWrapper();
mostCurrent._lbldescrizione1prodottoelenco = new LabelWrapper();
mostCurrent._pnlrigoprodotto = new PanelWrapper();
mostCurrent._imgarrow = new ImageViewWrapper();
mostCurrent._lblnotificaprodotti = new LabelWrapper();
mostCurrent._btninstagram = new ButtonWrapper();
mostCurrent._lblnoteprodottoelenco = new LabelWrapper();
mostCurrent._lblnomeprodottodettaglio = new LabelWrapper();
mostCurrent._imgprodottodettaglio = new ImageViewWrapper();
mostCurrent._lblnote = new LabelWrapper();
mostCurrent._lbletichettadescrizione1 = new LabelWrapper();
mostCurrent._lbldescrizione1 = new LabelWrapper();
mostCurrent._lbletichettadettagli = new LabelWrapper();
mostCurrent._lbldettagli = new LabelWrapper();
mostCurrent._lblprezzodettaglio = new LabelWrapper();
mostCurrent._lstelencoselezione = new ListViewWrapper();
mostCurrent._lblinformazioni = new LabelWrapper();
mostCurrent._lstelencoselezionemenu = new ListViewWrapper();
mostCurrent._logoristorante = new ImageViewWrapper();
mostCurrent._pnlinformazionihome = new PanelWrapper();
mostCurrent._lblorari = new LabelWrapper();
mostCurrent._lblinformazionihome = new LabelWrapper();
mostCurrent._imgsfondo = new ImageViewWrapper();
mostCurrent._dettagliprodotto = new PanelWrapper();
mostCurrent._lblinfo = new LabelWrapper();
mostCurrent._lbldescrizionecategoriaelenco = new LabelWrapper();
mostCurrent._pnlrigocategoria = new PanelWrapper();
mostCurrent._clvcategorie = new xcustomlistview();
mostCurrent._lblmap = new LabelWrapper();
mostCurrent._clvelenconotifiche = new xcustomlistview();
mostCurrent._lbldescrizionenotificaelenco = new LabelWrapper();
mostCurrent._lbldatanotificaelenco = new LabelWrapper();
mostCurrent._pnlrigonotifiche = new PanelWrapper();
mostCurrent._pnlbottomnavigation = new PanelWrapper();
mostCurrent._btnhome = new ButtonWrapper();
mostCurrent._btnmenu = new ButtonWrapper();
mostCurrent._btngalleria = new ButtonWrapper();
mostCurrent._btncontatti = new ButtonWrapper();
mostCurrent._pnlrigogalleria = new PanelWrapper();
mostCurrent._lbldescrizionegalleriaelenco = new LabelWrapper();
mostCurrent._lbldescrizione1galleriaelenco = new LabelWrapper();
mostCurrent._lblnotificagalleria = new LabelWrapper();
mostCurrent._clvgalleria = new xcustomlistview();
mostCurrent._imgarrowgalleria = new ImageViewWrapper();
mostCurrent._lblnotificanotifiche = new LabelWrapper();
return "";
}
/**
 * The image tag holds the comma-separated photo URLs collected in _jobdone. A non-empty tag starts
 * a server check whose VERIFICAGALLERIA success opens the gallery with that tag.
 */
public static String  _imgprodottodettaglio_click() throws Exception{
if (!mostCurrent._imgprodottodettaglio.getTag().equals("")) { 
_job_verifica._initialize(processBA,"VERIFICAGALLERIA",getObject());
_job_verifica._download(_serverurl);
 }
return "";
}
/**
 * Applies the current language texts to the toolbar, with the title at size 20 and the subtitle
 * scaled for font size. It then rebuilds the bottom navigation and opens the home tab, which also
 * resets navigation state.
 */
public static String  _imposta_lingua() throws Exception{
double _titleheight = Accessibility.GetUserFontScale()>1.0 ? 16.0/Accessibility.GetUserFontScale()*1.4 : 16.0;
CSBuilder _csb = new CSBuilder();
mostCurrent._actionbar.setTitle(BA.ObjectToCharSequence(_csb.Initialize().Size(20).Append(BA.ObjectToCharSequence(_apptitle)).PopAll().getObject()));
mostCurrent._actionbar.setSubTitle(BA.ObjectToCharSequence(_csb.Initialize().Size((int) _titleheight).Append(BA.ObjectToCharSequence(_appsubtitle)).PopAll().getObject()));
_setbottomnavigation();
_hightlighttab("HOME");
return "";
}
/**
 * Splits the bottom panel into four equal buttons, each 5 dip taller than the panel. A 1080 px
 * panel gives widths of 270 and lefts of 0, 270, 540 and 810. Each button shows an icon line above
 * its label.
 */
public static String  _setbottomnavigation() throws Exception{
mostCurrent._dsbottomnavigationview1.setVisible(false);
mostCurrent._btnhome.setHeight(mostCurrent._pnlbottomnavigation.getHeight()+Common.DipToCurrent(5));
mostCurrent._btnhome.setWidth((int) (mostCurrent._pnlbottomnavigation.getWidth()/4.0));
mostCurrent._btnmenu.setHeight(mostCurrent._btnhome.getHeight());
mostCurrent._btnmenu.setWidth(mostCurrent._btnhome.getWidth());
mostCurrent._btnmenu.setLeft(mostCurrent._btnhome.getWidth());
mostCurrent._btngalleria.setHeight(mostCurrent._btnhome.getHeight());
mostCurrent._btngalleria.setWidth(mostCurrent._btnhome.getWidth());
mostCurrent._btngalleria.setLeft(mostCurrent._btnhome.getWidth()+mostCurrent._btnmenu.getWidth());
mostCurrent._btncontatti.setHeight(mostCurrent._btnhome.getHeight());
mostCurrent._btncontatti.setWidth(mostCurrent._btnhome.getWidth());
mostCurrent._btncontatti.setLeft(mostCurrent._btnhome.getWidth()+mostCurrent._btnmenu.getWidth()+mostCurrent._btngalleria.getWidth());
CSBuilder _csb = new CSBuilder();
// Each button text is built in one CSBuilder pass: a line in the Material Icons typeface at size
// 25, a size-9 line break, then the tab label at size 12.
mostCurrent._btnhome.setText(BA.ObjectToCharSequence(_csb.Initialize().Typeface(TypefaceWrapper.getMATERIALICONS()).Size(25).Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.DEFAULT).Size(9).Append(BA.ObjectToCharSequence("\n")).Size(12).Append(BA.ObjectToCharSequence(_hometablabel)).PopAll().getObject()));
mostCurrent._btnmenu.setText(BA.ObjectToCharSequence(_csb.Initialize().Typeface(TypefaceWrapper.getMATERIALICONS()).Size(25).Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.DEFAULT).Size(9).Append(BA.ObjectToCharSequence("\n")).Size(12).Append(BA.ObjectToCharSequence(_menutablabel)).PopAll().getObject()));
mostCurrent._btngalleria.setText(BA.ObjectToCharSequence(_csb.Initialize().Typeface(TypefaceWrapper.getMATERIALICONS()).Size(25).Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.DEFAULT).Size(9).Append(BA.ObjectToCharSequence("\n")).Size(12).Append(BA.ObjectToCharSequence(_gallerytablabel)).PopAll().getObject()));
mostCurrent._btncontatti.setText(BA.ObjectToCharSequence(_csb.Initialize().Typeface(TypefaceWrapper.getMATERIALICONS()).Size(25).Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.DEFAULT).Size(9).Append(BA.ObjectToCharSequence("\n")).Size(12).Append(BA.ObjectToCharSequence(_contactstablabel)).PopAll().getObject()));
mostCurrent._btnhome.setVisible(true);
mostCurrent._btnmenu.setVisible(true);
mostCurrent._btngalleria.setVisible(true);
mostCurrent._btncontatti.setVisible(true);
return "";
}
/**
 * Handles every finished request by job name. A successful reply other than "ERRORE" runs the
 * matching branch, and each branch releases the job. Otherwise the network error is shown and the
 * app exits, except for the VERIFICA and VERIFICAGALLERIA checks.
 */
public static String  _jobdone(httpjob _job) throws Exception{
if (_job._success) { 
// The reply is read as text first; "ERRORE" is compared against the raw string, not a parsed
// value.
String _json = _job._getstring();
JSONParser _jp = new JSONParser();
_jp.Initialize(_json);
if (!_json.equals("ERRORE")) { 
// The job name selects the case by position in this list, so "PRODUCTS" gives 4 and shares the
// branch of "PRODOTTI"; a name not listed changes nothing and leaves the job unreleased.
switch (BA.switchObjectToInt(_job._jobname,"AZIENDA","CATEGORIE","CATEGORIES","PRODOTTI","PRODUCTS","DETTAGLIOPRODOTTO","PRODUCTDETAILS","NOTIFICHE","VERIFICA","VERIFICAGALLERIA","GALLERIA","GALLERY","VERIFICAGALLERIAFOTO")) {
// Company record: only the first array element is read, storing contacts, links, feature flags,
// per-language names and home texts. Disabled features lose their toolbar items, the toolbar
// appears and the language is applied. An empty array shows the network error and exits.
case 0: {
List _l = _jp.NextArray();
if (_l.getSize()>0) { 
Map _mapdata = new Map();
_mapdata.setObject((Map.MyMap) _l.Get(0));
_titolo_it = BA.ObjectToString(_mapdata.Get("titolo"));
_sottotitolo_it = BA.ObjectToString(_mapdata.Get("sottotitolo"));
_titolo_en = BA.ObjectToString(_mapdata.Get("title"));
_sottotitolo_en = BA.ObjectToString(_mapdata.Get("subtitle"));
_licenselink = BA.ObjectToString(_mapdata.Get("link_licenza"));
_maplink = BA.ObjectToString(_mapdata.Get("link_googlemap"));
// The address joins street, newline, postal code, " - ", town and the province in parentheses.
_addresstext = BA.ObjectToString(_mapdata.Get("indirizzo"))+"\n"+BA.ObjectToString(_mapdata.Get("cap"))+" - "+BA.ObjectToString(_mapdata.Get("comune"))+" ("+BA.ObjectToString(_mapdata.Get("provincia"))+")";
_phonenumber = BA.ObjectToString(_mapdata.Get("telefono"));
_emailaddress = BA.ObjectToString(_mapdata.Get("email"));
_websiteurl = BA.ObjectToString(_mapdata.Get("url_sito"));
_facebookurl = BA.ObjectToString(_mapdata.Get("facebook_link"));
_twitterurl = BA.ObjectToString(_mapdata.Get("twitter_link"));
_instagramurl = BA.ObjectToString(_mapdata.Get("instagram_link"));
_multilingualenabled = (int) (BA.ObjectToNumber(_mapdata.Get("multilingua")));
_takeawayenabled = (int) (BA.ObjectToNumber(_mapdata.Get("asporto")));
_pushnotificationsenabled = (int) (BA.ObjectToNumber(_mapdata.Get("notifiche_push")));
_nomemenuprincipale_it = BA.ObjectToString(_mapdata.Get("nome_menu1"));
_nomemenusecondario_it = BA.ObjectToString(_mapdata.Get("nome_menu2"));
_nomemenuprincipale_en = BA.ObjectToString(_mapdata.Get("name_menu1"));
_nomemenusecondario_en = BA.ObjectToString(_mapdata.Get("name_menu2"));
_logourl = BA.ObjectToString(_mapdata.Get("logo_azienda"));
_backgroundurl = BA.ObjectToString(_mapdata.Get("sfondo_home"));
_hometextcolor = BA.ObjectToString(_mapdata.Get("colore_testo_home"));
_orariristorante_it = BA.ObjectToString(_mapdata.Get("orari"));
_orariristorante_en = BA.ObjectToString(_mapdata.Get("hours"));
_informazioniristorante_it = BA.ObjectToString(_mapdata.Get("informazioni"));
_informazioniristorante_en = BA.ObjectToString(_mapdata.Get("moreinfo"));
// Without multiple languages the lang_en marker is removed, the same file
// _lstelencoselezione_itemclick writes for English, and the language item is hidden.
if (_multilingualenabled==0) { 
if (File.Exists(File.getDirInternal(),"lang_en")) { 
File.Delete(File.getDirInternal(),"lang_en");
 }
// Menu items are matched by title, so only the item titled exactly "Lingua" is hidden.
int _lastitem = mostCurrent._actionbar.getMenu().Size()-1;
for (int _i = 0; _i <= _lastitem; _i++) {
ACMenuItemWrapper _item = mostCurrent._actionbar.getMenu().GetItem(_i);
switch (BA.switchObjectToInt(_item.getTitle(),"Lingua")) {
case 0: {
_item.setVisible(false);
 break; }
default: {
 break; }
}
 }
 }
if (_pushnotificationsenabled==0) { 
int _lastitem = mostCurrent._actionbar.getMenu().Size()-1;
for (int _i = 0; _i <= _lastitem; _i++) {
ACMenuItemWrapper _item = mostCurrent._actionbar.getMenu().GetItem(_i);
switch (BA.switchObjectToInt(_item.getTitle(),"Notifiche")) {
case 0: {
_item.setVisible(false);
 break; }
default: {
 break; }
}
 }
 }
// The toolbar becomes visible only after the company data arrives; _activity_create hid it.
mostCurrent._actionbar.setVisible(true);
if (Phone.getSdkVersion()<Build.VERSION_CODES.LOLLIPOP) { 
_licenselink = _licenselink.replace("https","http");
_maplink = _maplink.replace("https","http");
 }
// The language is reloaded with the new company fields set, then _imposta_lingua applies titles
// and opens the home tab.
mostCurrent._languagemanager._loadlanguage();
_imposta_lingua();
Common.ProgressDialogHide();
 }else {
Common.ProgressDialogHide();
Common.Msgbox(BA.ObjectToCharSequence(_networkerrortext),BA.ObjectToCharSequence(B4AApplication.getLabelName()),mostCurrent.activityBA);
Common.ExitApplication();
 }
_job._release();
 break; }
// Categories: each element becomes a row panel added to _clvcategorie, with a map value as its
// click value. An empty array shows the "no categories" message. A parse or layout error shows the
// same message instead of ending the app.
case 1: 
case 2: {
try {
List _l = _jp.NextArray();
stringfunctions _stringhelper = new stringfunctions();
StringUtils _stringutils = new StringUtils();
if (_l.getSize()>0) { 
for (int _i = 0; _i <= _l.getSize()-1; _i++) {
Map _mapdata = new Map();
_mapdata.setObject((Map.MyMap) _l.Get(_i));
PanelWrapper _pnl = new PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
// Loading the row layout rebinds _pnlrigocategoria and the row labels to this new row, so the
// lines below size this row only.
_pnl.LoadLayout("RigoElencoCategoria",mostCurrent.activityBA);
mostCurrent._pnlrigocategoria.setWidth(Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width);
_pnl.setHeight(mostCurrent._pnlrigocategoria.getHeight());
_pnl.setWidth(mostCurrent._pnlrigocategoria.getWidth());
mostCurrent._lbldescrizionecategoriaelenco.setText(BA.ObjectToCharSequence(_stringhelper._displaytext(BA.ObjectToString(_mapdata.Get("descrizione")))));
mostCurrent._lbldescrizionecategoriaelenco.setWidth((int) (Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width*70/100.0));
mostCurrent._lbldescrizionecategoriaelenco.setHeight(_stringutils.MeasureMultilineTextHeight(mostCurrent._lbldescrizionecategoriaelenco.getObject(),BA.ObjectToCharSequence(mostCurrent._lbldescrizionecategoriaelenco.getText())));
// Row height is the measured text plus 10 dip, raised to the minimum: text 60 with minimum 120
// gives a 120 label in a 120 + 10 dip row.
_pnl.setHeight(mostCurrent._lbldescrizionecategoriaelenco.getHeight()+Common.DipToCurrent(10));
if (_pnl.getHeight()<_categoryitemminheight) { 
mostCurrent._lbldescrizionecategoriaelenco.setHeight(_categoryitemminheight);
_pnl.setHeight(_categoryitemminheight+Common.DipToCurrent(10));
 }
mostCurrent._pnlrigocategoria.setHeight(_pnl.getHeight());
mostCurrent._imgarrow.setHeight(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._imgarrow.setWidth(Common.PerXToCurrent(2.0f,mostCurrent.activityBA));
// The arrow is 2% of the screen in each direction, inset 3 dip from the right edge and centred
// vertically.
mostCurrent._imgarrow.setLeft(_pnl.getWidth()-mostCurrent._imgarrow.getWidth()-Common.DipToCurrent(3));
mostCurrent._imgarrow.setTop((int) (_pnl.getHeight()/2.0-mostCurrent._imgarrow.getHeight()/2.0));
mostCurrent._clvcategorie._add(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_pnl.getObject()),_mapdata.Get(""));
 }
Common.ProgressDialogHide();
 }else {
Common.ProgressDialogHide();
Common.Msgbox(BA.ObjectToCharSequence(_nocategoriestext),BA.ObjectToCharSequence(B4AApplication.getLabelName()),mostCurrent.activityBA);
 }
_job._release();
 break;
 } 
catch (Exception e) {
processBA.setLastException(e);
Common.ProgressDialogHide();
Common.Msgbox(BA.ObjectToCharSequence(_nocategoriestext),BA.ObjectToCharSequence(B4AApplication.getLabelName()),mostCurrent.activityBA);
_job._release();
 break;
 }
 }
// Products: each element becomes a row with name, second description, price and notes, sized to
// its text and added to _clvprodotti. Errors show the "no products" label; unlike categories, an
// empty array simply adds no rows.
case 3: 
case 4: {
try {
List _l = _jp.NextArray();
stringfunctions _stringhelper = new stringfunctions();
StringUtils _stringutils = new StringUtils();
for (int _i = 0; _i <= _l.getSize()-1; _i++) {
Map _mapdata = new Map();
_mapdata.setObject((Map.MyMap) _l.Get(_i));
PanelWrapper _pnl = new PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
// Loading the row layout rebinds the product row views to this row before they are filled.
_pnl.LoadLayout("RigoElencoProdotto",mostCurrent.activityBA);
mostCurrent._pnlrigoprodotto.setWidth(Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width);
_pnl.setHeight(mostCurrent._pnlrigoprodotto.getHeight());
_pnl.setWidth(mostCurrent._pnlrigoprodotto.getWidth());
mostCurrent._lbldescrizioneprodottoelenco.setText(BA.ObjectToCharSequence(_stringhelper._displaytext(BA.ObjectToString(_mapdata.Get("descrizione")))));
mostCurrent._lbldescrizione1prodottoelenco.setText(BA.ObjectToCharSequence(_stringhelper._displaytext(BA.ObjectToString(_mapdata.Get("descrizione1")))));
mostCurrent._lblprezzoprodottoelenco.setText(BA.ObjectToCharSequence(""+_priceformatter.Format(Double.parseDouble(Common.NumberFormat2(BA.ObjectToNumber(_mapdata.Get("prezzo")),0,2,2,false)))));
mostCurrent._lblnoteprodottoelenco.setText(BA.ObjectToCharSequence(_stringhelper._displaytext(BA.ObjectToString(_mapdata.Get("note")))));
// Empty notes become a single space so the notes label still measures one line.
if (mostCurrent._lblnoteprodottoelenco.getText().equals("")) { 
mostCurrent._lblnoteprodottoelenco.setText(BA.ObjectToCharSequence(" "));
 }
// Name takes 70% of the screen width, price 30% inset 5 dip from the right edge, and the second
// description and notes 95%; the second description starts right under the name.
mostCurrent._lbldescrizioneprodottoelenco.setWidth((int) (Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width*70/100.0));
mostCurrent._lblprezzoprodottoelenco.setWidth((int) (Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width*30/100.0));
mostCurrent._lblprezzoprodottoelenco.setLeft(_pnl.getWidth()-mostCurrent._lblprezzoprodottoelenco.getWidth()-Common.DipToCurrent(5));
mostCurrent._lblprezzoprodottoelenco.setHeight(_stringutils.MeasureMultilineTextHeight(mostCurrent._lblprezzoprodottoelenco.getObject(),BA.ObjectToCharSequence(mostCurrent._lblprezzoprodottoelenco.getText())));
mostCurrent._lbldescrizioneprodottoelenco.setHeight(_stringutils.MeasureMultilineTextHeight(mostCurrent._lbldescrizioneprodottoelenco.getObject(),BA.ObjectToCharSequence(mostCurrent._lbldescrizioneprodottoelenco.getText())));
mostCurrent._lbldescrizione1prodottoelenco.setWidth((int) (Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width*95/100.0));
mostCurrent._lbldescrizione1prodottoelenco.setHeight(_stringutils.MeasureMultilineTextHeight(mostCurrent._lbldescrizione1prodottoelenco.getObject(),BA.ObjectToCharSequence(mostCurrent._lbldescrizione1prodottoelenco.getText())));
mostCurrent._lbldescrizione1prodottoelenco.setTop(mostCurrent._lbldescrizioneprodottoelenco.getHeight());
mostCurrent._lblnoteprodottoelenco.setWidth((int) (Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width*95/100.0));
mostCurrent._lblnoteprodottoelenco.setHeight(_stringutils.MeasureMultilineTextHeight(mostCurrent._lblnoteprodottoelenco.getObject(),BA.ObjectToCharSequence(mostCurrent._lblnoteprodottoelenco.getText())));
if (mostCurrent._lblnoteprodottoelenco.getText().equals("")) { 
mostCurrent._lblnoteprodottoelenco.setVisible(false);
_pnl.setHeight(mostCurrent._lbldescrizioneprodottoelenco.getHeight()+mostCurrent._lbldescrizione1prodottoelenco.getHeight()+Common.DipToCurrent(5));
 }else {
_pnl.setHeight(mostCurrent._lbldescrizioneprodottoelenco.getHeight()+mostCurrent._lbldescrizione1prodottoelenco.getHeight()+mostCurrent._lblnoteprodottoelenco.getHeight());
 }
// Short rows are raised to the minimum row height plus 10 dip, matching category rows.
if (_pnl.getHeight()<_categoryitemminheight) { 
_pnl.setHeight(_categoryitemminheight+Common.DipToCurrent(10));
 }
mostCurrent._pnlrigoprodotto.setHeight(_pnl.getHeight());
// Notes sit at the bottom of the row once the final row height is known.
mostCurrent._lblnoteprodottoelenco.setTop(_pnl.getHeight()-mostCurrent._lblnoteprodottoelenco.getHeight());
mostCurrent._imgarrow.setHeight(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._imgarrow.setWidth(Common.PerXToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._imgarrow.setLeft(_pnl.getWidth()-mostCurrent._imgarrow.getWidth()-Common.DipToCurrent(3));
mostCurrent._imgarrow.setTop((int) (_pnl.getHeight()/2.0-mostCurrent._imgarrow.getHeight()/2.0));
// products without details get value 0, so a click does not open the detail page
if (_stringhelper._displaytext(BA.ObjectToString(_mapdata.Get("dettagli"))).equals("")) { 
mostCurrent._imgarrow.setVisible(false);
mostCurrent._clvprodotti._add(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_pnl.getObject()),0);
 }else {
mostCurrent._clvprodotti._add(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_pnl.getObject()),_mapdata.Get(""));
 }
 }
Common.ProgressDialogHide();
 } 
catch (Exception e) {
processBA.setLastException(e);
Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
Common.ProgressDialogHide();
mostCurrent._lblnotificaprodotti.setText(BA.ObjectToCharSequence(_noproductstext));
mostCurrent._lblnotificaprodotti.setVisible(true);
 }
_job._release();
 break; }
// Product details: a new panel is added to the activity below the toolbar and filled with the
// first element. All text labels stay hidden until _setposizioneprodotto positions them. Without a
// photo that happens at once with a placeholder image; with a photo only the download starts here.
case 5: 
case 6: {
try {
List _l = _jp.NextArray();
stringfunctions _stringhelper = new stringfunctions();
Map _mapdata = new Map();
_mapdata.setObject((Map.MyMap) _l.Get(0));
mostCurrent._dettagliprodotto.Initialize(mostCurrent.activityBA,"");
// The panel spans the device width at the content panel's height, starting below the toolbar.
mostCurrent._activity.AddView(mostCurrent._dettagliprodotto.getObject(),0,mostCurrent._actionbar.getHeight(),Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width,mostCurrent._pnlcontent.getHeight());
mostCurrent._dettagliprodotto.LoadLayout("DettagliProdotto",mostCurrent.activityBA);
mostCurrent._lbletichettadescrizione1.setVisible(false);
mostCurrent._lbletichettadettagli.setVisible(false);
mostCurrent._lblnomeprodottodettaglio.setVisible(false);
mostCurrent._lblprezzodettaglio.setVisible(false);
mostCurrent._lbldescrizione1.setVisible(false);
mostCurrent._lblnote.setVisible(false);
mostCurrent._lbldettagli.setVisible(false);
mostCurrent._lbletichettadescrizione1.setTextColor(_selectedtabcolor);
mostCurrent._lbletichettadettagli.setTextColor(_selectedtabcolor);
mostCurrent._lbletichettadescrizione1.setText(BA.ObjectToCharSequence(_productdescriptiontitle));
mostCurrent._lbletichettadettagli.setText(BA.ObjectToCharSequence(_productdetailstitle));
mostCurrent._lblnomeprodottodettaglio.setText(BA.ObjectToCharSequence(_stringhelper._displaytext(BA.ObjectToString(_mapdata.Get("descrizione")))));
mostCurrent._lblprezzodettaglio.setText(BA.ObjectToCharSequence(""+_priceformatter.Format(Double.parseDouble(Common.NumberFormat2(BA.ObjectToNumber(_mapdata.Get("prezzo")),0,2,2,false)))));
mostCurrent._lbldescrizione1.setText(BA.ObjectToCharSequence(_stringhelper._displaytext(BA.ObjectToString(_mapdata.Get("descrizione1")))));
mostCurrent._lblnote.setText(BA.ObjectToCharSequence(_stringhelper._displaytext(BA.ObjectToString(_mapdata.Get("note")))));
// Makes the product image square, using its layout width.
mostCurrent._imgprodottodettaglio.setHeight(mostCurrent._imgprodottodettaglio.getWidth());
mostCurrent._lbldettagli.setText(BA.ObjectToCharSequence(_stringhelper._displaytext(BA.ObjectToString(_mapdata.Get("dettagli")))));
// The tag starts with the first photo URL and gets later photos appended with commas;
// _imgprodottodettaglio_click passes it to the gallery.
if (!_stringhelper._displaytext(BA.ObjectToString(_mapdata.Get("foto1"))).equals("")) { 
Map _photoviews = new Map();
_photoviews.Initialize();
_photoviews.Put(mostCurrent._imgprodottodettaglio.getObject(),_serverurl+"/"+_stringhelper._displaytext(BA.ObjectToString(_mapdata.Get("foto1"))));
// the tag collects all photo urls for the gallery
mostCurrent._imgprodottodettaglio.setTag(_serverurl+"/"+_stringhelper._displaytext(BA.ObjectToString(_mapdata.Get("foto1"))));
Common.CallSubDelayed2(processBA,imagedownloaderprodotto.getObject(),"Download",_photoviews);
if (!_stringhelper._displaytext(BA.ObjectToString(_mapdata.Get("foto2"))).equals("")) { 
mostCurrent._imgprodottodettaglio.setTag(BA.ObjectToString(mostCurrent._imgprodottodettaglio.getTag())+","+_serverurl+"/"+_stringhelper._displaytext(BA.ObjectToString(_mapdata.Get("foto2"))));
 }
if (!_stringhelper._displaytext(BA.ObjectToString(_mapdata.Get("foto3"))).equals("")) { 
mostCurrent._imgprodottodettaglio.setTag(BA.ObjectToString(mostCurrent._imgprodottodettaglio.getTag())+","+_serverurl+"/"+_stringhelper._displaytext(BA.ObjectToString(_mapdata.Get("foto3"))));
 }
 }else {
// Without a first photo, later photos are not checked, so the tag keeps its previous value.
mostCurrent._imgprodottodettaglio.setBitmap(Common.LoadBitmap(File.getDirAssets(),"noimage.png").getObject());
_setposizioneprodotto();
 }
 } 
catch (Exception e) {
processBA.setLastException(e);
Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
Common.ProgressDialogHide();
mostCurrent._lblnotificaprodotti.setVisible(true);
 }
_job._release();
 break; }
// Notifications: each element becomes a row with a day/month date and description, added to
// _clvelenconotifiche. An empty array or an error shows the "no notifications" label.
case 7: {
try {
List _l = _jp.NextArray();
stringfunctions _stringhelper = new stringfunctions();
StringUtils _stringutils = new StringUtils();
if (_l.getSize()>0) { 
for (int _i = 0; _i <= _l.getSize()-1; _i++) {
Map _mapdata = new Map();
_mapdata.setObject((Map.MyMap) _l.Get(_i));
PanelWrapper _pnl = new PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.LoadLayout("RigoElencoNotifiche",mostCurrent.activityBA);
mostCurrent._pnlrigonotifiche.setWidth(Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width);
_pnl.setHeight(mostCurrent._pnlrigonotifiche.getHeight());
_pnl.setWidth(mostCurrent._pnlrigonotifiche.getWidth());
mostCurrent._lbldescrizionenotificaelenco.setText(BA.ObjectToCharSequence(_stringhelper._displaytext(BA.ObjectToString(_mapdata.Get("descrizione")))));
String _giorno = _stringhelper._displaytext(BA.ObjectToString(_mapdata.Get("giorno_notifica")));
// Single-digit values get a leading zero, so day "5" becomes "05" and the date always shows two
// digits on each side.
if (_giorno.length()==1) { 
_giorno = "0"+_stringhelper._displaytext(BA.ObjectToString(_mapdata.Get("giorno_notifica")));
 }
String _mese = _stringhelper._displaytext(BA.ObjectToString(_mapdata.Get("mese_notifica")));
if (_mese.length()==1) { 
_mese = "0"+_stringhelper._displaytext(BA.ObjectToString(_mapdata.Get("mese_notifica")));
 }
mostCurrent._lbldatanotificaelenco.setText(BA.ObjectToCharSequence(_giorno+"/"+_mese));
// The description fills the width left after the date label and three times its left margin: 1080
// − 150 − 3 × 20 gives 870.
mostCurrent._lbldescrizionenotificaelenco.setWidth(Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width-mostCurrent._lbldatanotificaelenco.getWidth()-mostCurrent._lbldatanotificaelenco.getLeft()*3);
mostCurrent._lbldescrizionenotificaelenco.setHeight(_stringutils.MeasureMultilineTextHeight(mostCurrent._lbldescrizionenotificaelenco.getObject(),BA.ObjectToCharSequence(mostCurrent._lbldescrizionenotificaelenco.getText())));
mostCurrent._lbldatanotificaelenco.setHeight(_stringutils.MeasureMultilineTextHeight(mostCurrent._lbldatanotificaelenco.getObject(),BA.ObjectToCharSequence(mostCurrent._lbldatanotificaelenco.getText())));
mostCurrent._lbldatanotificaelenco.setTextColor(_selectedtabcolor);
// Both labels take the taller of the two measured heights and the row adds 10 dip; the minimum row
// height below can raise all three again.
if (mostCurrent._lbldatanotificaelenco.getHeight()>mostCurrent._lbldescrizionenotificaelenco.getHeight()) { 
_pnl.setHeight(mostCurrent._lbldatanotificaelenco.getHeight()+Common.DipToCurrent(10));
mostCurrent._lbldescrizionenotificaelenco.setHeight(mostCurrent._lbldatanotificaelenco.getHeight());
 }else {
_pnl.setHeight(mostCurrent._lbldescrizionenotificaelenco.getHeight()+Common.DipToCurrent(10));
mostCurrent._lbldatanotificaelenco.setHeight(mostCurrent._lbldescrizionenotificaelenco.getHeight());
 }
if (_pnl.getHeight()<_categoryitemminheight) { 
mostCurrent._lbldescrizionenotificaelenco.setHeight(_categoryitemminheight);
mostCurrent._lbldatanotificaelenco.setHeight(mostCurrent._lbldescrizionenotificaelenco.getHeight());
_pnl.setHeight(_categoryitemminheight+Common.DipToCurrent(10));
 }
mostCurrent._pnlrigonotifiche.setHeight(_pnl.getHeight());
mostCurrent._clvelenconotifiche._add(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_pnl.getObject()),_mapdata.Get(""));
 }
Common.ProgressDialogHide();
mostCurrent._lblnotificanotifiche.setVisible(false);
 }else {
Common.ProgressDialogHide();
mostCurrent._lblnotificanotifiche.setText(BA.ObjectToCharSequence(_nonotificationstext));
mostCurrent._lblnotificanotifiche.setVisible(true);
 }
_job._release();
 break;
 } 
catch (Exception e) {
processBA.setLastException(e);
Common.ProgressDialogHide();
mostCurrent._lblnotificanotifiche.setText(BA.ObjectToCharSequence(_nonotificationstext));
mostCurrent._lblnotificanotifiche.setVisible(true);
_job._release();
 break;
 }
 }
// A successful check means the map link answered, so the same link is loaded into the web view at
// 100% initial scale.
case 8: {
mostCurrent._wvcontatti.LoadUrl(_maplink);
JavaObject _webview = new JavaObject();
_webview.setObject(mostCurrent._wvcontatti.getObject());
_webview.RunMethod("setInitialScale",new Object[]{100});
_job._release();
 break; }
// Opens the gallery with the comma-separated URLs from the product image tag; CallSubDelayed2
// delivers the call once that module can run.
case 9: {
Common.CallSubDelayed2(processBA,"Galleria","CaricaGalleria",mostCurrent._imgprodottodettaglio.getTag());
_job._release();
 break; }
// Gallery list: each element becomes a row with title and description, and its "foto" field
// becomes the row value read by _clvgalleria_itemclick. Errors show the gallery error label.
case 10: 
case 11: {
try {
List _l = _jp.NextArray();
stringfunctions _stringhelper = new stringfunctions();
StringUtils _stringutils = new StringUtils();
for (int _i = 0; _i <= _l.getSize()-1; _i++) {
Map _mapdata = new Map();
_mapdata.setObject((Map.MyMap) _l.Get(_i));
PanelWrapper _pnl = new PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.LoadLayout("RigoElencoGalleria",mostCurrent.activityBA);
mostCurrent._pnlrigogalleria.setWidth(Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width);
_pnl.setHeight(mostCurrent._pnlrigogalleria.getHeight());
_pnl.setWidth(mostCurrent._pnlrigogalleria.getWidth());
// The minimum height is taken from the template label before its text is set: a 40 px label gives
// 120, and shorter rows become 120 + 10 dip.
int _minheight = mostCurrent._lbldescrizionegalleriaelenco.getHeight()*3;
mostCurrent._lbldescrizionegalleriaelenco.setText(BA.ObjectToCharSequence(_stringhelper._displaytext(BA.ObjectToString(_mapdata.Get("titolo")))));
mostCurrent._lbldescrizione1galleriaelenco.setText(BA.ObjectToCharSequence(_stringhelper._displaytext(BA.ObjectToString(_mapdata.Get("descrizione")))));
mostCurrent._lbldescrizionegalleriaelenco.setWidth((int) (Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width*70/100.0));
mostCurrent._lbldescrizionegalleriaelenco.setHeight(_stringutils.MeasureMultilineTextHeight(mostCurrent._lbldescrizionegalleriaelenco.getObject(),BA.ObjectToCharSequence(mostCurrent._lbldescrizionegalleriaelenco.getText())));
mostCurrent._lbldescrizione1galleriaelenco.setWidth((int) (Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width*95/100.0));
mostCurrent._lbldescrizione1galleriaelenco.setHeight(_stringutils.MeasureMultilineTextHeight(mostCurrent._lbldescrizione1galleriaelenco.getObject(),BA.ObjectToCharSequence(mostCurrent._lbldescrizione1galleriaelenco.getText())));
mostCurrent._lbldescrizione1galleriaelenco.setTop(mostCurrent._lbldescrizionegalleriaelenco.getHeight());
_pnl.setHeight(mostCurrent._lbldescrizionegalleriaelenco.getHeight()+mostCurrent._lbldescrizione1galleriaelenco.getHeight()+Common.DipToCurrent(5));
if (_pnl.getHeight()<_minheight) { 
_pnl.setHeight(Common.DipToCurrent(10)+_minheight);
 }
mostCurrent._pnlrigogalleria.setHeight(_pnl.getHeight());
mostCurrent._imgarrowgalleria.setHeight(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._imgarrowgalleria.setWidth(Common.PerXToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._imgarrowgalleria.setLeft(_pnl.getWidth()-mostCurrent._imgarrowgalleria.getWidth()-Common.DipToCurrent(3));
mostCurrent._imgarrowgalleria.setTop((int) (_pnl.getHeight()/2.0-mostCurrent._imgarrowgalleria.getHeight()/2.0));
Common.Log(BA.ObjectToString(_mapdata.Get("foto")));
mostCurrent._clvgalleria._add(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_pnl.getObject()),_mapdata.Get("foto"));
 }
Common.ProgressDialogHide();
 } 
catch (Exception e) {
processBA.setLastException(e);
Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
Common.ProgressDialogHide();
mostCurrent._lblnotificagalleria.setText(BA.ObjectToCharSequence(_galleryerrortext));
mostCurrent._lblnotificagalleria.setVisible(true);
 }
_job._release();
 break; }
// The photo list built in _clvgalleria_itemclick comes back in the job tag and is passed on to the
// gallery.
case 12: {
Common.CallSubDelayed2(processBA,"Galleria","CaricaGalleria",_job._tag);
_job._release();
 break; }
default: {
 break; }
}
 }else {
// The server answered "ERRORE". The message is shown and the job released; only the two
// verification jobs keep the app running.
Common.ProgressDialogHide();
Common.Msgbox(BA.ObjectToCharSequence(_networkerrortext),BA.ObjectToCharSequence(B4AApplication.getLabelName()),mostCurrent.activityBA);
_job._release();
switch (BA.switchObjectToInt(_job._jobname,"VERIFICA","VERIFICAGALLERIA")) {
case 0: 
case 1: {
 break; }
default: {
Common.ExitApplication();
 break; }
}
 }
 }else {
// Network failure: the same handling as an "ERRORE" reply, and the job name is still read after
// release to choose between staying and exiting.
Common.ProgressDialogHide();
Common.Msgbox(BA.ObjectToCharSequence(_networkerrortext),BA.ObjectToCharSequence(B4AApplication.getLabelName()),mostCurrent.activityBA);
_job._release();
switch (BA.switchObjectToInt(_job._jobname,"VERIFICA","VERIFICAGALLERIA")) {
case 0: 
case 1: {
 break; }
default: {
Common.ExitApplication();
 break; }
}
 }
return "";
}
/**
 * Starts navigation to the stored address; both address taps pass empty city and province, so the
 * address text is used.
 */
public static String  _lblindirizzo_click() throws Exception{
_aprimappe(_addresstext,"","");
return "";
}
public static String  _lblinfo_click() throws Exception{
Common.StartActivity(processBA,informazioniapp.getObject());
return "";
}
public static String  _lblinformazioni_click() throws Exception{
Common.StartActivity(processBA,informazioniapp.getObject());
return "";
}
public static String  _lblmap_click() throws Exception{
_aprimappe(_addresstext,"","");
return "";
}
/**
 * Shows the products of the category in _value. The back and up handlers call it with _category_id
 * to return from details, and it resets _currentpage to "ElencoProdotti".
 */
public static String  _lstelenco_itemclick(int _position,Object _value) throws Exception{
_currentpage = "ElencoProdotti";
_category_id = (int) (BA.ObjectToNumber(_value));
mostCurrent._logoristorante.setVisible(false);
mostCurrent._pnlinformazionihome.setVisible(false);
mostCurrent._pnlcontent.setVisible(true);
mostCurrent._pnlcontent.RemoveAllViews();
mostCurrent._pnlcontent.LoadLayout("ElencoProdotti",mostCurrent.activityBA);
mostCurrent._appactionbar.setShowUpIndicator(true);
switch (BA.switchObjectToInt(_languagechoice,"","")) {
case 0: {
_senddatarequest("","PRODOTTI",false,BA.ObjectToString(_value),_menutype);
 break; }
case 1: {
_senddatarequest("","PRODUCTS",false,BA.ObjectToString(_value),_menutype);
 break; }
default: {
 break; }
}
return "";
}
/**
 * Stores the chosen language and closes the dialog with CANCEL. It then writes or removes the
 * lang_en marker to match the choice, reloads the texts and reapplies them, which also returns to
 * the home tab.
 */
public static String  _lstelencoselezione_itemclick(int _position,Object _value) throws Exception{
_languagechoice = BA.ObjectToString(_value);
// Closing with CANCEL resumes ResumableSub_SelezioneLingua with a result that is neither POSITIVE
// nor NEGATIVE, so it just ends.
mostCurrent._languagedialog.CloseDialog(mostCurrent.activityBA,DialogResponse.CANCEL);
switch (BA.switchObjectToInt(_languagechoice,"","")) {
case 0: {
if (File.Exists(File.getDirInternal(),"lang_en")) { 
File.Delete(File.getDirInternal(),"lang_en");
 }
 break; }
case 1: {
if (!File.Exists(File.getDirInternal(),"lang_en")) { 
File.WriteString(File.getDirInternal(),"lang_en","");
 }
 break; }
default: {
 break; }
}
mostCurrent._languagemanager._loadlanguage();
_imposta_lingua();
return "";
}
/**
 * Enters the category list for the menu kind in _value ("SALA" or "ASPORTO"), sets the matching
 * subtitle and requests the categories. The back and up handlers call it with the current
 * _menutype to return from products.
 */
public static String  _lstelencoselezionemenu_itemclick(int _position,Object _value) throws Exception{
_currentpage = "ElencoCategorie";
_menutype = BA.ObjectToString(_value);
mostCurrent._appactionbar.setShowUpIndicator(true);
CSBuilder _csb = new CSBuilder();
double _titleheight = 16.0;
if (Accessibility.GetUserFontScale()>1.0) { 
_titleheight = 16.0/Accessibility.GetUserFontScale()*1.4;
 }
// Only the two known kinds change the subtitle; any other value keeps the previous one.
switch (BA.switchObjectToInt(_menutype,"SALA","ASPORTO")) {
case 0: {
mostCurrent._actionbar.setSubTitle(BA.ObjectToCharSequence(_csb.Initialize().Size((int) _titleheight).Append(BA.ObjectToCharSequence(_dineinmenulabel)).PopAll().getObject()));
 break; }
case 1: {
mostCurrent._actionbar.setSubTitle(BA.ObjectToCharSequence(_csb.Initialize().Size((int) _titleheight).Append(BA.ObjectToCharSequence(_takeawaymenulabel)).PopAll().getObject()));
 break; }
default: {
 break; }
}
mostCurrent._logoristorante.setVisible(false);
mostCurrent._pnlinformazionihome.setVisible(false);
mostCurrent._pnlcontent.setVisible(true);
mostCurrent._pnlcontent.RemoveAllViews();
_popolacategorieelenco();
return "";
}
public static String  _menu_lingua_click() throws Exception{
_imposta_selezionelingua();
return "";
}
/**
 * Opens the notifications list. The home tab is shown first, which resets state, and
 * _popolacategorie sets the minimum row height. _currentpage is then overridden, so back returns
 * home, and the list layout is loaded before its request.
 */
public static String  _mostra_notifiche_click() throws Exception{
double _titleheight = Accessibility.GetUserFontScale()>1.0 ? 16.0/Accessibility.GetUserFontScale()*1.4 : 16.0;
CSBuilder _csb = new CSBuilder();
mostCurrent._actionbar.setSubTitle(BA.ObjectToCharSequence(_csb.Initialize().Size((int) _titleheight).Append(BA.ObjectToCharSequence(_notificationssubtitle)).PopAll().getObject()));
_hightlighttab("HOME");
// Computes _categoryitemminheight, which the notification rows in _jobdone use as their minimum
// height.
_popolacategorie();
_currentpage = "ElencoNotifiche";
mostCurrent._appactionbar.setShowUpIndicator(false);
mostCurrent._logoristorante.setVisible(false);
mostCurrent._pnlinformazionihome.setVisible(false);
mostCurrent._pnlcontent.setVisible(true);
mostCurrent._pnlcontent.RemoveAllViews();
mostCurrent._pnlcontent.LoadLayout("Elenconotifiche",mostCurrent.activityBA);
_senddatarequest("","NOTIFICHE",false,"","");
return "";
}
/**
 * Loads the category list layout into the content panel and requests the categories of the current
 * _menutype in the chosen language.
 */
public static String  _popolacategorieelenco() throws Exception{
mostCurrent._pnlcontent.LoadLayout("ElencoCategorie2",mostCurrent.activityBA);
switch (BA.switchObjectToInt(_languagechoice,"","")) {
case 0: {
_senddatarequest("","CATEGORIE",false,"",_menutype);
 break; }
case 1: {
_senddatarequest("","CATEGORIES",false,"",_menutype);
 break; }
default: {
 break; }
}
return "";
}
/**
 * Styles the template list _lstelenco inside a panel that is never added to the screen, only to
 * read its item height into _categoryitemminheight. Callers run it before building rows that
 * depend on that minimum.
 */
public static String  _popolacategorie() throws Exception{
PanelWrapper _pnl = new PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.LoadLayout("ElencoCategorie",mostCurrent.activityBA);
mostCurrent._lstelenco.setFastScrollEnabled(true);
mostCurrent._lstelenco.getTwoLinesAndBitmap().Label.setTextSize(_labeltextsize);
mostCurrent._lstelenco.getTwoLinesAndBitmap().Label.setTextColor(Colors.Black);
mostCurrent._lstelenco.getTwoLinesAndBitmap().Label.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._lstelenco.getTwoLinesAndBitmap().SecondLabel.setTextSize(16.0f);
mostCurrent._lstelenco.getTwoLinesAndBitmap().Label.setLeft(0);
mostCurrent._lstelenco.getTwoLinesAndBitmap().SecondLabel.setLeft(0);
mostCurrent._lstelenco.setWidth(mostCurrent._pnlcontent.getWidth()-mostCurrent._lstelenco.getLeft()*2);
mostCurrent._lstelenco.setHeight(mostCurrent._pnlcontent.getHeight()-mostCurrent._lstelenco.getTop());
mostCurrent._lstelenco.getTwoLinesAndBitmap().ImageView.setLeft(mostCurrent._lstelenco.getWidth()-Common.PerXToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._lstelenco.getTwoLinesAndBitmap().ImageView.setHeight(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._lstelenco.getTwoLinesAndBitmap().ImageView.setWidth(Common.PerXToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._lstelenco.getTwoLinesAndBitmap().ImageView.setTop((int) (mostCurrent._lstelenco.getTwoLinesAndBitmap().getItemHeight()/2.0-mostCurrent._lstelenco.getTwoLinesAndBitmap().ImageView.getHeight()/2.0));
mostCurrent._lstelenco.getTwoLinesAndBitmap().Label.setHeight(mostCurrent._lstelenco.getTwoLinesAndBitmap().getItemHeight());
mostCurrent._lstelenco.getTwoLinesAndBitmap().SecondLabel.setHeight((int) ((mostCurrent._lstelenco.getTwoLinesAndBitmap().SecondLabel.getTextSize()+3.0f)*Common.Density));
mostCurrent._lstelenco.getTwoLinesAndBitmap().Label.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._lstelenco.getTwoLinesAndBitmap().SecondLabel.setGravity(Gravity.LEFT);
mostCurrent._lstelenco.getTwoLinesAndBitmap().SecondLabel.setTop((int) (mostCurrent._lstelenco.getTwoLinesAndBitmap().getItemHeight()-mostCurrent._lstelenco.getTwoLinesAndBitmap().SecondLabel.getHeight()-Common.Density*2.0f));
mostCurrent._lstelenco.setColor(Colors.White);
// Until this line runs the minimum is 0, so rows are sized by their text alone.
_categoryitemminheight = mostCurrent._lstelenco.getTwoLinesAndBitmap().getItemHeight();
return "";
}
/**
 * Starts a navigation intent for the address; nothing happens when the address is empty.
 */
public static String  _aprimappe(String _indirizzo,String _citta,String _provincia) throws Exception{
if (!_indirizzo.equals("")) { 
IntentWrapper _intent = new IntentWrapper();
// City and province replace the address only when both contain a "."; both callers here pass empty
// strings, so the address is used.
_intent.Initialize("android.intent.action.VIEW",_citta.contains(".") && _provincia.contains(".") ? "google.navigation:q="+_citta+","+_provincia : "google.navigation:q="+_indirizzo);
_intent.SetComponent("googlemaps");
Common.StartActivity(processBA,_intent.getObject());
 }
return "";
}
// opens a WhatsApp chat with the number stored after "//" in the twitter link
public static String  _whatsappin() throws Exception{
// Splitting on "//" keeps the second part: "a//b" gives "+39b". A link without "//" yields one
// part and an empty number, so no chat opens.
String[] _parts = Regex.Split("//",_twitterurl);
String _mynumber = _parts.length>1 ? "+39"+_parts[1] : "";
if (!_mynumber.equals("")) { 
IntentWrapper _intent = new IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","https://api.whatsapp.com/send?phone="+Common.SmartStringFormatter("",_mynumber)+"&text="+Common.SmartStringFormatter("",""));
_intent.SetComponent("android/com.android.internal.app.ResolverActivity");
Common.StartActivity(processBA,_intent.getObject());
 }
return "";
}
/**
 * Parses a colour string with Android's Color.parseColor, for example "#FF0000" to opaque red. An
 * unparsable string is logged and 0 is returned.
 */
public static int  _rgb2int(String _couleur) throws Exception{
int _color = 0;
try {
_color = (int) (BA.ObjectToNumber(new Reflection().RunStaticMethod("android.graphics.Color","parseColor",new Object[]{_couleur},new String[]{"java.lang.String"})));
 }
catch (Exception e) {
processBA.setLastException(e);
Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
 }
return _color;
}
/**
 * Runs the process-level initialisers of this and the other modules once, guarded by
 * processGlobalsRun; a failure is rethrown unchecked, stopping activity setup.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            httputils2service._process_globals();
            _process_globals();
            informazioniapp._process_globals();
            imagedownloader._process_globals();
            galleria._process_globals();
            imagedownloadersfondo._process_globals();
            imagedownloaderprodotto._process_globals();
            firebasemessaging._process_globals();
            starter._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
/**
 * Process-wide defaults, run once from initializeProcessGlobals. The jobs and the formatter are
 * created here and reinitialised by each later use. Labels and company fields start empty until
 * the language data and the AZIENDA reply fill them.
 */
public static String  _process_globals() throws Exception{
_serverurl = BA.__b(new byte[]{}, 987022);
_selectedtabcolor = -907210;
_buttontextcolor = -1;
_labeltextsize = 0;
_languagechoice = BA.__b(new byte[]{}, 644267);
_multilingualenabled = 0;
_pushnotificationsenabled = 0;
_takeawayenabled = 0;
_menutype = BA.__b(new byte[]{}, 942867);
_apptitle = "";
_appsubtitle = "";
_titolo_it = "";
_sottotitolo_it = "";
_titolo_en = "";
_sottotitolo_en = "";
_notificationssubtitle = "";
_dineinmenulabel = "";
_takeawaymenulabel = "";
_nomemenuprincipale_it = "";
_nomemenusecondario_it = "";
_nomemenuprincipale_en = "";
_nomemenusecondario_en = "";
_logourl = "";
_backgroundurl = "";
_hometextcolor = "";
_homehourstext = "";
_orariristorante_it = "";
_orariristorante_en = "";
_homeinfotext = "";
_informazioniristorante_it = "";
_informazioniristorante_en = "";
_licenselink = "";
_maplink = "";
_addresstext = "";
_phonenumber = "";
_emailaddress = "";
_websiteurl = "";
_facebookurl = "";
_twitterurl = "";
_instagramurl = "";
_localizedtext1 = "";
_hometablabel = "";
_menutablabel = "";
_gallerytablabel = "";
_contactstablabel = "";
_followuslabel = "";
_aboutapptext = "";
_exitbuttonlabel = "";
_languagedialogcancellabel = "";
_productdescriptiontitle = "";
_productdetailstitle = "";
_gallerytitle = "";
_imagelabel = "";
_oflabel = "";
_licensenoticetext = "";
_versionlabel = "";
_pageerrortext = "";
_languagedialogtitle = "";
_networkerrortext = "";
_nocategoriestext = "";
_noproductstext = "";
_galleryerrortext = "";
_nonotificationstext = "";
_exitmessage = "";
_job_verifica = new httpjob();
_job_verificagalleria = new httpjob();
_priceformatter = new AHNumeric();
return "";
}
/**
 * Starts the language dialog flow; its steps run in ResumableSub_SelezioneLingua as the dialog
 * events arrive.
 */
public static void  _imposta_selezionelingua() throws Exception{
new ResumableSub_SelezioneLingua(null).resume(processBA, null);
}
public static void  _dialog_ready(PanelWrapper _dialogpanel) throws Exception{
}
public static void  _dialog_result(int _choice) throws Exception{
}
// US number formatter with the given grouping and decimal separators
public static AHNumeric  _getnumericformatter(char _groupingseparator,char _decimalseparator) throws Exception{
// The US locale is unwrapped to its inner Java Locale through the myLocale field, so it can seed a
// DecimalFormatSymbols. The symbols are then given the requested separators and set on the
// formatter's internal mNumberFormat through reflection.
AHLocale _locale = new AHLocale();
_locale.InitializeUS();
JavaObject _localeobject = new JavaObject();
_localeobject.setObject(_locale);
_localeobject.setObject(_localeobject.GetField("myLocale"));
AHNumeric _numeric = new AHNumeric();
_numeric.InitializeNumber2(_locale);
Reflection _reflection = new Reflection();
_reflection.Target = _numeric;
JavaObject _symbols = new JavaObject();
_symbols.InitializeNewInstance("java.text.DecimalFormatSymbols",new Object[]{_localeobject.getObject()});
_symbols.RunMethod("setGroupingSeparator",new Object[]{_groupingseparator});
_symbols.RunMethod("setDecimalSeparator",new Object[]{_decimalseparator});
JavaObject _numberformat = new JavaObject();
_numberformat.setObject(_reflection.GetField("mNumberFormat"));
_numberformat.RunMethod("setDecimalFormatSymbols",new Object[]{_symbols.getObject()});
return _numeric;
}
/**
 * Shows the detail labels, sizes each to its text and stacks them. The stack runs name, price,
 * notes, description heading and text, then details heading and text, with 10 dip gaps between
 * groups. Headings whose text is empty are hidden. The filled panel is moved into a scroll view
 * whose inner height fits the content.
 */
public static String  _setposizioneprodotto() throws Exception{
mostCurrent._lbletichettadescrizione1.setVisible(true);
mostCurrent._lbletichettadettagli.setVisible(true);
mostCurrent._lblnomeprodottodettaglio.setVisible(true);
mostCurrent._lblprezzodettaglio.setVisible(true);
mostCurrent._lbldescrizione1.setVisible(true);
mostCurrent._lblnote.setVisible(true);
mostCurrent._lbldettagli.setVisible(true);
StringUtils _stringutils = new StringUtils();
mostCurrent._lblnomeprodottodettaglio.setHeight(_stringutils.MeasureMultilineTextHeight(mostCurrent._lblnomeprodottodettaglio.getObject(),BA.ObjectToCharSequence(mostCurrent._lblnomeprodottodettaglio.getText())));
mostCurrent._lblprezzodettaglio.setHeight(_stringutils.MeasureMultilineTextHeight(mostCurrent._lblprezzodettaglio.getObject(),BA.ObjectToCharSequence(mostCurrent._lblprezzodettaglio.getText())));
mostCurrent._lbletichettadescrizione1.setHeight(_stringutils.MeasureMultilineTextHeight(mostCurrent._lbletichettadescrizione1.getObject(),BA.ObjectToCharSequence(mostCurrent._lbletichettadescrizione1.getText())));
mostCurrent._lbletichettadettagli.setHeight(_stringutils.MeasureMultilineTextHeight(mostCurrent._lbletichettadettagli.getObject(),BA.ObjectToCharSequence(mostCurrent._lbletichettadettagli.getText())));
mostCurrent._lblnote.setHeight(_stringutils.MeasureMultilineTextHeight(mostCurrent._lblnote.getObject(),BA.ObjectToCharSequence(mostCurrent._lblnote.getText())));
mostCurrent._lbldescrizione1.setHeight(_stringutils.MeasureMultilineTextHeight(mostCurrent._lbldescrizione1.getObject(),BA.ObjectToCharSequence(mostCurrent._lbldescrizione1.getText())));
mostCurrent._lbldettagli.setHeight(_stringutils.MeasureMultilineTextHeight(mostCurrent._lbldettagli.getObject(),BA.ObjectToCharSequence(mostCurrent._lbldettagli.getText())));
// The name starts 10 dip below the image when it is visible, else 10 dip from the top.
if (mostCurrent._imgprodottodettaglio.getVisible()) { 
mostCurrent._lblnomeprodottodettaglio.setTop(mostCurrent._imgprodottodettaglio.getHeight()+Common.DipToCurrent(10));
 }else {
mostCurrent._lblnomeprodottodettaglio.setTop(Common.DipToCurrent(10));
 }
mostCurrent._lblprezzodettaglio.setTop(mostCurrent._lblnomeprodottodettaglio.getHeight()+mostCurrent._lblnomeprodottodettaglio.getTop());
mostCurrent._lblnote.setTop(mostCurrent._lblprezzodettaglio.getTop()+mostCurrent._lblprezzodettaglio.getHeight()+Common.DipToCurrent(10));
if (mostCurrent._lblnote.getText().equals("")) { 
// With empty notes, the description heading takes the notes' top so no gap is left for them.
mostCurrent._lbletichettadescrizione1.setTop(mostCurrent._lblnote.getTop());
 }else {
mostCurrent._lbletichettadescrizione1.setTop(mostCurrent._lblnote.getTop()+mostCurrent._lblnote.getHeight()+Common.DipToCurrent(10));
 }
mostCurrent._lbldescrizione1.setTop(mostCurrent._lbletichettadescrizione1.getTop()+mostCurrent._lbletichettadescrizione1.getHeight());
mostCurrent._lbletichettadettagli.setTop(mostCurrent._lbldescrizione1.getTop()+mostCurrent._lbldescrizione1.getHeight()+Common.DipToCurrent(10));
mostCurrent._lbldettagli.setTop(mostCurrent._lbletichettadettagli.getTop()+mostCurrent._lbletichettadettagli.getHeight());
if (mostCurrent._lbldettagli.getText().equals("")) { 
mostCurrent._lbletichettadettagli.setVisible(false);
 }
if (mostCurrent._lbldescrizione1.getText().equals("")) { 
mostCurrent._lbletichettadescrizione1.setVisible(false);
 }
// move the detail panel into a scroll view sized to its content
ScrollViewWrapper _scroll = new ScrollViewWrapper();
// The inner panel height is the bottom of the details text plus 5 dip; content taller than the
// screen scrolls.
_scroll.Initialize(mostCurrent.activityBA,mostCurrent._lbldettagli.getTop()+mostCurrent._lbldettagli.getHeight()+Common.DipToCurrent(5));
mostCurrent._pnlcontent.AddView(_scroll.getObject(),Common.PerXToCurrent(0.0f,mostCurrent.activityBA),0,mostCurrent._pnlcontent.getWidth(),mostCurrent._pnlcontent.getHeight());
// A view can have only one parent, so the panel is detached from the activity before it is added
// to the scroll panel.
mostCurrent._dettagliprodotto.RemoveView();
_scroll.getPanel().AddView(mostCurrent._dettagliprodotto.getObject(),0,0,mostCurrent._pnlcontent.getWidth(),_scroll.getPanel().getHeight());
return "";
}
/**
 * Language dialog flow as a resumable state machine. State 0 shows the dialog at full width and
 * 70% of the height, for example 1400 of 2000 px, and waits for dialog_ready. State 7 fills the
 * language list and waits for dialog_result. State 8 stores the result, and states 1 to 6 route it
 * to the end at -1.
 */
public static class ResumableSub_SelezioneLingua extends BA.ResumableSub {
    Object _senderfilter = null;
    stringfunctions _stringhelper = null;
    int _width = 0;
    int _height = 0;
    int _h = 0;
    PanelWrapper _pnl = null;
    int _result = 0;
    main parent;

    public ResumableSub_SelezioneLingua(main parent) {
        this.parent = parent;
    }

    /**
     * Called first with state 0 and again by the runtime when each awaited event arrives, with the
     * event's arguments in result.
     */
    @Override
    public void resume(BA ba, Object[] result) throws Exception {
        // continue moves straight to the next state; break leaves the switch and returns, which is
        // how the flow pauses after each WaitFor.
        while (true) {
            switch (state) {
                case -1:
                    break;
                case 0: {
                    state = 1;
                    _stringhelper = new stringfunctions();
                    _senderfilter = main.mostCurrent._languagedialog.ShowAsync(main._languagedialogtitle, "", _stringhelper._buttontext(main._languagedialogcancellabel), "", main.mostCurrent.activityBA, (Bitmap) Common.Null, true);
                    _width = Common.GetDeviceLayoutValues(main.mostCurrent.activityBA).Width;
                    _height = Common.GetDeviceLayoutValues(main.mostCurrent.activityBA).Height;
                    _h = (int) (_height * 70 / 100.0);
                    main.mostCurrent._languagedialog.SetSize(_width, _h);
                    // The state is set after WaitFor so the next resume call, triggered by
                    // dialog_ready for this dialog, starts at state 7.
                    Common.WaitFor("dialog_ready", main.processBA, this, _senderfilter);
                    state = 7;
                    break;
                }
                case 1: {
                    state = 6;
                    if (_result == DialogResponse.POSITIVE) {
                        state = 3;
                        continue;
                    }
                    if (_result == DialogResponse.NEGATIVE) {
                        state = 5;
                    }
                    continue;
                }
                case 3:
                    state = 6;
                    continue;
                case 5:
                    state = 6;
                    continue;
                case 6:
                    state = -1;
                    continue;
                case 7: {
                    state = 1;
                    // The first event argument is the dialog's content panel, into which the
                    // selection layout is loaded.
                    _pnl = (PanelWrapper) result[0];
                    _pnl.LoadLayout("ElencoSelezionelingua", main.mostCurrent.activityBA);
                    main.mostCurrent._lstelencoselezione.setFastScrollEnabled(true);
                    main.mostCurrent._lstelencoselezione.getTwoLinesAndBitmap().Label.setTextSize(main._labeltextsize);
                    main.mostCurrent._lstelencoselezione.getTwoLinesAndBitmap().Label.setTextColor(Colors.Black);
                    main.mostCurrent._lstelencoselezione.getTwoLinesAndBitmap().Label.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                    main.mostCurrent._lstelencoselezione.getTwoLinesAndBitmap().SecondLabel.setTextSize(16.0f);
                    main.mostCurrent._lstelencoselezione.getTwoLinesAndBitmap().Label.setLeft(Common.DipToCurrent(50));
                    main.mostCurrent._lstelencoselezione.getTwoLinesAndBitmap().SecondLabel.setLeft(0);
                    main.mostCurrent._lstelencoselezione.getTwoLinesAndBitmap().ImageView.setLeft(Common.DipToCurrent(5));
                    main.mostCurrent._lstelencoselezione.getTwoLinesAndBitmap().ImageView.setHeight(Common.DipToCurrent(20));
                    main.mostCurrent._lstelencoselezione.getTwoLinesAndBitmap().ImageView.setWidth(Common.DipToCurrent(35));
                    main.mostCurrent._lstelencoselezione.getTwoLinesAndBitmap().ImageView.setTop((int) (main.mostCurrent._lstelencoselezione.getTwoLinesAndBitmap().getItemHeight() / 2.0 - main.mostCurrent._lstelencoselezione.getTwoLinesAndBitmap().ImageView.getHeight() / 2.0));
                    main.mostCurrent._lstelencoselezione.getTwoLinesAndBitmap().Label.setHeight(main.mostCurrent._lstelencoselezione.getTwoLinesAndBitmap().getItemHeight());
                    main.mostCurrent._lstelencoselezione.getTwoLinesAndBitmap().SecondLabel.setHeight((int) ((main.mostCurrent._lstelencoselezione.getTwoLinesAndBitmap().SecondLabel.getTextSize() + 3.0f) * Common.Density));
                    main.mostCurrent._lstelencoselezione.getTwoLinesAndBitmap().Label.setGravity(Gravity.CENTER_VERTICAL);
                    main.mostCurrent._lstelencoselezione.getTwoLinesAndBitmap().SecondLabel.setGravity(Gravity.LEFT);
                    main.mostCurrent._lstelencoselezione.getTwoLinesAndBitmap().SecondLabel.setTop((int) (main.mostCurrent._lstelencoselezione.getTwoLinesAndBitmap().getItemHeight() - main.mostCurrent._lstelencoselezione.getTwoLinesAndBitmap().SecondLabel.getHeight() - Common.Density * 2.0f));
                    main.mostCurrent._lstelencoselezione.setColor(Colors.White);
                    main.mostCurrent._lstelencoselezione.Clear();
                    // The two entries show a flag image and a name; tapping one runs
                    // _lstelencoselezione_itemclick with the entry's value.
                    main.mostCurrent._lstelencoselezione.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Italiano"), BA.ObjectToCharSequence(""), Common.LoadBitmap(File.getDirAssets(), "flag_ITA.png").getObject(), "");
                    main.mostCurrent._lstelencoselezione.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("English"), BA.ObjectToCharSequence(""), Common.LoadBitmap(File.getDirAssets(), "flag_ENG.png").getObject(), "");
                    main.mostCurrent._lstelencoselezione.SetSelection(0);
                    Common.WaitFor("dialog_result", main.processBA, this, _senderfilter);
                    state = 8;
                    break;
                }
                case 8:
                    state = 1;
                    // The dialog result code is kept for state 1; neither POSITIVE nor NEGATIVE
                    // triggers any action before the flow ends.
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
 * Phone call flow. It requests CALL_PHONE, waits for activity_permissionresult, reads the granted
 * flag in state 5 and, when granted, starts a call to _phonenumber in state 3. A denial ends at
 * state 4 without calling.
 */
public static class ResumableSub_btntelefono_Click extends BA.ResumableSub {
    String _permission = "";
    boolean _result = false;
    main parent;

    public ResumableSub_btntelefono_Click(main parent) {
        this.parent = parent;
    }

    @Override
    public void resume(BA ba, Object[] result) throws Exception {
        while (true) {
            switch (state) {
                case -1:
                    break;
                case 0: {
                    state = 1;
                    main.mostCurrent._permissions.CheckAndRequest(main.processBA, "android.permission.CALL_PHONE");
                    // No sender filter is given, so the next activity_permissionresult raised by
                    // onRequestPermissionsResult resumes this flow.
                    Common.WaitFor("activity_permissionresult", main.processBA, this, null);
                    state = 5;
                    break;
                }
                case 1:
                    state = 4;
                    if (_result) {
                        state = 3;
                    }
                    continue;
                case 3: {
                    state = 4;
                    Common.StartActivity(main.processBA, Phone.PhoneCalls.Call(main._phonenumber));
                    continue;
                }
                case 4:
                    state = -1;
                    continue;
                case 5:
                    state = 1;
                    // The event carries the permission name and whether it was granted, in that
                    // order.
                    _permission = (String) result[0];
                    _result = (Boolean) result[1];
                    continue;
                default:
                    continue;
            }
            return;
        }
    }
}
}
