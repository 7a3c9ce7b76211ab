package stubserver;

/**
 * The one stub server of a test run, started on a free loopback port. Its package is left out of
 * Robolectric's sandbox (see AppRunner), so the runner and the tests share this one instance.
 */
public final class TestServer {
    public static final StubServer SERVER = StubServer.start(0);

    static {
        System.setProperty("buildingmaterials.host", SERVER.baseUrl());
    }

    private TestServer() {
    }
}
