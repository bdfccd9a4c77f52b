/*
 * Keeps product ImageViews supplied with images fetched over HTTP, inside a framework service
 * whose lifecycle code forwards start and create events to the static subs below. _download links
 * each view to its url, shows cached bitmaps at once and starts a job only for urls not already
 * pending. _jobdone caches the result and fills every view linked to that url. Each time a view is
 * filled, main's SetPosizioneProdotto is queued so the activity can react to the new size. The
 * shared static maps must be created by _process_globals and initialized by _service_create before
 * _download runs.
 */
package com.dratetia.mysmartmenu;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.samples.httputils2.httpjob;

public class imagedownloaderprodotto extends  Service {
	/**
	 * Restarts the service from a broadcast, carrying the received intent inside the new one as an
	 * extra when it is not null.
	 */
	public static class imagedownloaderprodotto_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (imagedownloaderprodotto) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, imagedownloaderprodotto.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

	}
    /**
     * Non-null only between onCreate and onDestroy; the subs below reach main through it.
     */
    static imagedownloaderprodotto mostCurrent;
	/**
	 * Built once per process by the first onCreate and reused by every later instance.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return imagedownloaderprodotto.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The first creation in the process alone builds processBA, runs main's process globals
        // and loads the subs. A reflection failure is rethrown as a RuntimeException.
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.dratetia.mysmartmenu", "com.dratetia.mysmartmenu.imagedownloaderprodotto");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.dratetia.mysmartmenu.imagedownloaderprodotto", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
		// If the starter helper declines here, service_create is raised instead by the runnable
		// that onStartCommand queues.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (imagedownloaderprodotto) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);

	}
    @Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}})) {
			// The starter service is not ready yet: create and start this service once it is
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
					BA.LogInfo("** Service (imagedownloaderprodotto) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY keeps the system from recreating the service on its own after killing
		// the process.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (imagedownloaderprodotto) Start **");
    	// The start event is raised only if a service_start sub exists, with the wrapped intent
    	// when that sub takes a parameter.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (imagedownloaderprodotto) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        // The link to this instance is dropped while processBA and the maps stay.
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// No binding; clients only start the service.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Maps url to Bitmap. It grows with each successful job and no sub here removes entries.
 */
public static anywheresoftware.b4a.objects.collections.Map _bitmapcache = null;
/**
 * Maps ImageView to url, so each view waits for one url at a time; a new _download for the view
 * overwrites the old one.
 */
public static anywheresoftware.b4a.objects.collections.Map _viewtargets = null;
/**
 * Acts as a set of urls with a job running; the values are empty strings.
 */
public static anywheresoftware.b4a.objects.collections.Map _pendingurls = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.dratetia.mysmartmenu.main _main = null;
public com.dratetia.mysmartmenu.informazioniapp _informazioniapp = null;
public com.dratetia.mysmartmenu.imagedownloader _imagedownloader = null;
public com.dratetia.mysmartmenu.galleria _galleria = null;
public com.dratetia.mysmartmenu.imagedownloadersfondo _imagedownloadersfondo = null;
public com.dratetia.mysmartmenu.firebasemessaging _firebasemessaging = null;
public com.dratetia.mysmartmenu.starter _starter = null;
public static String  _clearviews() throws Exception{
// Unlinks all views. Jobs still running go on to fill the cache but update no view.
_viewtargets.Clear();
return "";
}
// Resizes the view to the bitmap's aspect ratio and shows the bitmap in it
public static String  _fitbitmaptoview(anywheresoftware.b4a.objects.ImageViewWrapper _view) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
double _xfactor = 0;
double _yfactor = 0;
int _paddingtop = 0;
int _paddingleft = 0;
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b.setObject(_view.getBitmap());
_xfactor = (double) _b.getWidth()/_b.getHeight();
_yfactor = (double) _view.getWidth()/_view.getHeight();
// Wider bitmap: the width stays and the height becomes bh/bw times the width. For example, 400x100
// in 200x200 gives 4 > 1 and height 50; the top edge does not move.
if (_xfactor>_yfactor) { 
_paddingtop = (int) ((_view.getHeight()-(int) ((_b.getHeight()/(double)_b.getWidth())*_view.getWidth()))/(double)2);
_view.setHeight((int) ((_b.getHeight()/(double)_b.getWidth())*_view.getWidth()));
}else {
_paddingleft = (int) ((_view.getWidth()-(int) ((_b.getWidth()/(double)_b.getHeight())*_view.getHeight()))/(double)2);
_view.setWidth((int) ((_b.getWidth()/(double)_b.getHeight())*_view.getHeight()));
_view.setLeft(_view.getLeft()+_paddingleft);
 };
// The view already matches the bitmap's ratio, so FILL stretches it without visible distortion.
_view.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_view.setBitmap(_b.getObject());
return "";
}
// Views maps each ImageView to the url of its image; cached images are shown at once, the rest are downloaded
public static String  _download(anywheresoftware.b4a.objects.collections.Map _views) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
httpjob _j = null;
{
final int step3 = 1;
final int limit4 = _views.getSize()-1;
// Index loop over the given map; an empty map does nothing. Cached views are linked too, so they
// stay in _viewtargets until no url is pending.
for (_i = 0; (step3 > 0 && _i <= limit4) || (step3 < 0 && _i >= limit4); _i = _i + step3) {
_viewtargets.Put(_views.GetKeyAt(_i),_views.GetValueAt(_i));
final String _url = BA.ObjectToString(_views.GetValueAt(_i));
// A url already in flight starts no second job; when that job finishes, _jobdone fills every view
// linked to the url, this one included.
if (_bitmapcache.ContainsKey(_url)) {
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(_views.GetKeyAt(_i)));
_iv.setBitmap((android.graphics.Bitmap) _bitmapcache.Get(_url));
_fitbitmaptoview(_iv);
// Queues a call to main's SetPosizioneProdotto after each fitted view, so a batch with three
// cached views queues three calls, which run after this loop rather than inside it.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._main.getObject(),"SetPosizioneProdotto");
 }else if(!_pendingurls.ContainsKey(_url)) { 
_pendingurls.Put(_url,"");
_j = new httpjob();
// The job is named by its url, the key _jobdone uses for all three maps; this service receives the
// JobDone event.
_j._initialize(processBA,_url,getObject());
_j._download(_url);
 };
 }
};
return "";
}
public static String  _jobdone(httpjob _j) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
int _i = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
// Taken off the pending set before success is checked, so a failed url is fetched again by a later
// _download.
_pendingurls.Remove(_j._jobname);
// A failed job caches nothing and leaves its views unchanged.
if (_j._success) { 
_b = _j._getbitmap();
_bitmapcache.Put(_j._jobname,_b.getObject());
if (_viewtargets.IsInitialized()) { 
{
final int step4 = 1;
final int limit5 = _viewtargets.getSize()-1;
for (_i = 0; (step4 > 0 && _i <= limit5) || (step4 < 0 && _i >= limit5); _i = _i + step4) {
// Compares by url, so every view sharing the url is filled from one download.
if (BA.ObjectToString(_viewtargets.GetValueAt(_i)).equals(_j._jobname)) { 
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(_viewtargets.GetKeyAt(_i)));
_iv.setBitmap(_b.getObject());
_fitbitmaptoview(_iv);
// Main is told once per filled view, also when the image arrives long after _download returned.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._main.getObject(),"SetPosizioneProdotto");
 };
 }
};
 };
 };
// The job is freed only after its bitmap has been cached and shown.
_j._release();
// The views are let go once no url is pending; until then they wait for their own jobs.
if (_pendingurls.getSize()==0) { 
_viewtargets.Clear();
 };
return "";
}
public static String  _process_globals() throws Exception{
// Creates the Map wrappers; they are unusable until _service_create initializes them.
_bitmapcache = new anywheresoftware.b4a.objects.collections.Map();
_viewtargets = new anywheresoftware.b4a.objects.collections.Map();
_pendingurls = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public static String  _service_create() throws Exception{
// Must have run before _download or _jobdone use any of the three maps.
_viewtargets.Initialize();
_bitmapcache.Initialize();
_pendingurls.Initialize();
return "";
}
public static String  _service_destroy() throws Exception{
// Leaves the cache and view links in place when the service is destroyed.
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
}
