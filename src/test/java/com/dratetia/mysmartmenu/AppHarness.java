/*
 * Base class for Robolectric tests that run the app as a device would. Before each test it clears
 * the modules' static lifecycle fields by reflection, so every test starts like a new process. It
 * also starts the shared test server once, points the app at it through a system property, and
 * starts a daemon thread that answers message boxes. step() advances the main looper, starts the
 * services and activities the app asked for, records intents for other apps in external, and pops
 * finishing activities. until and settle repeat step, and the remaining helpers build views and
 * read lists and texts.
 */
package com.dratetia.mysmartmenu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import anywheresoftware.b4a.BALayout;
import java.io.File;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import standin.StandInServer;

/**
 * Runs the app as on a device: the stand-in server answers its requests, and this class plays the
 * system's part (creates started services, starts started activities, answers modal dialogs).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    /**
     * Started on first use and shared by every test in the JVM; it is reset before each test.
     */
    static StandInServer server;
    /**
     * Controllers of the open activities; the front activity is at the top (peek).
     */
    final ArrayDeque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * One controller per service class, so later starts send a new command to the service that
     * already exists.
     */
    final HashMap<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    /** Intents the app sent to other apps (browser, phone, mail, maps). */
    final List<Intent> external = new ArrayList<>();
    /** Messages of the modal dialogs that were answered, in order. */
    final List<String> dialogs = Collections.synchronizedList(new ArrayList<>());
    /**
     * Volatile because the dialog thread reads it; clearing it after a test ends that thread's
     * loop.
     */
    private volatile boolean running = true;
    Application app;

    @Before
    public void newProcess() throws Exception {
        services.clear();
        stack.clear();
        for (Class<?> c : new Class<?>[] {main.class, informazioniapp.class, galleria.class, imagedownloader.class,
                imagedownloadersfondo.class, imagedownloaderprodotto.class}) {
            // Fields a module lacks are skipped by setStatic.
            for (String f : new String[] {"processBA", "mostCurrent", "previousOne", "afterFirstLayout", "processGlobalsRun"}) {
                setStatic(c, f, null);
            }
            setStatic(c, "isFirst", true);
        }
        if (server == null) {
            server = StandInServer.start(new File(System.getProperty("standin.data")));
        }
        // The app reads its server address from this property.
        System.setProperty("mysmartmenu.server", server.url());
        server.reset();
        app = RuntimeEnvironment.getApplication();
        new File(app.getFilesDir(), "demo").createNewFile();
        Thread answerer = new Thread(this::answerDialogs);
        answerer.setDaemon(true);
        answerer.start();
    }

    @After
    public void endProcess() {
        running = false;
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        try {
            java.lang.reflect.Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            Class<?> t = f.getType();
            // A primitive field cannot hold null, so a null value is stored as false; for example
            // afterFirstLayout becomes false, while mostCurrent becomes null.
            f.set(null, value != null || !t.isPrimitive() ? value : false);
        } catch (NoSuchFieldException e) {
            // not every module has every lifecycle field
        }
    }

    /** Presses the first button of each modal message box, from another thread, as a user would. */
    private void answerDialogs() {
        // The last dialog answered; it keeps one dialog from being answered twice. Only showing
        // AlertDialogs with a nonempty message count.
        Dialog answered = null;
        Handler main = new Handler(Looper.getMainLooper());
        while (running) {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d instanceof AlertDialog && d != answered && d.isShowing()
                    && shadowOf((AlertDialog) d).getMessage() != null
                    && shadowOf((AlertDialog) d).getMessage().length() > 0) {
                answered = d;
                AlertDialog a = (AlertDialog) d;
                dialogs.add(shadowOf(a).getMessage().toString());
                // The click is posted to the main looper and runs when the next step idles it. The
                // positive, negative and neutral buttons are tried in that order, and the first
                // visible one is clicked.
                main.post(() -> {
                    for (int w : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE,
                            DialogInterface.BUTTON_NEUTRAL}) {
                        View b = a.getButton(w);
                        if (b != null && b.getVisibility() == View.VISIBLE) {
                            b.performClick();
                            return;
                        }
                    }
                });
            }
            try {
                // Polls every 20 ms.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Starts main with the given intent and waits for the Home screen. */
    main launch(Intent intent) {
        // setup() takes the activity through create, start and resume. The wait then lasts until
        // main's action bar is initialized and visible.
        stack.push(Robolectric.buildActivity(main.class, intent).setup());
        until(() -> main.mostCurrent != null && main.mostCurrent._actionbar.IsInitialized()
                && main.mostCurrent._actionbar.getVisible());
        return main.mostCurrent;
    }

    main launch() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), main.class));
    }

    Activity front() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Runs the main thread and the system's part until cond holds; false after 15 s. */
    boolean until(BooleanSupplier cond) {
        // The deadline is 15000 ms of wall-clock time, with one step and a 5 ms sleep per round;
        // an interrupt ends the loop and returns false.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            step();
            if (cond.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                break;
            }
        }
        return false;
    }

    /** Runs the main thread and the system's part for a short while. */
    void settle() {
        // Steps for 400 ms without checking any condition.
        long end = System.currentTimeMillis() + 400;
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    private void step() {
        // Each call advances the looper clock by 10 ms, so tasks posted with short delays, such as
        // the 5 ms WaitForLayout polls, get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Intent i;
        while ((i = shadowOf(app).getNextStartedService()) != null) {
            startService(i);
        }
        while ((i = shadowOf(app).getNextStartedActivity()) != null) {
            startActivity(i);
        }
        // Handles several finishing activities in a row: each one is paused, stopped and
        // destroyed, and the one below it is restarted and resumed.
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) {
                stack.peek().restart().resume();
            }
        }
    }

    private void startService(Intent i) {
        try {
            // The class comes from the intent's component; a name that does not load is rethrown
            // unchecked.
            Class<? extends Service> c = Class.forName(i.getComponent().getClassName()).asSubclass(Service.class);
            ServiceController<? extends Service> s = services.get(c);
            if (s == null) {
                s = Robolectric.buildService(c, i).create();
                services.put(c, s);
            }
            // Each start intent becomes a start command with flags 0 and startId 0.
            s.withIntent(i).startCommand(0, 0);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private void startActivity(Intent i) {
        Class<?> c = null;
        // Only intents that name this app's package and an Activity class are run; anything else
        // (view, call, send) goes to external.
        if (i.getComponent() != null && i.getComponent().getPackageName().equals(app.getPackageName())) {
            try {
                c = Class.forName(i.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                c = null;
            }
        }
        if (c == null || !Activity.class.isAssignableFrom(c)) {
            external.add(i);
            return;
        }
        // Follows the system's order: the previous activity pauses, the new one is set up, and
        // then the previous one stops.
        ActivityController<? extends Activity> previous = stack.peek();
        if (previous != null) {
            previous.pause();
        }
        stack.push(Robolectric.buildActivity(c.asSubclass(Activity.class), i).setup());
        if (previous != null) {
            previous.stop();
        }
    }

    /** An image view placed at left, with the given size, as the layouts place it. */
    ImageView view(int left, int width, int height) {
        ImageView v = new ImageView(app);
        // The view's top is 0, and its left, width and height are the given values.
        v.setLayoutParams(new BALayout.LayoutParams(left, 0, width, height));
        return v;
    }

    /** The rows of a list. */
    static ViewGroup rows(xcustomlistview list) {
        // The rows are the inner panel's children, in the order they were added.
        return (ViewGroup) list._sv.getPanel().getObject();
    }

    /** Taps row i of a list and lets the app answer. */
    void tap(xcustomlistview list, int i) {
        // The click runs the row's listener, which raises itemclick; settle lets the app handle
        // it.
        rows(list).getChildAt(i).performClick();
        settle();
    }

    /** The texts of the visible text views under v, in order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    /**
     * Goes depth first, skipping hidden subtrees and empty texts.
     */
    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
