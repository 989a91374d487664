/*
 * Registers the home area's layouts, including the splash screen and the home page fragments, in
 * the shared BindingRegistry when AppDataBinderMapper is constructed.
 */
package app.databinding.mapper;

import com.elveria.sheshu.R;
import app.databinding.HomeTbFragmentBindingImpl;
import app.databinding.MapHomeItemBindingImpl;
import app.databinding.MapHomeAllBindingImpl;
import app.core.base.databinding.ActivitySplashBindingImpl;
import app.databinding.ItemArgHomeViewpage2BindingImpl;
import app.databinding.NewHomePageFragmentBindingImpl;
import app.databinding.ArticleItemBinding2Impl;

/** Data bindings of the home area's screens: one line per layout (genbinding.py --mapper adds them). */
final class HomeMappers implements AreaBindings {
    @Override
    public void register(BindingRegistry r) {
        r.add(R.layout.home_tb_fragment, "home_tb_fragment", HomeTbFragmentBindingImpl::new);
        r.add(R.layout.item_map_home_address, "item_map_home_address", MapHomeItemBindingImpl::new);
        r.add(R.layout.fragment_map_home_all, "fragment_map_home_all", MapHomeAllBindingImpl::new);
        // A binding class from another package is registered like the rest; only the constructor
        // shape (DataBindingComponent, View) is required.
        r.add(R.layout.splash_activity, "splash_activity", ActivitySplashBindingImpl::new);
        r.add(R.layout.item_arg_home_viewpage2, "item_arg_home_viewpage2", ItemArgHomeViewpage2BindingImpl::new);
        r.add(R.layout.new_home_page_fragment, "new_home_page_fragment", NewHomePageFragmentBindingImpl::new);
        // Repeating any earlier name or id here would make BindingRegistry throw
        // IllegalStateException while the mapper is built.
        r.add(R.layout.arg_item2_1, "arg_item2_1", ArticleItemBinding2Impl::new);
        // genbinding: entries above
    }
}
