package stubs.server;

/**
 * Stand-in for the app's API server (test side): the share area's endpoints.
 */
final class ShareEndpoints {
    private ShareEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
