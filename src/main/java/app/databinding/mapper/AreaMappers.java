package app.databinding.mapper;

/**
 * Every area's binding list. An area adds its bindings in its own class, never here:
 * {@code r.add(R.layout.x, "x", XBindingImpl::new);} in e.g. {@link FeedMappers#register}.
 */
final class AreaMappers {
    private AreaMappers() {
    }

    static AreaBindings[] all() {
        return new AreaBindings[] {
                new BindMappers(),
                new CoreMappers(),
                new ArgMappers(),
                new FeedMappers(),
                new HomeMappers(),
                new ImMappers(),
                new LeftMappers(),
                new LoginMappers(),
                new MapMappers(),
                new MsgMappers(),
                new PostMappers(),
                new ProfileMappers(),
                new SearchMappers(),
                new ShareMappers(),
        };
    }
}
