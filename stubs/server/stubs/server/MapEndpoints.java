package stubs.server;

/**
 * Stand-in for the app's API server (test side): the map area's endpoints.
 */
final class MapEndpoints {
    private MapEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
