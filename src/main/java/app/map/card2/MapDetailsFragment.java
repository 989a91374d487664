/*
 * A binding fragment that only supplies its layout; initView and initData are empty, so nothing is
 * loaded or bound.
 */
package app.map.card2;

import com.elveria.sheshu.R;

import app.home.article.BaseBindingFragment;
import app.databinding.MapCardBinding;

public class MapDetailsFragment extends BaseBindingFragment<MapCardBinding> {
    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.map_details_activity;
    }
}
