/*
 * Fills main's static display strings for the chosen language, Italian ("IT") or English ("EN"),
 * mixing fixed labels with restaurant texts copied from main's _it and _en fields. _initialize
 * must run before _loadlanguage so the instance has its runtime context. _loadlanguage reads
 * main._languagechoice, lets the lang_en file in internal storage force English, and writes the
 * label fields of main that the rest of the app reads.
 */
package com.dratetia.mysmartmenu;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class language extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * The runtime object is created once per instance, while the sub table is loaded only for the
	 * first instance and shared through the static htSubs by later ones; class_globals runs on
	 * every call.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.dratetia.mysmartmenu.language");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.dratetia.mysmartmenu.language.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
	}

    public Common __c = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public informazioniapp _informazioniapp = null;
    public imagedownloader _imagedownloader = null;
    public galleria _galleria = null;
    public imagedownloadersfondo _imagedownloadersfondo = null;
    public imagedownloaderprodotto _imagedownloaderprodotto = null;
    public firebasemessaging _firebasemessaging = null;
    public starter _starter = null;
public String  _class_globals() throws Exception{
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _loadlanguage() throws Exception{
// the presence of this file forces English
if (__c.File.Exists(__c.File.getDirInternal(),"lang_en")) {
main._languagechoice = "EN";
 };
// switchObjectToInt gives the index of the matching value: "IT" gives 0, "EN" gives 1; any other
// value matches no case, so every field keeps its previous text.
switch (BA.switchObjectToInt(main._languagechoice,"IT","EN")) {
case 0: {
main._apptitle = main._titolo_it;
main._appsubtitle = main._sottotitolo_it;
main._notificationssubtitle = "Notifiche";
main._hometablabel = "Home";
main._menutablabel = "Il Menù";
main._gallerytablabel = "Galleria";
main._contactstablabel = "Contatti";
main._followuslabel = "seguici su:";
main._languagedialogcancellabel = "Annulla";
main._exitbuttonlabel = "Chiudi";
main._productdescriptiontitle = "Ingredienti:";
main._productdetailstitle = "Dettagli:";
main._gallerytitle = "Immagini";
main._imagelabel = "Immagine";
main._oflabel = "di";
main._aboutapptext = "Informazioni su questa APP";
// The text holds HTML line-break and underline tags, so it only reads as intended where it is
// shown as HTML.
main._licensenoticetext = "Informativa sulla Privacy, informazioni legali e sulla licenza<br><br><u>Clicca qui per maggiori informazioni sulle Licenze e Copyright.</u>";
main._versionlabel = "Versione";
main._pageerrortext = "Impossibile visualizzare la pagina. Connessione Internet assente.";
main._networkerrortext = "Servizio non disponibile o connessione Internet assente.";
main._nocategoriestext = "Nessuna categoria da visualizzare.";
main._noproductstext = "Nessun prodotto presente nella categoria selezionata";
main._galleryerrortext = "Nessuna Galleria da visualizzare.";
main._nonotificationstext = "Nessuna notifica da visualizzare.";
main._exitmessage = "Sei sicuro di voler uscire dall'applicazione?";
main._languagedialogtitle = "Seleziona la Lingua";
// The restaurant-specific texts are copied from main at call time, so those fields must already be
// filled, and later changes to them are not picked up until _loadlanguage runs again.
main._dineinmenulabel = main._nomemenuprincipale_it;
main._takeawaymenulabel = main._nomemenusecondario_it;
main._homehourstext = main._orariristorante_it;
main._homeinfotext = main._informazioniristorante_it;
 break; }
case 1: {
main._apptitle = main._titolo_en;
main._appsubtitle = main._sottotitolo_en;
main._notificationssubtitle = "Notifications";
main._hometablabel = "Home";
main._menutablabel = "Menu";
main._gallerytablabel = "Gallery";
main._contactstablabel = "Contacts";
main._followuslabel = "follow us:";
main._languagedialogcancellabel = "Cancel";
main._exitbuttonlabel = "Close";
main._productdescriptiontitle = "Ingredients:";
main._productdetailstitle = "Details:";
main._gallerytitle = "Images";
main._imagelabel = "Image";
main._oflabel = "of";
main._aboutapptext = "Credits";
main._licensenoticetext = "Privacy Policy, legal and license information<br><br><u>Click here for more information on Licenses and Copyright.</u>";
main._versionlabel = "Version";
main._pageerrortext = "The page can not be displayed. No Internet connection.";
main._networkerrortext = "Service Unavailable or no Internet connection.";
main._nocategoriestext = "No category to display.";
main._noproductstext = "No products in the selected category";
main._galleryerrortext = "No Gallery to display.";
main._nonotificationstext = "No notify to display.";
main._exitmessage = "Are you sure you want to exit the application?";
main._languagedialogtitle = "Select Language";
main._dineinmenulabel = main._nomemenuprincipale_en;
main._takeawaymenulabel = main._nomemenusecondario_en;
main._homehourstext = main._orariristorante_en;
main._homeinfotext = main._informazioniristorante_en;
 break; }
}
;
return "";
}
/**
 * The sender is stored, but SubNotFound is always returned, so no sub of this class is run through
 * this dispatcher.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
