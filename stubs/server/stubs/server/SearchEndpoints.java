package stubs.server;

/**
 * Stand-in for the app's API server (test side): the search area's endpoints.
 */
final class SearchEndpoints {
    private SearchEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
