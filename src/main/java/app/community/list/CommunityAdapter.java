/*
 * Lists communities as radio-style rows where exactly one is checked. checkedMap, keyed only by
 * true, remembers the checked row's position. replaceData checks the first row, and tapping a row
 * moves the check and redraws both the old row and the new one.
 */
package app.community.list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.response.community.vo.CommunityVO;

import app.home.article.BaseListAdapter;
import lib.base.BaseRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityAdapter extends BaseListAdapter<CommunityVO> {
    /**
     * Holds at most one entry, true mapped to the checked position; the map is empty before any
     * data arrives.
     */
    private Map<Boolean, Integer> checkedMap = new HashMap<>();

    public CommunityAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    @NonNull
    public CommunityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommunityViewHolder();
    }


    public final class CommunityViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.ViewHolder>.ViewHolder {
        private TextView radioButton;
        private TextView communityName;
        private TextView recommendLabel;
        private RelativeLayout radioLayout;

        public CommunityViewHolder() {
            super(R.layout.community_item);
            radioButton = findViewById(R.id.radiobtn);
            communityName = findViewById(R.id.tv_community);
            recommendLabel = findViewById(R.id.tv_recommend);
            radioLayout = findViewById(R.id.rv_radiobtn);
        }

        @Override
        public void onBindView(int position) {
            CommunityVO item = getItem(position);
            communityName.setText(item.getName());
            // The background is set on every bind, because recycled holders keep the previous
            // row's look.
            if (item.isChecked()) {
                radioButton.setBackground(getDrawable(R.drawable.radiobutton_checked_bg));
            } else {
                radioButton.setBackground(getDrawable(R.drawable.radiobutton_disable_bg));
            }
            // Reset to GONE first for the same reason; the label then shows for recommended rows
            // and always for row 0.
            recommendLabel.setVisibility(View.GONE);
            if (item.isIs_recommend() || position == 0){
                recommendLabel.setVisibility(View.VISIBLE);
            }
            radioLayout.setOnClickListener(v -> selectItem(item, position, v));
        }

        private void selectItem(CommunityVO item, int position, View v) {
            // Tapping the checked row does nothing, so one row always stays checked.
            if (item.isChecked())
                return;
            if (checkedMap.containsKey(true)) {
                // E.g. row 0 checked, then row 3 tapped: row 0 is unchecked and redrawn, then row
                // 3 is checked and recorded as true mapped to 3.
                int ckp = checkedMap.get(true);
                getItem(ckp).setChecked(false);
                checkedMap.clear();
                notifyItemChanged(ckp);
            }
            item.setChecked(true);
            radioButton.setBackground(getDrawable(R.drawable.radiobutton_checked_bg));
            checkedMap.put(true, position);
            notifyItemChanged(position);
        }
    }

    @Override
    public void replaceData(@Nullable List<CommunityVO> data) {
        super.replaceData(data);
        if (data != null && data.size() > 0) {
            // A non-empty list starts with row 0 checked and recorded, matching the marker set on
            // the row's data.
            checkedMap.put(true, 0);
            data.get(0).setChecked(true);
        }
    }
}
