/*
 * Shows one list of communities from a single server request, turns a tap into a TopicItem event
 * for whichever screen listens, and then closes. initView wires the list and the click handler,
 * and initData sends the request. onSucceed then fills the adapter from the answer and shows or
 * hides the empty text.
 */
package com.elveria.sheshu.function.postarticle.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.http.request.community.CommunityListApi;
import com.elveria.sheshu.http.request.community.FromTab;
import com.elveria.sheshu.http.response.community.CommunityResponse;
import com.elveria.sheshu.http.response.community.vo.CommunityVO;
import com.hjq.http.config.IRequestApi;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import app.topic.model.TopicItem;
import app.util.ImageLoader;

/**
 * Choose the community a post is shown in: the communities the server lists; a tap posts the
 * choice as a {@link TopicItem} (id, name, picture) and closes the screen.
 */
public class SelectCircleActivity extends AppActivity<ViewDataBinding> {

    /** How many communities one request lists. */
    static final int PAGE_SIZE = 50;

    private final CircleAdapter adapter = new CircleAdapter();
    private TextView emptyView;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SelectCircleActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_circle_act;
    }

    @Override
    public void initView() {
        RecyclerView listView = findViewById(R.id.rv_select_circle);
        emptyView = findViewById(R.id.tv_select_circle_empty);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        // The item is read from the adapter at tap time, so the click matches the rows currently
        // shown.
        adapter.setOnItemClickListener((a, view, position) -> onCircleClick(adapter.getItem(position)));
    }

    @Override
    public void initData() {
        // Asks for the discovery tab's list; only this one page of up to PAGE_SIZE rows is
        // requested, with no paging later.
        CommunityListApi api = new CommunityListApi().setFrom_tab(FromTab.discovery.name());
        api.setPage_size(PAGE_SIZE);
        httpGet(api, CommunityResponse.class);
    }

    @Override
    public void onSucceed(Object result, IRequestApi api) {
        // Results of other types are ignored, leaving the list as it was.
        if (result instanceof CommunityResponse) {
            CommunityResponse response = (CommunityResponse) result;
            // A missing list becomes an empty one, and the rows are copied into a new list that
            // the adapter holds.
            adapter.setNewInstance(response.getData() == null
                    ? new ArrayList<>() : new ArrayList<>(response.getData()));
            // The empty text follows the rows, so a server answer with no communities shows it.
            emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private void onCircleClick(CommunityVO community) {
        // The event is posted before finish(), so only a subscriber registered at that moment gets
        // the choice; with none registered nobody receives it.
        EventBus.getDefault().post(new TopicItem(community.getId(), community.getName(), community.getImg_url()));
        finish();
    }

    /** A community row: picture, name and description. */
    static final class CircleAdapter extends BaseQuickAdapter<CommunityVO, BaseViewHolder> {

        CircleAdapter() {
            super(R.layout.select_circle_item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, CommunityVO item) {
            holder.setText(R.id.tv_select_circle_name, item.getName());
            holder.setText(R.id.tv_select_circle_desc, item.getDescription());
            // Shows the community picture, with creat_map_default_icon as the default image.
            ImageLoader.load((ImageView) holder.getView(R.id.iv_select_circle), item.getImg_url(),
                    R.drawable.creat_map_default_icon, 4);
        }
    }
}
