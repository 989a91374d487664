package stubs.server;

/**
 * Stand-in for the app's API server (test side): the post area's endpoints.
 */
final class PostEndpoints {
    private PostEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
