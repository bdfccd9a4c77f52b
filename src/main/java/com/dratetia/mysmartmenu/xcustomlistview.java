/*
 * Builds a scrolling list on a panel placed in a layout. _designercreateview fills the base panel
 * with a ScrollView. _add stacks each new panel under the earlier ones in the scroll view's inner
 * panel, and a click on a row raises eventname_itemclick(index, value) through the BA passed to
 * _initialize. The order of calls is _initialize, then _designercreateview, then _add. _size
 * counts the rows.
 */
package com.dratetia.mysmartmenu;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

/** A scrolling list of panels: a tap on row i raises <eventname>_itemclick(i, value) on the module that holds it. */
public class xcustomlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances; the first instance loads it, and later ones reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Builds this instance's BA only once, then raises class_globals, which sets up a new
	 * ScrollView and sets _size back to 0.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.dratetia.mysmartmenu.xcustomlistview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
	}

public Common __c = null;
public BA _callbackba = null;
public String _meventname = "";
public ScrollViewWrapper _sv = null;
public int _size = 0;
public String  _class_globals() throws Exception{
_sv = new ScrollViewWrapper();
_size = 0;
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
// Click events are raised through this BA, under the given event name.
_callbackba = _ba;
_meventname = _eventname;
return "";
}
// the layout loader builds the list on its placeholder panel
public String  _designercreateview(Object _base) throws Exception{
PanelWrapper _mbase = (PanelWrapper) _base;
_sv.Initialize(ba,0);
_mbase.AddView(_sv.getObject(),0,0,_mbase.getWidth(),_mbase.getHeight());
return "";
}
/**
 * The index is taken before _size is increased. Each row goes at the inner panel's current height,
 * with the scroll view's width and the height from the panel's layout params. For example, rows 50
 * and 80 high put the second row at top 50, make the inner panel 130 high, and a click on that row
 * raises index 1.
 */
public String  _add(B4XViewWrapper _pnl,Object _value) throws Exception{
final int _index = _size;
android.view.View _v = (android.view.View) _pnl.getObject();
int _height = _v.getLayoutParams().height;
PanelWrapper _inner = _sv.getPanel();
_inner.AddView(_v,0,_inner.getHeight(),_sv.getWidth(),_height);
_inner.setHeight(_inner.getHeight()+_height);
_v.setOnClickListener(new android.view.View.OnClickListener() {
	public void onClick(android.view.View v) {
		_callbackba.raiseEvent(xcustomlistview.this,_meventname+"_itemclick",_index,_value);
	}});
_size = _size+1;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only records the sender; it always returns SubNotFound and calls no sub.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
