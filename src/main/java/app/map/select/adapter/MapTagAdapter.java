/*
 * Shows tag entries in a list built on BaseListAdapter, binding each row through MapTagItemBinding
 * and marking one row as selected. The selection is stored as a row position in selectedId, not as
 * a tag id. The default of -1 matches no row.
 */
package app.map.select.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.MapTagsVO;

import app.home.article.BaseListAdapter;
import app.databinding.MapTagItemBinding;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

public class MapTagAdapter extends BaseListAdapter<MapTagsVO> {

    private int selectedId = -1;

    public MapTagAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    @NonNull
    public MapTagAdapter.TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagViewHolder();
    }

    public final class TagViewHolder extends ViewHolder {

        public MapTagItemBinding binding;

        private TagViewHolder() {
            super(R.layout.map_tag_item);
            binding = DataBindingUtil.bind(getItemView());
        }

        @Override
        public void onBindView(int position) {
            MapTagsVO tags = getItem(position);
            binding.setTag(tags);

            // The selected state is cleared first so a recycled holder drops an old selection.
            // Then only the row whose position equals selectedId is marked.
            binding.tagBackground.setSelected(false);
            if (position == selectedId) {
                binding.tagBackground.setSelected(true);
            }
        }
    }

    public int getSelectedId() {
        return selectedId;
    }

    /**
     * Only stores the position and returns this for chaining. Rows change only when they bind
     * again.
     */
    public MapTagAdapter setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        return this;
    }
}
