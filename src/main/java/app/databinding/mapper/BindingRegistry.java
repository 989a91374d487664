package app.databinding.mapper;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

/** Layout id -> binding factory, layout name -> id, and the names of numeric variable ids. */
public final class BindingRegistry {

    /** A binding's constructor: {@code XBindingImpl::new}. */
    public interface Factory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    /** The constructor of a binding whose layout has a {@code <merge>} root. */
    public interface MergeFactory {
        ViewDataBinding create(DataBindingComponent component, View[] roots);
    }

    private final Map<Integer, Factory> factories = new HashMap<>();
    private final Map<Integer, MergeFactory> mergeFactories = new HashMap<>();
    private final Map<String, Integer> layoutIds = new HashMap<>();
    private final Map<Integer, String> variableNames = new HashMap<>();

    /** Registers the binding of layout {@code name} (R.layout.name == layoutId). */
    public void add(int layoutId, String name, Factory factory) {
        claim(layoutId, name);
        factories.put(layoutId, factory);
    }

    public void addMerge(int layoutId, String name, MergeFactory factory) {
        claim(layoutId, name);
        mergeFactories.put(layoutId, factory);
    }

    /** Names a numeric variable id that code passes to setVariable / notifyPropertyChanged. */
    public void variable(int id, String name) {
        String old = variableNames.put(id, name);
        if (old != null && !old.equals(name)) {
            throw new IllegalStateException("variable id " + id + " named both " + old + " and " + name);
        }
    }

    private void claim(int layoutId, String name) {
        Integer old = layoutIds.get(name);
        if (old != null || factories.containsKey(layoutId) || mergeFactories.containsKey(layoutId)) {
            throw new IllegalStateException("layout " + name + " has two bindings");
        }
        layoutIds.put(name, layoutId);
    }

    Factory factory(int layoutId) {
        return factories.get(layoutId);
    }

    MergeFactory mergeFactory(int layoutId) {
        return mergeFactories.get(layoutId);
    }

    int layoutId(String name) {
        Integer id = layoutIds.get(name);
        return id == null ? 0 : id;
    }

    String variableName(int id) {
        return variableNames.get(id);
    }
}
