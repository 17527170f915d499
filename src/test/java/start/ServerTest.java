package start;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import server.StubServer;

/** A job test's server replacement: started before the class's tests, stopped after them. */
public abstract class ServerTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
