/*
 * Fills the cards of the my-groups strip from MapMyListVo items. Each MapHolder finds its three
 * views once in its constructor. onBindView hands the item at its position to bindItem, which
 * fills the cover, title and place count.
 */
package app.list.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.MapMyListVo;

import app.home.article.BaseListAdapter;
import app.util.ImageLoader;
import lib.base.BaseRecyclerAdapter;

/**
 * Cards of the horizontal "my groups" strip on my profile: cover, name and how many places the
 * group has. A tap goes to the item click listener (the profile opens the group's card).
 */
public class MyMapAdapter extends BaseListAdapter<MapMyListVo> {

    public MyMapAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MapHolder();
    }

    /**
     * Holds the views found once, so rebinding does no view lookups.
     */
    private final class MapHolder extends AbstractItemHolder {
        private final ImageView cover;
        private final TextView title;
        private final TextView places;

        MapHolder() {
            super(R.layout.profile_map_item);
            cover = findViewById(R.id.profile_map_cover);
            title = findViewById(R.id.profile_map_title);
            places = findViewById(R.id.profile_map_places);
        }

        @Override
        public void onBindView(int position) {
            // Goes through bindItem so both entry points fill the card the same way.
            bindItem(position, getItem(position));
        }

        @Override
        public void bindItem(int pos, MapMyListVo data) {
            // A group without image info passes a null URL, with the profile_map_cover drawable as
            // the loader's placeholder.
            String url = data.getImg_info() == null ? null : data.getImg_info().getUrl();
            ImageLoader.load(cover, url, R.drawable.profile_map_cover, 8);
            title.setText(data.getTitle());
            // A missing count is shown as "0", so the text reads as a group with no places.
            String count = data.getPlace_count() == null ? "0" : data.getPlace_count();
            places.setText(getContext().getString(R.string.profile_map_places, count));
        }
    }
}
