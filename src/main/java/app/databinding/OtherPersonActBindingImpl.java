/*
 * Fills another user's profile screen from two variables. The statistics drive the follow, fans
 * and topic count texts. The user record drives the name, description, two avatars, the sex icon
 * and the background. Each setter stores its value, ORs its dirty bit under the lock and requests
 * a rebind. executeBindings takes and clears the bits, then runs each section when its own bit or
 * the invalidate bit is set. Missing statistics show as zero, while a null user leaves its views
 * as they were.
 */
package app.databinding;

import com.blankj.utilcode.util.StringUtils;
import app.util.ImageLoader;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.database.UserStatisticsVO;
import com.elveria.sheshu.http.module.database.UserVO;
import com.elveria.sheshu.widget.OtherTabLayout;
import com.elveria.sheshu.widget.StatusLayout;
import com.elveria.sheshu.widget.XCollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.widget.layout.NestedViewPager;
import com.hjq.widget.layout.WrapRecyclerView;

/** The binding of layout other_person_act (genbinding.py): executeBindings() shows the variables. */
public class OtherPersonActBindingImpl extends OtherPersonActBinding {
    /**
     * Each id's slot index must match its cast position in the private constructor. A mismatch
     * hands a field the wrong view or throws ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ai_bg, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.ctl_topic_bar, 3);
        sViewsWithIds.put(R.id.hint, 4);
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.iv_sex, 6);
        sViewsWithIds.put(R.id.iv_url, 7);
        sViewsWithIds.put(R.id.ll_empty_map, 8);
        sViewsWithIds.put(R.id.ll_follow_fans, 9);
        sViewsWithIds.put(R.id.ll_my_footprint, 10);
        sViewsWithIds.put(R.id.ll_my_footprint_icon, 11);
        sViewsWithIds.put(R.id.ll_my_footprint_lock, 12);
        sViewsWithIds.put(R.id.ll_my_map, 13);
        sViewsWithIds.put(R.id.ll_my_map_img, 14);
        sViewsWithIds.put(R.id.ll_my_map_tv1, 15);
        sViewsWithIds.put(R.id.ll_tag, 16);
        sViewsWithIds.put(R.id.other_tab_layout, 17);
        sViewsWithIds.put(R.id.rl_is_self, 18);
        sViewsWithIds.put(R.id.rl_my_map, 19);
        sViewsWithIds.put(R.id.rl_retopic, 20);
        sViewsWithIds.put(R.id.rl_top_picture, 21);
        sViewsWithIds.put(R.id.rv_head, 22);
        sViewsWithIds.put(R.id.rv_map_list, 23);
        sViewsWithIds.put(R.id.rv_name, 24);
        sViewsWithIds.put(R.id.toolbar, 25);
        sViewsWithIds.put(R.id.toolbar_back, 26);
        sViewsWithIds.put(R.id.toolbar_more, 27);
        sViewsWithIds.put(R.id.toolbar_title_tv, 28);
        sViewsWithIds.put(R.id.tv_chat_user, 29);
        sViewsWithIds.put(R.id.tv_description, 30);
        sViewsWithIds.put(R.id.tv_fans, 31);
        sViewsWithIds.put(R.id.tv_follow, 32);
        sViewsWithIds.put(R.id.tv_follow_topin, 33);
        sViewsWithIds.put(R.id.tv_follow_user, 34);
        sViewsWithIds.put(R.id.tv_name, 35);
        sViewsWithIds.put(R.id.tv_see_all_map, 36);
        sViewsWithIds.put(R.id.tv_status, 37);
        sViewsWithIds.put(R.id.tv_zodiac, 38);
        sViewsWithIds.put(R.id.v_bg_alpha, 39);
        sViewsWithIds.put(R.id.v_fans, 40);
        sViewsWithIds.put(R.id.v_follow, 41);
        sViewsWithIds.put(R.id.vp_pager, 42);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OtherPersonActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 slots: the root plus the 42 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, null, sViewsWithIds));
    }

    private OtherPersonActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (AppBarLayout) bindings[2],
                (XCollapsingToolbarLayout) bindings[3],
                (StatusLayout) bindings[4],
                (ImageView) bindings[5],
                (ImageView) bindings[6],
                (ImageView) bindings[7],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[10],
                (AppCompatImageView) bindings[11],
                (AppCompatImageView) bindings[12],
                (LinearLayout) bindings[13],
                (AppCompatImageView) bindings[14],
                (TextView) bindings[15],
                (LinearLayout) bindings[16],
                (OtherTabLayout) bindings[17],
                (RelativeLayout) bindings[18],
                (RelativeLayout) bindings[19],
                (View) bindings[20],
                (RelativeLayout) bindings[21],
                (RelativeLayout) bindings[22],
                (WrapRecyclerView) bindings[23],
                (RelativeLayout) bindings[24],
                (Toolbar) bindings[25],
                (ImageView) bindings[26],
                (ImageView) bindings[27],
                (TextView) bindings[28],
                (ImageView) bindings[29],
                (TextView) bindings[30],
                (TextView) bindings[31],
                (TextView) bindings[32],
                (TextView) bindings[33],
                (TextView) bindings[34],
                (TextView) bindings[35],
                (TextView) bindings[36],
                (TextView) bindings[37],
                (TextView) bindings[38],
                (View) bindings[39],
                (View) bindings[40],
                (View) bindings[41],
                (NestedViewPager) bindings[42]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUserStatisticsVo(@Nullable UserStatisticsVO userStatisticsVo) {
        this.mUserStatisticsVo = userStatisticsVo;
        synchronized (this) {
            // 0x1 marks the statistics as changed, and only the counts section reads it.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setUserVo(@Nullable UserVO userVo) {
        this.mUserVo = userVo;
        synchronized (this) {
            // 0x2 marks the user as changed, and only the profile section reads it.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both section masks (0x5 and 0x6), so a full invalidate runs both
            // sections.
            mDirtyFlags = 0x4L;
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
        // Always false, so both variables can be set only through their typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter called during binding re-marks the
            // flags for the next pass.
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mUserStatisticsVo, 0x2 mUserVo, 0x4 invalidateAll
        if ((dirty & 0x5L) != 0) {
            // This block runs when dirty has 0x1 or 0x4 (mask 0x5); setting only the user (0x2)
            // skips it. The root's context supplies the format strings.
            android.content.Context context = getRoot().getContext();
            // Null statistics still sets text, with 0 formatted into each count, so the views
            // never keep stale numbers.
            tvFollow.setText(context.getString(R.string.profile_follow_count, mUserStatisticsVo == null ? 0 : mUserStatisticsVo.getFollow_count()));
            tvFans.setText(context.getString(R.string.profile_fans_count, mUserStatisticsVo == null ? 0 : mUserStatisticsVo.getFans_count()));
            tvFollowTopin.setText(context.getString(R.string.profile_topic_count, mUserStatisticsVo == null ? 0 : mUserStatisticsVo.getFollow_topic_count()));
        }
        // Mask 0x6 covers the user bit and the invalidate bit. The null check means that clearing
        // the user leaves the previous name, avatars and background on screen.
        if ((dirty & 0x6L) != 0 && mUserVo != null) {
            android.content.Context context = getRoot().getContext();
            tvName.setText(mUserVo.getUsername());
            // StringUtils.isEmpty counts both null and "" as empty, and either case shows the
            // placeholder text.
            tvDescription.setText(StringUtils.isEmpty(mUserVo.getAbout()) ? context.getString(R.string.profile_introduce_none) : mUserVo.getAbout());
            // The same avatar URL is loaded into two image views.
            ImageLoader.loadAvatar(ivUrl, mUserVo.getAvatar_url());
            ImageLoader.loadAvatar(ivHead, mUserVo.getAvatar_url());
            toolbarTitleTv.setText(mUserVo.getUsername());
            // Matches "male" and "female" exactly and by case. Any other value, including null,
            // clears the sex icon so an old one is not left behind.
            if ("male".equals(mUserVo.getSex())) {
                ivSex.setImageResource(R.drawable.profile_sex_male);
            } else if ("female".equals(mUserVo.getSex())) {
                ivSex.setImageResource(R.drawable.profile_sex_female);
            } else {
                ivSex.setImageDrawable(null);
            }
            // Reached only with a non-null user, so the background keeps its last image while the
            // user is null.
            ImageLoader.load(aiBg, mUserVo.getBg_url());
        }
    }
}
