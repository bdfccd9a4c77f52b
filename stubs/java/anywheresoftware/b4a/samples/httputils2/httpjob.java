// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class httpjob {
    public String _jobname;
    public boolean _success;
    public Object _tag;
    public String _initialize(BA ba, String name, Object target) throws Exception { return null; }
    public String _download(String link) throws Exception { return null; }
    public String _download2(String link, String[] parameters) throws Exception { return null; }
    public String _getstring() throws Exception { return null; }
    public CanvasWrapper.BitmapWrapper _getbitmap() throws Exception { return null; }
    public String _release() throws Exception { return null; }
}
