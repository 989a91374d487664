package app.search;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.search.SearchPlaceinfo;

import app.databinding.SearchAddressItemBinding;
import app.text.TextHighlighter;

/**
 * Place results of a search, the searched text highlighted in each place name.
 */
public class PlaceSearchAdapter extends BaseQuickAdapter<SearchPlaceinfo, BaseDataBindingHolder<SearchAddressItemBinding>> {

    private String text;

    public PlaceSearchAdapter() {
        super(R.layout.search_adress_item);
    }

    /** The searched text; null or empty highlights nothing. */
    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<SearchAddressItemBinding> holder, SearchPlaceinfo item) {
        SearchAddressItemBinding binding = holder.getDataBinding();
        if (binding == null) {
            return;
        }
        binding.setPlaceInfo(item);
        binding.executePendingBindings();
        if (text != null && !text.isEmpty() && item.getPlace_info() != null) {
            binding.name.setText(TextHighlighter.highlight(
                    ContextCompat.getColor(getContext(), R.color.search_text_color),
                    item.getPlace_info().getPlace_name(), text));
        }
    }
}
