/*
 * Shows a list of MyBean tabs, styles the row at selectedPosition as selected and reports row taps
 * to an AddressSelectListener. Every row uses an AddressItemHolder that inflates one layout.
 * onBindView resets icon visibility, title, click handler and styling on each bind. Changing
 * selectedPosition, or any tap while a listener is set, redraws all rows. On the first bind where
 * row 1 shows the address icon, it sets the UserSession guide flag and, 200 ms later, posts the
 * icon's screen coordinates on EventBus.
 */
package app.address.ui

import androidx.databinding.DataBindingUtil
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import app.common.event.layout.ViewLocationEvent
import app.databinding.TabItemBinding
import app.home.article.BaseListAdapter
import app.session.UserSession
import app.util.DelayedRunner
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.MyBean
import org.greenrobot.eventbus.EventBus
import lib.base.BaseRecyclerAdapter
import timber.log.Timber

class TabAddressAdapter(context: Context) : BaseListAdapter<MyBean>(context) {
    /**
     * Each assignment redraws every row, even if the value did not change. Rows compare their
     * bound position to this value, so the default 0 selects the first row.
     */
    var selectedPosition: Int = 0
        set(position) {
            field = position
            notifyDataSetChanged()
        }
    /**
     * While this is null, taps do nothing and rows are not redrawn.
     */
    private var listener: AddressSelectListener? = null

    fun setListener(listener: AddressSelectListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerAdapter<*>.ViewHolder {
        // A new holder is built for every view type.
        return AddressItemHolder()
    }

    inner class AddressItemHolder : AbstractItemHolder {
        private var binding: TabItemBinding? = null
        private var bean: MyBean? = null

        public constructor() : super(R.layout.my_tablayout_item) {
            binding = DataBindingUtil.bind(getItemView())
        }

        override fun bindItem(index: Int, `object`: MyBean?) {
        }

        /**
         * Holders are recycled, so each bind resets every view property for the new position.
         */
        override fun onBindView(position: Int) {
            bean = getItem(position)
            // The address icon and the triangle are shown only when isAddress() is true.
            binding!!.ivItemAddress.setVisibility(if (bean!!.isAddress()) View.VISIBLE else View.GONE)
            binding!!.ivItemTriangle.setVisibility(if (bean!!.isAddress()) View.VISIBLE else View.GONE)
            binding!!.tvItemName.setText(bean!!.getTitle())

            // Post the address icon's screen position once, after a short delay
            if (binding!!.ivItemAddress.getVisibility() == View.VISIBLE && position == 1) {
                if (!UserSession.isGuideShown()) {
                    // The flag is set before the delay, so a rebind during the 200 ms cannot
                    // schedule a second post.
                    UserSession.setGuideShown(true);

                    // The delay lets layout settle before the position is read from the screen.
                    DelayedRunner().runAfter(200, object : DelayedRunner.AnimationCallback {
                        override fun onDelayed(time: Long) {
                            var location = IntArray(2);
                            // The array receives x in index 0 and y in index 1, in screen pixels.
                            binding!!.ivItemAddress.getLocationOnScreen(location);
                            Timber.d(
                                "ivItemAddress x %s y %s",
                                location[0],
                                location[1]
                            );
                            EventBus.getDefault().post(
                                ViewLocationEvent(
                                    location[0],
                                    location[1]
                                )
                            );
                        }

                    })
                }

            }



            binding!!.itemLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (listener != null) {
                        // The click reports the position captured at bind time. It does not change
                        // selectedPosition, so the highlight moves only if the listener sets it.
                        listener!!.onAddressSelected(position, bean!!.isAddress());
                        notifyDataSetChanged();
                    }

                }

            })
            // Both branches set the same properties so a recycled view never keeps the other
            // style. For example, with selectedPosition 2, row 2 is black, bold and 28, and the
            // other rows are gray, normal and 20.
            if (position == selectedPosition) {
                binding!!.tvItemName.setTextColor(Color.BLACK);
                binding!!.tvItemName.setTextSize(28f);
                binding!!.tvItemName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding!!.ivItemIcon.setVisibility(View.VISIBLE);
                binding!!.ivItemAddress.setBackgroundResource(R.drawable.icon_city_place_sel);
                binding!!.ivItemTriangle.setBackgroundResource(R.drawable.icon_city_more_sel);
            } else {
                binding!!.tvItemName.setTextSize(20f);
                binding!!.tvItemName.setTextColor(getColor(R.color.common_tv_9d));
                binding!!.tvItemName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding!!.ivItemIcon.setVisibility(View.GONE);
                binding!!.ivItemAddress.setBackgroundResource(R.drawable.icon_city_place_nor);
                binding!!.ivItemTriangle.setBackgroundResource(R.drawable.icon_city_more_nor);
            }

        }
    }


    /**
     * Receives the tapped row's position and whether that bean is an address.
     */
    public interface AddressSelectListener {
        fun onAddressSelected(position: Int, isAddress: Boolean)
    }

}
