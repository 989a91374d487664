/*
 * Shows a refreshable list of tags. The base fragment sends TagsApi, parses the reply as
 * TagsResponse, takes its data through parseList and renders rows with TagsAdapter under a
 * head_topic_list header. Tapping a TagsVO row closes the screen.
 */
package app.topic.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.homepage.TagsVO;
import com.elveria.sheshu.http.request.homepage.TagsApi;
import com.elveria.sheshu.http.response.homepage.TagsResponse;

import app.home.article.BaseListAdapter;
import app.home.article.BaseRefreshFragment;
import app.topic.select.TagsAdapter;
import app.core.common.http.request.ApiRequest;

import java.util.List;

public final class HotTopicFragment extends BaseRefreshFragment
{

    public static HotTopicFragment newInstance() {
        return new HotTopicFragment();
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new TagsAdapter(getAttachActivity());
    }

    @Override
    public Class<? extends HttpData> getListResponseClass() {
        return TagsResponse.class;
    }

    /**
     * result must be the TagsResponse type named by getListResponseClass; its data list is
     * returned as is.
     */
    @Override
    public List parseList(Object result) {
        return (List) ((TagsResponse) result).getData();
    }

    @Override
    public void onHeaderViewAdded() {
        // The header root is cast to TextView, so head_topic_list must have a TextView as its
        // root.
        TextView t = (TextView) headerView;
        t.setText("热门话题");
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Null items, and items that are not TagsVO, are ignored.
        if(adapter.getItem(position) == null){
            return;
        }

        if(adapter.getItem(position) instanceof TagsVO){
            TagsVO vo = (TagsVO)adapter.getItem(position);
            finish();
        }
    }

    @Override
    public ApiRequest createListRequest() {
        return new TagsApi();
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.head_topic_list;
    }

}
