/*
 * Binds each ImginfoVO to an address_item row through data binding and makes the row's image open
 * ImagePreviewActivity with that item's url, using the adapter's context.
 */
package app.jalrobex.adapter

import android.view.View
import com.elveria.sheshu.R
import app.databinding.AddressItemBinding
import com.elveria.sheshu.http.module.ImginfoVO
import com.elveria.sheshu.ui.activity.ImagePreviewActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ArgCLueAddressAdapter : BaseQuickAdapter<ImginfoVO, BaseDataBindingHolder<AddressItemBinding>>(
    R.layout.address_item
) {
    override fun convert(holder: BaseDataBindingHolder<AddressItemBinding>, item: ImginfoVO) {
        val binding = holder.dataBinding
        binding!!.imginfo = item
        // A new listener is attached on every bind, so a recycled row always opens the image of
        // the item it currently shows.
        binding.ivAddressImage.setOnClickListener(ImagePreviewClickListener(item,this@ArgCLueAddressAdapter,binding))
        binding.executePendingBindings()
    }
    class ImagePreviewClickListener(
        private val imginfo: ImginfoVO,
        private val adapter:ArgCLueAddressAdapter,
        private val binding: AddressItemBinding) : View.OnClickListener{
        override fun onClick(view: View) {
            ImagePreviewActivity.start(adapter.context,imginfo.url)
        }
    }
}
