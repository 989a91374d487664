package app.topic.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.homepage.TagsVO;
import com.zhy.view.flowlayout.FlowLayout;

import com.blankj.utilcode.util.StringUtils;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * Flow-layout views for TagsVO items.
 */
public class TagsFlowAdapter extends TagAdapter<TagsVO> {
    private Context context;

    public TagsFlowAdapter(Context context, List<TagsVO> data) {
        super(data);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, TagsVO s) {
        View view = LayoutInflater.from(context).inflate(R.layout.tags_item,parent,false);
        TextView tvTag = (TextView) view.findViewById(R.id.tv_tag);
        LinearLayout llTag = (LinearLayout) view.findViewById(R.id.ll_tag);

        // A name that StringUtils.isEmpty flags leaves the tag text at the layout's default.
        if(!StringUtils.isEmpty(s.getName())) {
            tvTag.setText(s.getName());
        }
        // Tags whose id StringUtils.isEmpty flags get the white background. Other tags keep the layout's own
        // background.
        if(StringUtils.isEmpty(s.getId())) {
            llTag.setBackgroundResource(R.drawable.bg_round_white_radius5);
        }

        return view;
    }

}
