package com.dratetia.mysmartmenu;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class language extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * This is static, so the sub table is loaded by the first instance and shared by all later
     * ones.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.dratetia.mysmartmenu.language");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode, class_globals is called by reflection. Otherwise it is raised as an
        // event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.dratetia.mysmartmenu.language.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
	}

    public Common __c = null;
    public httputils2service _httpservice = null;
    public main _mainactivity = null;
    public informazioniapp _infoappmodule = null;
    public imagedownloader _imagedownloadermodule = null;
    public galleria _gallerymodule = null;
    public imagedownloadersfondo _backgroundimagedownloader = null;
    public imagedownloaderprodotto _productimagedownloader = null;
    public firebasemessaging _firebasemessagingmodule = null;
    public starter _startermodule = null;
public String  _class_globals() throws Exception{
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _applylanguage() throws Exception{
// the presence of this file forces English
if (__c.File.Exists(__c.File.getDirInternal(),"lang_en")) {
main._lingua = "EN";
 };
// A value that matches neither IT nor EN leaves every text and menu field unchanged.
switch (BA.switchObjectToInt(main._lingua,"IT","EN")) {
case 0: {
// Titles and menu names are copied from per-language fields of main, so those must be filled
// before this runs. The texts below are literals.
main._titolo = main._titolo_it;
main._sottotitolo = main._sottotitolo_it;
main._txtnotifiche = "Notifiche";
main._txthome = "Home";
main._txtmenu = "Il Menù";
main._txtgallery = "Galleria";
main._txtcontacts = "Contatti";
main._txtfollowus = "seguici su:";
main._txtcancel = "Annulla";
main._txtclose = "Chiudi";
main._txttxtingrd = "Ingredienti:";
main._txtdetails = "Dettagli:";
main._txtimages = "Immagini";
main._txtimage = "Immagine";
main._txtof = "di";
main._txtinfoapp = "Informazioni su questa APP";
// The text carries HTML tags (<br>, <u>) inside the string. The English variant has the same tags.
main._txtinfoapp2 = "Informativa sulla Privacy, informazioni legali e sulla licenza<br><br><u>Clicca qui per maggiori informazioni sulle Licenze e Copyright.</u>";
main._versione = "Versione";
main._txtcaricamento = "Impossibile visualizzare la pagina. Connessione Internet assente.";
main._txtconnerr = "Servizio non disponibile o connessione Internet assente.";
main._txtnessuncat = "Nessuna categoria da visualizzare.";
main._txtnessunprod = "Nessun prodotto presente nella categoria selezionata";
main._txtnessungallery = "Nessuna Galleria da visualizzare.";
main._txtnessunanotifica = "Nessuna notifica da visualizzare.";
main._txtconferma = "Sei sicuro di voler uscire dall'applicazione?";
main._txtseleziona = "Seleziona la Lingua";
// The visible menu names and their functions switch together with the language.
main._menuprincipaledisponibile = main._nomemenuprincipale_it;
main._menusecondariodisponibile = main._nomemenusecondario_it;
main._funzionemenuprincipale = main._orariristorante_it;
main._funzionemenusecondario = main._informazioniristorante_it;
 break; }
case 1: {
main._titolo = main._titolo_en;
main._sottotitolo = main._sottotitolo_en;
main._txtnotifiche = "Notifications";
main._txthome = "Home";
main._txtmenu = "Menu";
main._txtgallery = "Gallery";
main._txtcontacts = "Contacts";
main._txtfollowus = "follow us:";
main._txtcancel = "Cancel";
main._txtclose = "Close";
main._txttxtingrd = "Ingredients:";
main._txtdetails = "Details:";
main._txtimages = "Images";
main._txtimage = "Image";
main._txtof = "of";
main._txtinfoapp = "Credits";
main._txtinfoapp2 = "Privacy Policy, legal and license information<br><br><u>Click here for more information on Licenses and Copyright.</u>";
main._versione = "Version";
main._txtcaricamento = "The page can not be displayed. No Internet connection.";
main._txtconnerr = "Service Unavailable or no Internet connection.";
main._txtnessuncat = "No category to display.";
main._txtnessunprod = "No products in the selected category";
main._txtnessungallery = "No Gallery to display.";
main._txtnessunanotifica = "No notify to display.";
main._txtconferma = "Are you sure you want to exit the application?";
main._txtseleziona = "Select Language";
main._menuprincipaledisponibile = main._nomemenuprincipale_en;
main._menusecondariodisponibile = main._nomemenusecondario_en;
main._funzionemenuprincipale = main._orariristorante_en;
main._funzionemenusecondario = main._informazioniristorante_en;
 break; }
}
;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded, but no sub is dispatched here. The result is always SubNotFound.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
