package app.arg;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;

import app.home.article.BaseTitleBarFragment;

/**
 * The shop page (router code 46). No screen of the app opens it and no request of the app reads
 * goods, so the page shows its title and that there is nothing to buy yet.
 */
public class ShopFragment extends BaseTitleBarFragment<AppActivity> {

    @Override
    protected int getLayoutId() {
        return R.layout.shop_fragment;
    }

    @Override
    public boolean isImmersionEnabled() {
        return true;
    }
}
