package app.databinding.mapper;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The app module's mapper: builds the binding of an inflated layout from the factories every area
 * registers (see {@link AreaMappers}).
 */
public class AppDataBinderMapper extends DataBinderMapper {
    private final BindingRegistry registry = new BindingRegistry();

    public AppDataBinderMapper() {
        for (AreaBindings area : AreaMappers.all()) {
            area.register(registry);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        BindingRegistry.Factory factory = registry.factory(layoutId);
        return factory == null ? null : factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        BindingRegistry.MergeFactory factory = registry.mergeFactory(layoutId);
        return factory == null ? null : factory.create(component, views);
    }

    /** The layout whose root carries {@code tag} ("layout/name_0", as DataBindingUtil.bind(view) reads it). */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        int slash = tag.indexOf('/');
        int end = tag.lastIndexOf('_');
        if (!tag.startsWith("layout") || slash < 0 || end <= slash) {
            return 0;
        }
        return registry.layoutId(tag.substring(slash + 1, end));
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : registry.variableName(id);
    }
}
