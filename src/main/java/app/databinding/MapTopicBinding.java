/*
 * Fills a topic card from up to six bound variables. setVariable routes each numeric id to a typed
 * setter. Four of the setters store the value, set a dirty bit and request a rebind.
 * executeBindings takes a snapshot of the bits and recomputes only the affected texts, colours,
 * drawables and visibility. The place drives the city, the member count drives a text built from
 * three string resources, the list object drives the title, introduction, collection icon and join
 * button, and the tag drives the tag label and its visibility. The image and user setters only
 * store their value and mark nothing dirty.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.ImginfoVO;
import com.elveria.sheshu.http.module.UserInfoVO;
import com.elveria.sheshu.http.module.map.MapMyListVo;
import com.elveria.sheshu.http.module.map.PlaceInfo;
import com.elveria.sheshu.widget.MapCoordinatorLayout;
import com.elveria.sheshu.widget.RadiusCardView;
import com.elveria.sheshu.widget.XCollapsingToolbarLayout;
import com.elveria.sheshu.widget.discussionavatarview.DiscussionAvatarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.widget.layout.NestedViewPager;

import app.util.JoinStateUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import com.blankj.utilcode.util.StringUtils;

public class MapTopicBinding extends MapTopicBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.cl_bg, 8);
        viewsWithIds.put(R.id.appbar, 9);
        viewsWithIds.put(R.id.ctl_topic_bar, 10);
        viewsWithIds.put(R.id.fl_content, 11);
        viewsWithIds.put(R.id.iv_bg, 12);
        viewsWithIds.put(R.id.iv_bg_top, 13);
        viewsWithIds.put(R.id.rl_head_view, 14);
        viewsWithIds.put(R.id.ll_activity_url, 15);
        viewsWithIds.put(R.id.iv_map_card_im, 16);
        viewsWithIds.put(R.id.iv_map_card_edit, 17);
        viewsWithIds.put(R.id.iv_map_card_more, 18);
        viewsWithIds.put(R.id.ll_join, 19);
        viewsWithIds.put(R.id.daview, 20);
        viewsWithIds.put(R.id.ll_b_bg, 21);
        viewsWithIds.put(R.id.rl_tablayout, 22);
        viewsWithIds.put(R.id.tablayout, 23);
        viewsWithIds.put(R.id.vp_pager, 24);
    }

    /**
     * Starts with every bit set, and 0x40 is the bit that invalidateAll sets. The higher bits set
     * inside executeBindings change only the local copy, never this field.
     */
    private long mDirtyFlags = -1L;

    public MapTopicBinding(@Nullable DataBindingComponent bindingComponent,
                           @NonNull View root) {
        // 25 is one more than the highest slot, 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25,
                includes, viewsWithIds));
    }

    private MapTopicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, so onFieldChange returns false for
        // everything. Updates reach this binding only through the setters.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[9]
                , (TextView) bindings[7]
                , (MapCoordinatorLayout) bindings[8]
                , (XCollapsingToolbarLayout) bindings[10]
                , (DiscussionAvatarView) bindings[20]
                , (FrameLayout) bindings[11]
                , (ImageView) bindings[12]
                , (ImageView) bindings[13]
                , (ImageView) bindings[3]
                , (ImageView) bindings[17]
                , (ImageView) bindings[16]
                , (ImageView) bindings[18]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[19]
                , (RadiusCardView) bindings[0]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[22]
                , (SlidingTabLayout) bindings[23]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (NestedViewPager) bindings[24]
                );
        // Clears the layout tags of the eight bound views now that mapBindings has located them.
        this.tvJoin.setTag(null);
        this.ivCollection.setTag(null);
        this.cvMapCard.setTag(null);
        this.tvMemberCount.setTag(null);
        this.tvCity.setTag(null);
        this.tvIntroduction.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTagName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask used in executeBindings (0x41, 0x42, 0x44 and 0x48),
                // so a full invalidation recomputes every group.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // For place, total, vo and tag, each id is the same one the matching setter passes to
            // notifyPropertyChanged. An unknown id returns false, which tells the caller the
            // variable is not part of this layout.
            if (22 == variableId) {
                setPlaceVo((PlaceInfo) variable);
            }
            else if (31 == variableId) {
                // The value is cast to Integer and then unboxed into setTotal's int parameter, so
                // it must not be null.
                setTotal((Integer) variable);
            }
            else if (39 == variableId) {
                setVo((MapMyListVo) variable);
            }
            else if (28 == variableId) {
                setTagVo((MapMyListVo.TagInfoDTO) variable);
            }
            else if (8 == variableId) {
                setImgVo((ImginfoVO) variable);
            }
            else if (35 == variableId) {
                setUserVo((UserInfoVO) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPlaceVo(@Nullable PlaceInfo PlaceVo) {
        // Sets bit 0x1 so the next pass recomputes the city. notifyPropertyChanged(22) informs
        // observers of this binding, and requestRebind schedules the pass.
        this.mPlaceVo = PlaceVo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setTotal( int Total) {
        this.mTotal = Total;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setVo(@Nullable MapMyListVo Vo) {
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setTagVo(@Nullable MapMyListVo.TagInfoDTO TagVo) {
        this.mTagVo = TagVo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setImgVo(@Nullable ImginfoVO ImgVo) {
        this.mImgVo = ImgVo;
    }

    @Override
    public void setUserVo(@Nullable UserInfoVO UserVo) {
        this.mUserVo = UserVo;
    }

    @Override
    public void executeBindings() {
        // Takes the flags and clears them under the same lock the setters use. A setter that runs
        // during this pass therefore sets bits for the next pass instead of having them erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every group works from a single value for
        // the whole pass.
        PlaceInfo placeVo = mPlaceVo;
        int total = mTotal;
        MapMyListVo vo = mVo;
        MapMyListVo.TagInfoDTO tagVo = mTagVo;
        // Dirty bits: 0x1 place, 0x2 total, 0x4 vo, 0x8 tag, 0x40 invalidate all
        String placeVoCity = (dirtyFlags & 0x41L) != 0 && placeVo != null ? placeVo.getCity() : null;
        String totalResourcesStringMember;
        // Rebuilt when total changes or on full invalidation. For a total of 12 the text is the
        // add string, then "12", then the empty string resource, then the member string, joined
        // with no other separators.
        if ((dirtyFlags & 0x42L) != 0) {
            String totalResourcesStringAddTotal = tvMemberCount.getResources().getString(R.string.add) + total;
            String totalResourcesStringEmpty = totalResourcesStringAddTotal + tvMemberCount.getResources().getString(R.string.empty);
            totalResourcesStringMember = totalResourcesStringEmpty + tvMemberCount.getResources().getString(R.string.member);
        } else {
            totalResourcesStringMember = null;
        }
        // The vo group runs when vo changed (0x4) or on a full invalidation (0x40).
        long voDirtyFlags = dirtyFlags & 0x44L;
        Drawable collectionDrawable;
        String joinText;
        int joinTextColor;
        Drawable joinBackground;
        String voIntroduction;
        String voTitle;
        if (voDirtyFlags != 0) {
            boolean voIsStar;
            UserInfoVO voAuthorUserInfo;
            String voJoinState;
            // With a null vo the texts become null, the star flag becomes false and the author
            // becomes null. JoinStateUtils is then called with two nulls.
            if (vo != null) {
                voIntroduction = vo.getIntroduction();
                voIsStar = vo.isIs_star();
                voAuthorUserInfo = vo.getAuthor_user_info();
                voTitle = vo.getTitle();
                voJoinState = vo.getJoin_state();
            } else {
                voJoinState = null;
                voIntroduction = null;
                voIsStar = false;
                voAuthorUserInfo = null;
                voTitle = null;
            }
            if (voDirtyFlags != 0) {
                // Records which branch was taken, in the local copy only.
                if (voIsStar) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // A starred vo shows map_card_collection_success; any other vo shows
            // map_card_collection.
            collectionDrawable = voIsStar
                    ? AppCompatResources.getDrawable(ivCollection.getContext(), R.drawable.map_card_collection_success)
                    : AppCompatResources.getDrawable(ivCollection.getContext(), R.drawable.map_card_collection);
            String voAuthorUserInfoUserId;
            if (voAuthorUserInfo != null) {
                voAuthorUserInfoUserId = voAuthorUserInfo.getUser_id();
            } else {
                voAuthorUserInfoUserId = null;
            }
            // A single joined result from JoinStateUtils, based on the join state and the author's
            // user id, selects both the text colour and the background, so the two always match.
            boolean isJoinedJoinIdUserId = JoinStateUtils.isJoined(voJoinState, voAuthorUserInfoUserId);
            joinText = JoinStateUtils.getJoinText(voJoinState, voAuthorUserInfoUserId);
            if ((dirtyFlags & 0x44L) != 0) {
                if (isJoinedJoinIdUserId) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            // Joined picks map_yellow_text_color with bg_round_yellow_stroke2_radius17. Otherwise
            // the join button gets map_balck_text_color with bg_round_yellow_radius17.
            joinTextColor = ViewDataBinding.getColorFromResource(tvJoin,
                    isJoinedJoinIdUserId ? R.color.map_yellow_text_color : R.color.map_balck_text_color);
            joinBackground = AppCompatResources.getDrawable(tvJoin.getContext(),
                    isJoinedJoinIdUserId ? R.drawable.bg_round_yellow_stroke2_radius17
                    : R.drawable.bg_round_yellow_radius17);
        } else {
            // These defaults are never applied to views, because the writes below check the same
            // 0x44 mask. A group that is skipped leaves its views untouched.
            joinText = null;
            collectionDrawable = null;
            joinTextColor = 0;
            joinBackground = null;
            voIntroduction = null;
            voTitle = null;
        }
        long tagVoDirtyFlags = dirtyFlags & 0x48L;
        String tagVoName;
        int tagNameVisibility;
        if (tagVoDirtyFlags != 0) {
            if (tagVo != null) {
                tagVoName = tagVo.getName();
            } else {
                tagVoName = null;
            }
            // StringUtils.isEmpty treats both null and "" as empty, so a null tag or an empty tag
            // name hides the label.
            boolean isBlankName = StringUtils.isEmpty(tagVoName);
            if (tagVoDirtyFlags != 0) {
                if (isBlankName) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // INVISIBLE rather than GONE keeps the label's space in the layout.
            tagNameVisibility = isBlankName ? View.INVISIBLE : View.VISIBLE;
        } else {
            tagVoName = null;
            tagNameVisibility = 0;
        }

        // Each group of views is written only when its mask matches, mirroring the compute blocks
        // above. On a full invalidation (0x40) all four groups are written.
        if ((dirtyFlags & 0x44L) != 0) {
            ViewBindingAdapter.setBackground(this.tvJoin, joinBackground);
            TextViewBindingAdapter.setText(this.tvJoin, joinText);
            this.tvJoin.setTextColor(joinTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.ivCollection, collectionDrawable);
            TextViewBindingAdapter.setText(this.tvIntroduction, voIntroduction);
            TextViewBindingAdapter.setText(this.tvTitle, voTitle);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.tvMemberCount, totalResourcesStringMember);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.tvCity, placeVoCity);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.tvTagName, tagVoName);
            this.tvTagName.setVisibility(tagNameVisibility);
        }
    }
}
