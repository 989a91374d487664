package app.map.card;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.MoreVO;

import app.home.article.BaseListAdapter;

/** The rows of a "more" menu (share, copy, follow, block, delete ...): one label per MoreVO. */
public class MapCardAdapter extends BaseListAdapter<MoreVO> {

    public MapCardAdapter(@NonNull Context context) {
        super(context);
    }

    /** Replaces the row at {@code position} (e.g. follow becomes unfollow) and redraws it. */
    public void setItem(int position, MoreVO item) {
        getData().set(position, item);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public MoreHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MoreHolder();
    }

    public final class MoreHolder extends ViewHolder {
        private final TextView nameView;

        MoreHolder() {
            super(R.layout.more_dialog_item);
            nameView = findViewById(R.id.more_dialog_item_name);
        }

        @Override
        public void onBindView(int position) {
            nameView.setText(getItem(position).getName());
        }
    }
}
