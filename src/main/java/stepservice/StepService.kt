package stepservice

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import app.invite.ReportStepRepository
import android.os.IBinder
import androidx.core.content.ContextCompat
import app.callbacks.CallbackDispatcher
import app.keepalive.KeepAliveService
import app.keepalive.ServiceKeeper
import app.loading.primaryJson
import app.notification.ResidentNotification
import app.permission.AppPrefs
import app.step.StepActionReceiver
import app.step.StepSensorListener
import app.step.initTodayDataAction
import app.step.isNewDayAction
import app.step.saveStepCountAction
import app.steps.StepCounter
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.gson.b_2
import com.google.gson.internal.c_2
import com.velteZa.lucky.db.SQLDatabase
import com.velteZa.lucky.db.entity.StepEntity
import event.PermissionEvent
import event.StepChangedEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ui.insets.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Foreground service that counts today's steps: with the step-counter sensor where the device has
 * one, else with the accelerometer through StepCounter. Each save adds a row with the steps since
 * the last row to the step table; a new day starts again from that day's rows.
 */
class StepService : KeepAliveService() {
    val tag = "StepService"

    /** Today's steps, saved or not. */
    @JvmField
    var stepCount = 0
    var isRunning = false
    var lastStepBase = 0
    var lastStepLimit = 0
    var stepCounter: StepCounter? = null

    private var sensorManager: SensorManager? = null
    private var sensorListener: SensorEventListener? = null
    private var receiver: StepActionReceiver? = null
    private var residentNotification: ResidentNotification? = null
    private var workJob: Job? = null
    private var notifyJob: Job? = null
    private val saveLock = Mutex()

    override fun startWork() {
        // A new instance (the first, or one re-created in a live process) has loaded no day yet, so
        // it begins from today's stored count.
        if (instance !== this) cachedDate = ""
        instance = this
        if (ServiceKeeper.appContext == null) ServiceKeeper.appContext = applicationContext
        if (AppPrefs.daemonFirstTime == 0L) {
            AppPrefs.daemonFirstTime = System.currentTimeMillis()
            c_2.f.y(AppPrefs.KEY_DAEMON_FIRST_TIME, AppPrefs.daemonFirstTime, true)
        }
        workJob = primaryJson.launch {
            initTodayDataAction(this@StepService)
            isNewDay()
            registerSensor()
            receiver = StepActionReceiver(this@StepService).also {
                val filter = IntentFilter().apply {
                    addAction(Intent.ACTION_SCREEN_ON)
                    addAction(Intent.ACTION_SCREEN_OFF)
                    addAction(Intent.ACTION_USER_PRESENT)
                    addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
                    addAction(Intent.ACTION_SHUTDOWN)
                    addAction(Intent.ACTION_DATE_CHANGED)
                    addAction(Intent.ACTION_TIME_CHANGED)
                    addAction(Intent.ACTION_TIME_TICK)
                }
                registerReceiver(it, filter)
            }
            while (isActive) {
                delay(timeoutMillis.toLong())
                saveStepCountAction(this@StepService)
            }
        }
    }

    private fun registerSensor() {
        val manager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager = manager
        val counterSensor = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        if (counterSensor != null) {
            b_2.v("计步传感器", tag)
            sensorListener = StepSensorListener(this).also {
                manager.registerListener(it, counterSensor, SensorManager.SENSOR_DELAY_NORMAL)
            }
        } else {
            val accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
            b_2.v("加速度传感器", tag)
            val counter = StepCounter()
            counter.owner = CallbackDispatcher(this)
            counter.resetTo(stepCount)
            stepCounter = counter
            sensorListener = counter.sensorListener
            manager.registerListener(counter.sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun createBinder(): IBinder? = null

    /** Saves the steps not yet stored, then stops counting. */
    override fun stopWork() {
        primaryJson.launch { saveSteps(0) }
        release()
        if (instance === this) instance = null
    }

    /**
     * Stops the sensors, the receiver and the save loop. The sensor reading that comes next is taken
     * as the new base, so the limit goes back to zero.
     */
    override fun release() {
        workJob?.cancel()
        workJob = null
        sensorListener?.let { sensorManager?.unregisterListener(it) }
        sensorListener = null
        stepCounter = null
        receiver?.let {
            try {
                unregisterReceiver(it)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        receiver = null
        isRunning = false
        lastStepLimit = 0
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val result = super.onStartCommand(intent, flags, startId)
        if (intent?.action == StepServiceHelper.Action.SYNC.name) {
            primaryJson.launch {
                saveStepCountAction(this@StepService)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                        this@StepService, Manifest.permission.ACTIVITY_RECOGNITION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                        .postEvent(PermissionEvent::class.java.name, PermissionEvent(StepServiceHelper.Action.PER))
                }
            }
        }
        return result
    }

    /**
     * Adds a row with the steps since the day's last row, when there are more than minSteps of
     * them.
     */
    suspend fun saveSteps(minSteps: Int) = saveLock.withLock {
        val date = cachedDate
        if (date.isEmpty()) return@withLock
        val dao = SQLDatabase.getDatabase().stepDao()
        val saved = dao.queryStep(date).maxOfOrNull { it.allStep } ?: 0
        val steps = stepCount - saved
        if (steps <= minSteps) return@withLock
        val dayTime = DateUtils.parseDate(date)
        dao.insert(
            StepEntity(
                month = SimpleDateFormat("yyyy-MM", Locale.US).format(Date(dayTime)),
                weekOfMonth = DateUtils.getWeekOfMonth(dayTime),
                dayOfWeek = DateUtils.getDayOfWeek(dayTime),
                date = date,
                timestamp = System.currentTimeMillis(),
                step = steps,
                allStep = stepCount,
                targetStep = AppPrefs.maxCount
            )
        )
        b_2.v("保存步数 $date +$steps = $stepCount", tag)
        ReportStepRepository.tryReportStep()
    }

    /** Starts the day afresh when the date has changed since the day's data was loaded. */
    suspend fun isNewDay() {
        if (cachedDate != DateUtils.formatDay(Date())) {
            isNewDayAction(this)
        }
    }

    /** Loads today's count from the rows stored so far. */
    suspend fun initTodayData() {
        val today = DateUtils.formatDay(Date())
        val steps = SQLDatabase.getDatabase().stepDao().queryStep(today).maxOfOrNull { it.allStep } ?: 0
        cachedDate = today
        stepCount = steps
        stepCounter?.resetTo(steps)
        updateNotification()
    }

    suspend fun createNotification() {
        val resident = residentNotification ?: ResidentNotification(this).also {
            it.initChannel()
            residentNotification = it
        }
        startForeground(NOTIFICATION_ID, resident.stepNotification(true))
    }

    /** Shows the count to the step tab and rebuilds the resident notification. */
    fun updateNotification() {
        notifiedStep = stepCount
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
            .postEvent(StepChangedEvent::class.java.name, StepChangedEvent(stepCount))
        val resident = residentNotification ?: return
        if (notifyJob?.isActive == true) return
        notifyJob = primaryJson.launch {
            val notification = resident.stepNotification(false)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(NOTIFICATION_ID, notification)
        }
    }

    companion object StepServiceHelper {
        private const val NOTIFICATION_ID = 100000

        /** The count last shown. */
        @JvmStatic
        var notifiedStep = 0

        /** Milliseconds between saves. */
        @JvmStatic
        var timeoutMillis = 1000 * 30

        /** The day (yyyy-MM-dd) the count belongs to. */
        @JvmStatic
        var cachedDate = ""

        private var instance: StepService? = null

        val helper: StepServiceHelper
            get() = this

        enum class Action { SYNC, PER }

        fun sendDefaultAction(context: Context) {
            start(context, Intent(context, StepService::class.java))
        }

        fun sendAction(context: Context, action: Action) {
            start(context, Intent(context, StepService::class.java).setAction(action.name))
        }

        private fun start(context: Context, intent: Intent) {
            try {
                ContextCompat.startForegroundService(context, intent)
            } catch (e: IllegalStateException) {
                // Android 12 and later refuse a foreground start from the background.
                e.printStackTrace()
            }
        }

        /**
         * Type 0 adds the steps to today's count; type 1 raises the count to at least the steps.
         */
        fun addSteps(steps: Int, type: Int) {
            val service = instance ?: return
            val count = if (type == 1) maxOf(service.stepCount, steps) else service.stepCount + steps
            service.stepCount = count
            service.stepCounter?.pendingSteps = count
            service.updateNotification()
            primaryJson.launch { service.saveSteps(0) }
        }
    }
}
