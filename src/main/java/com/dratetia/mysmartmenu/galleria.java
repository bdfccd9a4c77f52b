package com.dratetia.mysmartmenu;

public class galleria extends android.app.Activity {
public static galleria mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _caricagalleria(Object _urls) throws Exception{
return "";
}
}
