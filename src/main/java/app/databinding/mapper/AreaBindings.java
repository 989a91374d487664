package app.databinding.mapper;

/**
 * One area's data bindings. Each area keeps its own implementation (e.g. {@code FeedMappers}) and
 * adds a line per layout to it; {@link AreaMappers} lists them all.
 */
interface AreaBindings {
    void register(BindingRegistry r);
}
