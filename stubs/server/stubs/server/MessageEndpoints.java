package stubs.server;

/**
 * Stand-in for the app's API server (test side): the message area's endpoints.
 */
final class MessageEndpoints {
    private MessageEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
