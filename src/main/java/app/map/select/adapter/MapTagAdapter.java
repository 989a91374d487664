package app.map.select.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.MapTagsVO;

import app.home.article.BaseListAdapter;
import app.databinding.MapTagItemBinding;
import a.b.i0;
import a.m.l_2;

/**
 * Tag list whose single highlighted row is chosen by position.
 */
public class MapTagAdapter extends BaseListAdapter<MapTagsVO> {

    /**
     * Holds a row position, not a tag id. -1 matches no position, so nothing is highlighted.
     */
    private int selectedId = -1;

    public MapTagAdapter(@i0 Context context) {
        super(context);
    }

    @Override
    @l.d.a.e_2
    public MapTagAdapter.TagViewHolder onCreateViewHolder(@i0 @l.d.a.e_2 ViewGroup parent, int viewType) {
        return new TagViewHolder();
    }

    public final class TagViewHolder extends e_2 {

        public MapTagItemBinding binding;

        private TagViewHolder() {
            super(R.layout.map_tag_item);
            binding = l_2.a(a());
        }

        @Override
        public void c(int position) {
            MapTagsVO tags = getItem(position);
            binding.setTag(tags);

            // Cleared first, because a reused view may still be marked selected from an earlier
            // row.
            binding.background.setSelected(false);
            if (position == selectedId) {
                binding.background.setSelected(true);
            }
        }
    }

    public int getSelectedId() {
        return selectedId;
    }

    /**
     * Takes effect only when rows are bound again.
     */
    public MapTagAdapter setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        return this;
    }
}
