package stubs.server;

/**
 * Stand-in for the app's API server (test side): the arg area's endpoints.
 */
final class ArgEndpoints {
    private ArgEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
