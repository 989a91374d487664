/*
 * Fills a member-or-place row from its three values. Each setter stores its value, ORs in its own
 * dirty bit and asks for a rebind; executeBindings() takes and clears the bits and, if any is set,
 * redraws from all three values at once. A true flag shows the avatar and the member's text; false
 * or null shows the address icon and the place's text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.MapAddressVo;
import com.elveria.sheshu.http.module.map.MemberInfoItemVo;
import com.hjq.widget.view.SwitchButton;
import java.lang.Boolean;

/** The binding of layout item_map_member (genbinding.py): executeBindings() shows the variables. */
public class MapMemberItemBindingImpl extends MapMemberItemBinding {
    /**
     * Some ids differ from the field names: ps_sb_watermark lands in slot 7 as needAgreeSwitch,
     * iv_more in slot 9 as addressIcon, bt_remove in slot 12 as actionButton.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tab_title, 1);
        sViewsWithIds.put(R.id.recommend_icon, 2);
        sViewsWithIds.put(R.id.recommend_count_text, 3);
        sViewsWithIds.put(R.id.manager_layout, 4);
        sViewsWithIds.put(R.id.manager_icon, 5);
        sViewsWithIds.put(R.id.need_agree_layout, 6);
        sViewsWithIds.put(R.id.ps_sb_watermark, 7);
        sViewsWithIds.put(R.id.avatar, 8);
        sViewsWithIds.put(R.id.iv_more, 9);
        sViewsWithIds.put(R.id.name, 10);
        sViewsWithIds.put(R.id.intro, 11);
        sViewsWithIds.put(R.id.bt_remove, 12);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public MapMemberItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: slot 0 plus twelve id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private MapMemberItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (LinearLayout) bindings[4],
                (ImageView) bindings[5],
                (LinearLayout) bindings[6],
                (SwitchButton) bindings[7],
                (ImageView) bindings[8],
                (ImageView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsMember(@Nullable Boolean isMember) {
        this.mIsMember = isMember;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setMember(@Nullable MemberInfoItemVo member) {
        this.mMember = member;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setAddress(@Nullable MapAddressVo address) {
        this.mAddress = address;
        synchronized (this) {
            // OR keeps bits raised by the other two setters, so several changes before one rebind
            // all count.
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 sits above the three setter bits and replaces any of them, which still passes
            // the 0xf test in executeBindings().
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mIsMember, 0x2 mMember, 0x4 mAddress, 0x8 invalidateAll
        boolean member = mIsMember != null && mIsMember;
        // Any of the four bits reruns the whole block: setAddress() alone leaves dirty at 0x4, and
        // 0x4 & 0xf is 4, so name, intro and both icons are all recomputed from the current
        // values.
        if ((dirty & 0xfL) != 0) {
            // member is false for a null flag too, so a row whose flag was never set shows the
            // address icon.
            avatar.setVisibility(member ? View.VISIBLE : View.GONE);
            addressIcon.setVisibility(member ? View.GONE : View.VISIBLE);
            // Example: flag TRUE and a member with user info present sets name to the username and
            // intro to the about text; if the user info is null, neither text is changed.
            if (member && mMember != null && mMember.getUser_info() != null) {
                name.setText(mMember.getUser_info().getUsername());
                intro.setText(mMember.getUser_info().getAbout());
            } else if (!member && mAddress != null && mAddress.getPlace_info() != null) {
                name.setText(mAddress.getPlace_info().getPlace_name());
                intro.setText(mAddress.getPlace_info().getFull_place_name());
            }
            // Set on every pass with the same drawable, whatever the row kind.
            recommendIcon.setImageResource(R.drawable.map_createuerid_circle_img);
            // On a place row map_check_on goes at the end of the name when isIs_recommend() is
            // true, and 0 leaves that slot empty; member rows and rows with no address get all
            // four compound drawables cleared.
            if (!member && mAddress != null) {
                name.setCompoundDrawablesWithIntrinsicBounds(0, 0, mAddress.isIs_recommend() ? R.drawable.map_check_on : 0, 0);
            } else {
                name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }
}
