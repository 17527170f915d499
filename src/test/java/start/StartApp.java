/*
 * Runs the whole app once and reports what it ends on, without asserting anything. Before the
 * launch, the server replacement is given the event id and key that the app reads from its
 * resources. If the manifest has no launcher, the test returns early. Otherwise it launches, then
 * drains the queue of started services into one controller per class and runs each start. Next it
 * gives the main looper and background threads about four seconds. Last, it prints the texts on
 * screen and draws the window into a PNG. Native graphics mode is what makes that draw produce
 * real pixels.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.healthandfitness.android.luckysteps.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

import server.StubServer;

/**
 * The README's start command: Robolectric boots the manifest's Application, launches the launcher
 * activity, follows the activities the app starts for some seconds of app time, runs the services it
 * started, then prints the foreground activity with the texts it shows and saves a screenshot to
 * target/screenshot.png.
 * The server replacement runs on a free loopback port, and the setting app.baseUrl points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
        // The property is read after startServer, so it shows the value that the start left.
        System.out.println("START: server replacement at " + System.getProperty("app.baseUrl"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("START: application " + app.getClass().getName());
        server.addEventKey(app.getString(R.string.event_app_id), app.getString(R.string.event_app_key));
        // With no launch intent the test prints why and returns. It ends as passed, with no
        // activity started.
        if (app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()) == null) {
            System.out.println("START: the manifest has no launcher activity, so the app cannot start.");
            return;
        }
        // The system property start.seconds sets the launch's seconds of app time, 10 when it is
        // unset.
        Activity current = AppHost.launch(app, Integer.getInteger("start.seconds", 10));
        // As Android does, the services the app started run (one instance a service).
        Map<String, ServiceController<? extends Service>> services = new HashMap<>();
        // Each call removes one intent from the queue. Starts that a service makes during its own
        // create or start command join the same queue, so this loop also runs them.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            // Services are keyed by class name. A later start of the same service reuses the
            // controller and only delivers a new start command, as Android does.
            if (service == null) {
                System.out.println("START: service " + name);
                service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                services.put(name, service);
            }
            // The start id passed is the number of distinct services seen so far. For example, the
            // first service's first start gets 1, and any start after a second service appears
            // gets 2.
            service.withIntent(intent).startCommand(0, services.size());
        }
        // Each round sleeps 500 ms of real time so background threads can post their results, then
        // runs 500 ms of main-looper time to handle them, about 4 s in all.
        for (int i = 0; i < 4; i++) {
            Thread.sleep(500);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        System.out.println("START: foreground activity " + current.getClass().getName());
        // The decor view holds the entire window, so both the text dump and the screenshot cover
        // all of it.
        View root = current.getWindow().getDecorView();
        printTexts(root);
        // Bitmap.createBitmap rejects a zero width or height. A window that was never laid out is
        // therefore drawn into a 1×1 bitmap.
        Bitmap shot = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory. If target does not exist there,
        // FileOutputStream throws.
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START: screenshot " + file.getAbsolutePath());
    }

    /**
     * Prints non-empty texts depth-first, parents before children. A view that is not VISIBLE
     * stops the walk, so its whole subtree is skipped even where a child is marked visible.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("START: text \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
