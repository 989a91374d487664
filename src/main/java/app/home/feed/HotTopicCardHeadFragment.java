/*
 * Shows the hottopiccard_head layout with no view setup or data loading; newInstance stores the
 * given type in its arguments under the "type" key.
 */
package app.home.feed;

import android.os.Bundle;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;

import app.home.article.AppFragment;

public final class HotTopicCardHeadFragment extends AppFragment<AppActivity>  {

    public static HotTopicCardHeadFragment newInstance(final String type) {
        HotTopicCardHeadFragment fragment = new HotTopicCardHeadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public int getLayoutId() {
        return R.layout.hottopiccard_head;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

}
