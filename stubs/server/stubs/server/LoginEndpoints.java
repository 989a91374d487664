package stubs.server;

/**
 * Stand-in for the app's API server (test side): the login area's endpoints.
 */
final class LoginEndpoints {
    private LoginEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
