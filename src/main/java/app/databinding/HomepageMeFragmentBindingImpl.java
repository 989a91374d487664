/*
 * Binding for homepage_me_fragment that finds forty views by id and binds two variables, a user
 * and that user's statistics. Each setter stores its value, sets its own dirty bit and schedules a
 * rebind. executeBindings takes and clears the bits under the lock. It then refreshes the count
 * texts when the statistics bit or the invalidateAll bit is set, and the name, description,
 * avatars and sex icon when the user bit or the invalidateAll bit is set. Null statistics show
 * zero counts, while a null user leaves the user views as they were.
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
import com.cbman.roundimageview.RoundImageView;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.database.UserStatisticsVO;
import com.elveria.sheshu.http.module.database.UserVO;
import com.elveria.sheshu.widget.XCollapsingToolbarLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.widget.layout.NestedViewPager;
import com.hjq.widget.layout.WrapRecyclerView;

/** The binding of layout homepage_me_fragment (genbinding.py): executeBindings() shows the variables. */
public class HomepageMeFragmentBindingImpl extends HomepageMeFragmentBinding {
    /**
     * Each slot number must match the cast at that index in the private constructor. For example,
     * R.id.iv_head is slot 5 and R.id.url_image is slot 7, and both are cast to RoundImageView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bg_image, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.create_map, 3);
        sViewsWithIds.put(R.id.ctl_topic_bar, 4);
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.sex_image, 6);
        sViewsWithIds.put(R.id.url_image, 7);
        sViewsWithIds.put(R.id.empty_map_layout, 8);
        sViewsWithIds.put(R.id.follow_fans_layout, 9);
        sViewsWithIds.put(R.id.my_footprint_layout, 10);
        sViewsWithIds.put(R.id.my_map_layout, 11);
        sViewsWithIds.put(R.id.my_map_image, 12);
        sViewsWithIds.put(R.id.my_map_text, 13);
        sViewsWithIds.put(R.id.ll_tag, 14);
        sViewsWithIds.put(R.id.my_map_container, 15);
        sViewsWithIds.put(R.id.top_picture_container, 16);
        sViewsWithIds.put(R.id.rv_head, 17);
        sViewsWithIds.put(R.id.map_list, 18);
        sViewsWithIds.put(R.id.name_container, 19);
        sViewsWithIds.put(R.id.tablayout, 20);
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.toolbar_back, 22);
        sViewsWithIds.put(R.id.toolbar_qr_code, 23);
        sViewsWithIds.put(R.id.toolbar_setting, 24);
        sViewsWithIds.put(R.id.toolbar_share, 25);
        sViewsWithIds.put(R.id.toolbar_title_text, 26);
        sViewsWithIds.put(R.id.description_text, 27);
        sViewsWithIds.put(R.id.editText, 28);
        sViewsWithIds.put(R.id.fans_text, 29);
        sViewsWithIds.put(R.id.tv_follow, 30);
        sViewsWithIds.put(R.id.follow_topin_text, 31);
        sViewsWithIds.put(R.id.tv_name, 32);
        sViewsWithIds.put(R.id.see_all_map_text, 33);
        sViewsWithIds.put(R.id.status_text, 34);
        sViewsWithIds.put(R.id.zodiac_text, 35);
        sViewsWithIds.put(R.id.bg_alpha_view, 36);
        sViewsWithIds.put(R.id.fans_view, 37);
        sViewsWithIds.put(R.id.follow_view, 38);
        sViewsWithIds.put(R.id.spacing_view, 39);
        sViewsWithIds.put(R.id.vp_pager, 40);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomepageMeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Forty-one slots hold indices 0 to 40, one above the highest id slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, null, sViewsWithIds));
    }

    private HomepageMeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow slot order, so inserting a view means renumbering the map and shifting
        // every later cast.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (AppBarLayout) bindings[2],
                (TextView) bindings[3],
                (XCollapsingToolbarLayout) bindings[4],
                (RoundImageView) bindings[5],
                (ImageView) bindings[6],
                (RoundImageView) bindings[7],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[11],
                (AppCompatImageView) bindings[12],
                (TextView) bindings[13],
                (LinearLayout) bindings[14],
                (RelativeLayout) bindings[15],
                (RelativeLayout) bindings[16],
                (RelativeLayout) bindings[17],
                (WrapRecyclerView) bindings[18],
                (RelativeLayout) bindings[19],
                (SlidingTabLayout) bindings[20],
                (Toolbar) bindings[21],
                (ImageView) bindings[22],
                (ImageView) bindings[23],
                (ImageView) bindings[24],
                (ImageView) bindings[25],
                (TextView) bindings[26],
                (TextView) bindings[27],
                (TextView) bindings[28],
                (TextView) bindings[29],
                (TextView) bindings[30],
                (TextView) bindings[31],
                (TextView) bindings[32],
                (TextView) bindings[33],
                (TextView) bindings[34],
                (TextView) bindings[35],
                (View) bindings[36],
                (View) bindings[37],
                (View) bindings[38],
                (View) bindings[39],
                (NestedViewPager) bindings[40]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUserStatistics(@Nullable UserStatisticsVO userStatistics) {
        // Only bit 0x1 is set, so the next pass refreshes the three counts but not the user's
        // texts or images.
        this.mUserStatistics = userStatistics;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setUser(@Nullable UserVO user) {
        // Bit 0x2 triggers only the user branch. Setting both variables before a pass gives 0x3,
        // and each branch then runs once.
        this.mUser = user;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced by 0x4; because 0x4 is in both
            // masks, both branches still run.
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
        // Returns false for every id, so the user and statistics must be set through setUser and
        // setUserStatistics.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a field count of 0 nothing is observed, so no field change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and zeroing under one lock means a setter call made during the pass sets a
            // fresh bit and schedules another pass instead of being cleared by this one.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mUserStatistics, 0x2 mUser, 0x4 invalidateAll
        if ((dirty & 0x5L) != 0) {
            // Mask 0x5 is the statistics bit plus invalidateAll. For example, dirty 0x2 from
            // setUser alone skips this block and leaves the counts as they were.
            android.content.Context context = getRoot().getContext();
            // Each count falls back to 0 when statistics are null, so the first pass after
            // construction shows zeros until setUserStatistics supplies values.
            followText.setText(context.getString(R.string.profile_follow_count, mUserStatistics == null ? 0 : mUserStatistics.getFollow_count()));
            fansText.setText(context.getString(R.string.profile_fans_count, mUserStatistics == null ? 0 : mUserStatistics.getFans_count()));
            followTopinText.setText(context.getString(R.string.profile_topic_count, mUserStatistics == null ? 0 : mUserStatistics.getFollow_topic_count()));
        }
        // Mask 0x6 is the user bit plus invalidateAll. With a null user the block is skipped, so
        // the name, description, avatars and sex icon keep their last values.
        if ((dirty & 0x6L) != 0 && mUser != null) {
            android.content.Context context = getRoot().getContext();
            nameText.setText(mUser.getUsername());
            // When StringUtils.isEmpty judges the about text empty, the profile_introduce_none
            // string is shown instead.
            descriptionText.setText(StringUtils.isEmpty(mUser.getAbout()) ? context.getString(R.string.profile_introduce_none) : mUser.getAbout());
            // Each pass loads the same avatar url into both avatar views.
            ImageLoader.loadAvatar(urlImage, mUser.getAvatar_url());
            ImageLoader.loadAvatar(headImage, mUser.getAvatar_url());
            // The toolbar title repeats the username set on the name text above.
            toolbarTitleText.setText(mUser.getUsername());
            // equals is called on the literal, so a null sex falls through to the else branch
            // without an exception. Matching is case-sensitive, so for example "Male" also clears
            // the icon.
            if ("male".equals(mUser.getSex())) {
                sexImage.setImageResource(R.drawable.profile_sex_male);
            } else if ("female".equals(mUser.getSex())) {
                sexImage.setImageResource(R.drawable.profile_sex_female);
            } else {
                // Clears any icon left from an earlier user whose sex matched.
                sexImage.setImageDrawable(null);
            }
        }
    }
}
