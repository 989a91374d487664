package stubs.server;

/**
 * Stand-in for the app's API server (test side): the one place every endpoint group is registered.
 * A new area of the API gets its own class with a static register(BackendServer) and one line here.
 */
final class Routes {
    private Routes() {
    }

    static void registerAll(BackendServer server) {
        StartEndpoints.register(server);
        TopicEndpoints.register(server);
        ShareEndpoints.register(server);
        ArgEndpoints.register(server);
        MessageEndpoints.register(server);
        ProfileEndpoints.register(server);
        SearchEndpoints.register(server);
        PostEndpoints.register(server);
        FeedEndpoints.register(server);
        MapEndpoints.register(server);
        HomeEndpoints.register(server);
        LoginEndpoints.register(server);
        CommentEndpoints.register(server);
    }
}
