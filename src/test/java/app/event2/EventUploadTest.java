/*
 * Launches the app against the test server with the app's event key registered, then reads every
 * event the server received through names(). names() flattens each upload body's data array into
 * one list of names. register and launch must arrive from the start alone, without session 2.
 * Backgrounding the front activity must then bring session 2 within about five seconds.
 */
package app.event2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.healthandfitness.android.luckysteps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.ArrayList;
import java.util.List;

import start.AppHost;
import start.ServerTest;

/** The app's own event upload from its start: register, launch, then a session end on backgrounding. */
@RunWith(RobolectricTestRunner.class)
public class EventUploadTest extends ServerTest {

    @Test
    public void startUploadsRegisterLaunchAndSessionEvents() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the app's event id and key, taken from its resources, before launch, because
        // uploads begin at start.
        server.addEventKey(app.getString(R.string.event_app_id), app.getString(R.string.event_app_key));
        Activity front = AppHost.launch(app, 8);
        List<String> names = names();
        assertTrue(names.toString(), names.contains("register") && names.contains("launch"));
        // Session type 2 must come only from backgrounding, which is checked below.
        assertFalse(names.toString(), names.contains("session 2"));

        // To the background: the last visible activity pauses and stops.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(front);
        // Pause and stop are both called because an activity passes through both when the app
        // leaves the foreground.
        ShadowInstrumentation.getInstrumentation().callActivityOnStop(front);
        // Polls up to 20 times, 250 ms apart (about five seconds), because the upload arrives
        // after the calls return.
        for (int i = 0; i < 20 && !names().contains("session 2"); i++) Thread.sleep(250);
        assertTrue(names().toString(), names().contains("session 2"));
    }

    /** The names of the events the server opened; a session event with its type. */
    private static List<String> names() {
        List<String> names = new ArrayList<>();
        for (JsonObject body : server.events()) {
            for (JsonElement element : body.getAsJsonArray("data")) {
                JsonObject event = element.getAsJsonObject();
                String name = event.get("event").getAsString();
                // A session event is listed with its type, for example "session 2"; every other
                // event keeps its bare name.
                names.add(name.equals("session") ? name + " " + event.get("type").getAsInt() : name);
            }
        }
        return names;
    }
}
