/*
 * Binds member entries into the shared member row layout and builds the section headers from the
 * row position, the founder flag and memberTotal. For a founder, row 0 shows the member total and
 * the need-agree switch, and the other rows show the action button. For anyone else, row 0 is
 * headed as the manager and row 1 carries the count of the remaining members. Tapping an avatar
 * opens a menu through WidgetEventFactory with that member's user id and state.
 */
package app.map.select.adapter;

import android.graphics.Color;
import android.view.View;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.MemberInfoItemVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.databinding.MapMemberItemBinding;
import app.widget.event.WidgetEventFactory;
import app.util.ImageBindingAdapters;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class MemberAdapter extends BaseQuickAdapter<MemberInfoItemVo, BaseDataBindingHolder<MapMemberItemBinding>> {
    private boolean needAgree;

    private List<MemberInfoItemVo> members;
    private int memberTotal = 0;

    private boolean isFounder;

    private int mode;

    /**
     * isFounder is fixed at construction. needAgree and memberTotal can change later through
     * setters and are read on each bind.
     */
    public MemberAdapter(@org.jetbrains.annotations.Nullable List<MemberInfoItemVo> data, boolean isFounder, boolean setNeedAgree) {
        super(R.layout.item_map_member);
        members = data;
        this.isFounder = isFounder;
        needAgree = setNeedAgree;
    }

    /**
     * Passes the member's user id and state in the bundle. getUser_info() must be non-null here,
     * as it must in convert.
     */
    private void openMemberMenu(final MemberInfoItemVo infoItemVo, View v) {
        String uuid = infoItemVo.getUser_info().getUser_id();

        new WidgetEventFactory
                .Builder(getContext())
                .putBundleValue("id", uuid)
                .putBundleValue("state", infoItemVo.getUser_info().getState())
                .withItemCodeNumber(20)
                .open();
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull BaseDataBindingHolder<MapMemberItemBinding> holder, MemberInfoItemVo item) {
        MapMemberItemBinding itemBinding = holder.getDataBinding();
        // An empty about text is replaced on the item itself, so the placeholder stays on the data
        // object after this bind.
        if (StringUtils.isEmpty(item.getUser_info().getAbout())) {
            item.getUser_info().setAbout(" 这个人没有留下任何简介");
        }
        itemBinding.setMember(item);
        itemBinding.setIsMember(true);
        itemBinding.managerIcon.setVisibility(View.GONE);
        itemBinding.managerLayout.setVisibility(View.GONE);
        itemBinding.recommendCountText.setVisibility(View.GONE);
        ImageBindingAdapters.bindAvatar(itemBinding.avatar, item.getUser_info().getAvatar_url());
        itemBinding.avatar.setOnClickListener(v -> {
            openMemberMenu(item, v);
        });
        if (isFounder) {
            itemBinding.actionButton.setVisibility(View.VISIBLE);
            // In mode 1 the action button shows the transfer label. Other modes leave its text as
            // it was.
            if (mode == 1) {
                itemBinding.actionButton.setText(getContext().getString(R.string.map_transfer));
            }
        }
        itemBinding.needAgreeSwitch.setAccentColor(Color.BLACK);
        itemBinding.needAgreeLayout.setVisibility(View.GONE);
        // Row 0 hides the action button even for a founder, overriding the setting made above.
        if (holder.getLayoutPosition() == 0) {
            itemBinding.tabTitle.setVisibility(View.VISIBLE);
            itemBinding.actionButton.setVisibility(View.GONE);
            if (isFounder) {
                itemBinding.tabTitle.setVisibility(View.VISIBLE);
                itemBinding.tabTitle.setText(getContext().getString(R.string.map_card_tab_number, "" + memberTotal));
                itemBinding.needAgreeLayout.setVisibility(View.VISIBLE);
                itemBinding.needAgreeSwitch.setChecked(needAgree);
            } else {
                itemBinding.managerLayout.setVisibility(View.VISIBLE);
                itemBinding.managerIcon.setVisibility(View.VISIBLE);
                itemBinding.tabTitle.setText(getContext().getString(R.string.map_card_tab_manager));
            }
        } else if (holder.getLayoutPosition() == 1) {
            if (!isFounder) {
                itemBinding.tabTitle.setVisibility(View.VISIBLE);
                // Subtracts the row-0 entry from the total, so memberTotal 5 shows "4". When the
                // total is 1 or less, the header text is not set.
                int other = memberTotal - 1;
                if (other > 0) {
                    itemBinding.tabTitle.setText(getContext().getString(R.string.map_card_tab_number, "" + other));
                }

            } else {
                itemBinding.tabTitle.setVisibility(View.GONE);
            }
        } else {
            itemBinding.tabTitle.setVisibility(View.GONE);
        }
    }

    public int getMemberTotal() {
        return memberTotal;
    }

    public int getMode() {
        return mode;
    }

    public boolean isNeedAgree() {
        return needAgree;
    }

    public void setNeedAgree(boolean setNeedAgree) {
        needAgree = setNeedAgree;
    }

    public void setMemberTotal(int total) {
        this.memberTotal = total;
    }

    /**
     * Returns this for chaining. It does not rebind rows.
     */
    public MemberAdapter setMode(int mode) {
        this.mode = mode;
        return this;
    }
}
