package stubs.server;

/**
 * Stand-in for the app's API server (test side): the feed area's endpoints.
 */
final class FeedEndpoints {
    private FeedEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
