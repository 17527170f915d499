package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import com.healthandfitness.android.luckysteps.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/**
 * The README's start command: Robolectric boots the manifest's Application, launches the launcher
 * activity, follows the activities the app starts for some seconds of app time, then prints the
 * foreground activity with the texts it shows and saves a screenshot to target/screenshot.png.
 * The server replacement runs on a free loopback port, and the setting app.baseUrl points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(0);
        server.start();
        System.setProperty("app.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        System.out.println("START: server replacement at " + System.getProperty("app.baseUrl"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("START: application " + app.getClass().getName());
        AppHost.startProviders(app);
        server.addEventKey(app.getString(R.string.event_app_id), app.getString(R.string.event_app_key));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("START: the manifest has no launcher activity in the build yet, so the app cannot start.");
            return;
        }
        shadowOf(app).grantPermissions("android.permission.ACTIVITY_RECOGNITION", "android.permission.POST_NOTIFICATIONS");
        Activity current;
        try {
            current = open(launch);
        } catch (ClassNotFoundException e) {
            System.out.println("START: the launcher activity " + e.getMessage() + " is not in the build yet, so the app cannot start.");
            return;
        }
        int seconds = Integer.getInteger("start.seconds", 10);
        for (int i = 0; i < seconds * 2; i++) {
            // The splash's progress runs on its own timer thread in real time, so real time passes too.
            Thread.sleep(500);
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) current = open(next);
        }
        System.out.println("START: foreground activity " + current.getClass().getName());
        View root = current.getWindow().getDecorView();
        printTexts(root);
        Bitmap shot = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START: screenshot " + file.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("START: launching " + type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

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
