/*
 * Builds one view per topic for a flow layout, inflated from select_topic_new_tags_item, with the
 * topic's name as its text.
 */
package app.topic.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.TopicInfoVO;
import com.zhy.view.flowlayout.FlowLayout;

import com.blankj.utilcode.util.StringUtils;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class TopicTagFlowAdapter extends TagAdapter<TopicInfoVO> {
    private Context context;

    public TopicTagFlowAdapter(Context context, List<TopicInfoVO> data) {
        super(data);
        // The context is kept only to inflate the tag views.
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, TopicInfoVO s) {
        // A new view is inflated on every call, with attachToRoot false so the flow layout adds it
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.select_topic_new_tags_item,parent,false);
        TextView tvTag = (TextView) view.findViewById(R.id.tv_tag);
        LinearLayout llTag = (LinearLayout) view.findViewById(R.id.ll_tag);
        ImageView ivDel = (ImageView) view.findViewById(R.id.iv_del);

        // A name that StringUtils.isEmpty flags leaves the tag text at the layout's default.
        if(!StringUtils.isEmpty(s.getName())) {
            tvTag.setText(s.getName());
        }

        return view;
    }

}
