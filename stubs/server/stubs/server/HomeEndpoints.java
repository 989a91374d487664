package stubs.server;

/**
 * Stand-in for the app's API server (test side): the home area's endpoints.
 */
final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
