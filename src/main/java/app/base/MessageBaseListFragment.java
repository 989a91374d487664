package app.base;

import app.home.article.BaseRecyclerFragment;

/**
 * The base of the message centre's lists (system messages and the like): a paged list page whose
 * empty state is the page's own icon and text ({@link #getErrorIconRes()},
 * {@link #getErrorTextRes()}) and whose rows sit on a light grey background.
 */
public abstract class MessageBaseListFragment extends BaseRecyclerFragment {

    @Override
    public void initView() {
        super.initView();
        setListBackground();
    }
}
