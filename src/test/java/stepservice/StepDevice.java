package stepservice;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.velteZa.lucky.db.SQLDatabase;
import com.velteZa.lucky.db.entity.StepEntity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The device's side of step counting: a step sensor, and the StepService start that the app asks for. */
public final class StepDevice {
    public final SensorManager sensors;
    public final Sensor counter;

    public StepDevice(Application app) {
        this(app, Sensor.TYPE_STEP_COUNTER);
    }

    public StepDevice(Application app, int sensorType) {
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        counter = ShadowSensor.newInstance(sensorType);
        shadowOf(sensors).addSensor(counter);
    }

    /** Runs the first StepService start the app asked for, as the system does, until it listens to the sensor. */
    public StepService startService(Application app) throws Exception {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedService();
        } while (intent != null && !StepService.class.getName().equals(intent.getComponent().getClassName()));
        assertNotNull("the app started no StepService", intent);
        StepService service = Robolectric.buildService(StepService.class, intent).create().startCommand(0, 1).get();
        for (int i = 0; i < 50 && shadowOf(sensors).getListeners().isEmpty(); i++) settle(100);
        return service;
    }

    /** One reading of the step counter: the steps taken since the phone's start. */
    public void walk(float total) throws InterruptedException {
        send(total);
        settle(300);
    }

    /** Readings of the sensor; for the accelerometer, values are x, y and z. */
    public void send(float... values) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter)
                .setValues(values).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
    }

    public static void settle(long millis) throws InterruptedException {
        ShadowLooper.idleMainLooper();
        Thread.sleep(millis);
        ShadowLooper.idleMainLooper();
    }

    public static List<StepEntity> rows(String date) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> SQLDatabase.Companion.getDatabase().stepDao().queryStep(date, cont));
    }
}
