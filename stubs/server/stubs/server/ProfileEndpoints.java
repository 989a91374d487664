package stubs.server;

/**
 * Stand-in for the app's API server (test side): the profile area's endpoints.
 */
final class ProfileEndpoints {
    private ProfileEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
