package app.community.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.homepage.TagsVO;
import com.zhy.view.flowlayout.FlowLayout;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class TagFlowAdapter extends TagAdapter<TagsVO> {
    private Context context;
    /**
     * Overwritten by every tag view created, so it reflects the last one unless setItemHeight is
     * called afterwards.
     */
    private int itemHeight;

    public TagFlowAdapter(Context context) {
        this(context, null);
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public TagFlowAdapter(Context context, List<TagsVO> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, TagsVO tag) {
        View view= LayoutInflater.from(context).inflate(R.layout.tags_item,parent, false);
        TextView textView=view.findViewById(R.id.tv_tag);
        LinearLayout linearLayout = view.findViewById(R.id.ll_tag);
        // An empty name leaves the layout's default text.
        if (!StringUtils.isEmpty(tag.getName()))
            textView.setText(tag.getName());
        // The white rounded background applies only when the id is empty.
        if (StringUtils.isEmpty(tag.getId()))
            linearLayout.setBackgroundResource(R.drawable.bg_round_white_radius5);
        // Uses the declared layout height, so tags_item needs a fixed height; wrap_content would
        // give -2 here before the 10dp are added.
        itemHeight = view.getLayoutParams().height + ConvertUtils.dp2px(10.0F);
        return view;
    }

    public TagFlowAdapter setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        return this;
    }

}
