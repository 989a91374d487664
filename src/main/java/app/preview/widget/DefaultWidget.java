package app.preview.widget;

import android.text.TextUtils;

import com.elveria.sheshu.R;

/**
 * A web page under a title bar (router code 0): the page at the "url" argument, titled with the
 * "title" argument or, without one, the page's own title. The bar's back button closes the page.
 */
public class DefaultWidget extends HttpRequest {

    public static final String KEY_TITLE = "title";

    @Override
    protected int getLayoutId() {
        return R.layout.web_widget_fragment;
    }

    @Override
    protected void initData() {
        String title = getString(KEY_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        super.initData();
    }

    @Override
    protected void onPageTitle(String title) {
        if (TextUtils.isEmpty(getString(KEY_TITLE)) && !TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }
}
