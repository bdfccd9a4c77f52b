/*
 * Downloads images from URLs and sets them as the background of image views, keeping each fetched
 * bitmap in a cache keyed by URL. _download takes a map of ImageView to URL: it records each
 * view's URL, applies a cached bitmap at once, and otherwise starts one HTTP job per URL not
 * already pending. Each job is set up with this service's class as its target, and its finished
 * job comes back through _jobdone. _jobdone caches the bitmap, sets it on every view waiting for
 * that URL, and empties the view map once nothing is pending. The three static maps are created in
 * _process_globals and initialized in _service_create, so the service must be created before
 * _download is called.
 */
package com.dratetia.mysmartmenu;

import anywheresoftware.b4a.BA;

public class imagedownloadersfondo extends  android.app.Service{
	/**
	 * Wraps any incoming intent under the "b4a_internal_intent" extra and starts the service
	 * through the helper, so a broadcast ends up in onStartCommand.
	 */
	public static class imagedownloadersfondo_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (imagedownloadersfondo) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, imagedownloadersfondo.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    static imagedownloadersfondo mostCurrent;
	public static BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;
    public static Class<?> getObject() {
		return imagedownloadersfondo.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Process-wide setup runs only while processBA is still null, so it happens once per
        // process and later service instances reuse it; a failure calling initializeProcessGlobals
        // becomes a RuntimeException that aborts creation.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.dratetia.mysmartmenu", "com.dratetia.mysmartmenu.imagedownloadersfondo");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA))
            processBA.raiseEvent2(null, true, "CREATE", true, "com.dratetia.mysmartmenu.imagedownloadersfondo", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        // When the helper returns false, service_create is not raised here; the runnable queued in
        // onStartCommand raises it before handling the start.
        if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
		}
        else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (imagedownloadersfondo) Create ***");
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
    	// The helper is handed a runnable that calls handleStart; when it returns false, a second
    	// runnable is queued that raises service_create and then handles the start.
    	if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}}))
		    anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
					BA.LogInfo("** Service (imagedownloadersfondo) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means Android does not recreate the service after killing it unless a
		// new start intent arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (imagedownloadersfondo) Start **");
        // The intent is wrapped and passed only when service_start takes parameters; if no such
        // sub is registered, nothing is raised.
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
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
        BA.LogInfo("** Service (imagedownloadersfondo) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
// url -> downloaded bitmap
public static anywheresoftware.b4a.objects.collections.Map _bitmapcache = null;
// image view -> url it is waiting for
public static anywheresoftware.b4a.objects.collections.Map _viewurls = null;
// urls whose download is in progress
public static anywheresoftware.b4a.objects.collections.Map _pendingurls = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.dratetia.mysmartmenu.main _main = null;
public com.dratetia.mysmartmenu.informazioniapp _informazioniapp = null;
public com.dratetia.mysmartmenu.imagedownloader _imagedownloader = null;
public com.dratetia.mysmartmenu.galleria _galleria = null;
public com.dratetia.mysmartmenu.imagedownloaderprodotto _imagedownloaderprodotto = null;
public com.dratetia.mysmartmenu.firebasemessaging _firebasemessaging = null;
public com.dratetia.mysmartmenu.starter _starter = null;
/**
 * Only the view-to-URL entries are dropped; cache and pending URLs stay, so jobs that finish later
 * no longer update those views.
 */
public static String  _clearviewurls() throws Exception{
_viewurls.Clear();
return "";
}
/**
 * Keys must be ImageView objects and values URL strings; an empty map skips the loop because the
 * limit is -1. Example: two views sharing an uncached URL: the first adds the URL to pending and
 * starts the job, the second is only recorded, and one completed job fills both.
 */
public static String  _download(anywheresoftware.b4a.objects.collections.Map _bitmaps) throws Exception{
int _i = 0;
String _url = "";
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.samples.httputils2.httpjob _hj = null;
{
final int step3 = 1;
final int limit3 = _bitmaps.getSize()-1;
_i = 0;
for (;_i <= limit3 ;_i = _i + step3 ) {
// Put replaces an earlier entry for the same view, so only the most recently requested URL is
// applied to it when a job finishes.
_viewurls.Put(_bitmaps.GetKeyAt(_i),_bitmaps.GetValueAt(_i));
_url = BA.ObjectToString(_bitmaps.GetValueAt(_i));
// A cache hit is applied at once, yet the view's entry stays in the view map until it is cleared.
if (_bitmapcache.ContainsKey(_url)) { 
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(_bitmaps.GetKeyAt(_i)));
_iv.SetBackgroundImageNew((android.graphics.Bitmap) _bitmapcache.Get(_url));
 }else if(!_pendingurls.ContainsKey(_url)) { 
// the job name is the url, so JobDone can match it back to the views
_pendingurls.Put(_url,"");
_hj = new anywheresoftware.b4a.samples.httputils2.httpjob();
_hj._initialize(processBA,_url,getObject());
_hj._download(_url);
 };
 }
};
return "";
}
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
int _i = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
// The URL leaves pending before the success check, so a failed URL is not cached and a later
// _download starts a new job for it.
_pendingurls.Remove(_job._jobname);
if (_job._success) { 
_b = _job._getbitmap();
_bitmapcache.Put(_job._jobname,_b.getObject());
if (_viewurls.IsInitialized()) { 
{
final int step6 = 1;
final int limit6 = _viewurls.getSize()-1;
_i = 0;
for (;_i <= limit6 ;_i = _i + step6 ) {
// Matching is on the URL string, so every view waiting on that URL gets the same bitmap object.
if (BA.ObjectToString(_viewurls.GetValueAt(_i)).equals(_job._jobname)) { 
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(_viewurls.GetKeyAt(_i)));
_iv.SetBackgroundImageNew(_b.getObject());
 };
 }
};
 };
 }
_job._release();
// This runs after every job, successful or not, and empties the view map once no URL is pending,
// so views still waiting on other URLs keep their entries until their jobs finish.
if (_pendingurls.getSize()==0) { 
_viewurls.Clear();
 };
return "";
}
/**
 * These only create the Map objects; they are initialized in _service_create before any download
 * uses them.
 */
public static String  _process_globals() throws Exception{
_bitmapcache = new anywheresoftware.b4a.objects.collections.Map();
_viewurls = new anywheresoftware.b4a.objects.collections.Map();
_pendingurls = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public static String  _service_create() throws Exception{
_viewurls.Initialize();
_bitmapcache.Initialize();
_pendingurls.Initialize();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
}
