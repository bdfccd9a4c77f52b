package com.dratetia.mysmartmenu;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class xcustomlistview extends B4AClass.ImplB4AClass {
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
return "";
}
public String  _add(B4XViewWrapper _pnl,Object _value) throws Exception{
return "";
}
}
