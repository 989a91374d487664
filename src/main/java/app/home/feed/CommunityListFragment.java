/*
 * Shows the discovery tab's community circles as a pull-to-refresh list built on
 * BaseRefreshFragment, under a bold title bar with no left icon. Tapping a row opens a widget
 * screen for that community, passing the row serialized to JSON and its id.
 */
package app.home.feed;

import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.request.community.CommunityListApi;
import com.elveria.sheshu.http.request.community.FromTab;
import com.elveria.sheshu.http.response.community.CommunityResponse;
import com.elveria.sheshu.http.response.community.vo.CommunityVO;

import app.home.article.BaseListAdapter;
import app.home.article.BaseRefreshFragment;
import app.main.core.function.home.adapter.CommunityListAdapter;
import app.widget.event.WidgetEventFactory;
import app.core.common.http.request.ApiRequest;
import app.util.JsonUtils;

import java.util.List;

public class CommunityListFragment extends BaseRefreshFragment {

    public static CommunityListFragment newInstance() {
        return new CommunityListFragment();
    }


    @Override
    public BaseListAdapter createAdapter() {
        return new CommunityListAdapter(requireActivity());
    }

    @Override
    public ApiRequest createListRequest() {
        // from_tab is the name of the discovery constant, so this list asks for the discovery
        // tab's data.
        return new CommunityListApi()
                .setFrom_tab(FromTab.discovery.name());
    }

    @Override
    public Class<? extends HttpData> getListResponseClass() {
        return CommunityResponse.class;
    }

    @Override
    public List parseList(Object data) {
        // Assumes data is a CommunityResponse, matching getListResponseClass.
        return (List)((CommunityResponse) data).getData();
    }

    @Override
    public boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setLeftIcon(null);
        getTitleBar().setTitleStyle(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // The cast assumes the adapter row is a CommunityVO, as parseList supplies.
        CommunityVO item = (CommunityVO) adapter.getItem(position);
        // Item code 6 selects the target screen; it receives the whole row as JSON under "vo" and
        // its id under "id".
        new WidgetEventFactory.Builder(getContext())
                .withItemCodeNumber(6)
                .putBundleValue("vo",JsonUtils.toJson(item))
                .putBundleValue("id",item.getId())
                .open();
    }

    @Override
    public int getTitleResId() {
        return R.string.community_circle;
    }
}
