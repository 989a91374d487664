/*
 * Declares the image view and the ImginfoVO variable of the address_item layout, and how to get a
 * binding for it. The static inflate methods inflate R.layout.address_item through ViewDataBinding
 * with the default component, and bind wraps a view that is already inflated. The subclass
 * supplies setImginfo, which stores mImginfo and schedules the image load on the next rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import com.elveria.sheshu.http.module.ImginfoVO;

/** Binding for R.layout.address_item: one clue picture (imginfo) in ivAddressImage. */
public abstract class AddressItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAddressImage;

    @Bindable
    protected ImginfoVO mImginfo;

    protected AddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAddressImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAddressImage = ivAddressImage;
    }

    public abstract void setImginfo(@Nullable ImginfoVO imginfo);

    @Nullable
    public ImginfoVO getImginfo() {
        return mImginfo;
    }

    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.address_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToRoot false, so the caller
        // must add the returned root view itself.
        return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.address_item, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static AddressItemBinding bind(@NonNull View view) {
        // The layout id tells the library which binding to create, and the result is cast to this
        // type.
        return (AddressItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.elveria.sheshu.R.layout.address_item);
    }
}
