package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The crash filter the Application installs: system-death and IME crashes are swallowed and flagged, others pass on. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    private static final List<Throwable> passed = new ArrayList<>();

    /** Android's runtime has a default handler (the one that kills the app) before the Application starts. */
    @BeforeClass
    public static void runtimeHandler() {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passed.add(e));
    }

    @Test
    public void filterSwallowsKnownSystemCrashesAndPassesOthersOn() {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        CrashHandler handler = (CrashHandler) Thread.getDefaultUncaughtExceptionHandler();

        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("InputMethodManager leaked"));
        handler.uncaughtException(Thread.currentThread(), new RuntimeException("android.os.DeadSystemException"));
        assertTrue(passed.isEmpty());
        assertTrue(MMKV.defaultMMKV().decodeBool("server_error_key", false));

        RuntimeException other = new RuntimeException("boom");
        handler.uncaughtException(Thread.currentThread(), other);
        assertEquals(1, passed.size());
        assertEquals(other, passed.get(0));
    }
}
