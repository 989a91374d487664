/*
 * Concrete binding for a user search result row. It shows the avatar, username and
 * self-description, and a follow button whose text and background depend on whether the user is
 * followed. setSearchInfo stores the object, sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes the flags under lock and walks searchInfo to its user info, checking each
 * step for null. It then picks the drawables and strings from the follow state and from whether
 * the description is empty, and pushes them to the views at the end. A null searchInfo or user
 * info counts as not followed, with an empty description.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elveria.sheshu.R;
import com.blankj.utilcode.util.StringUtils;

public class SearchUserItemBinding2 extends SearchUserItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static  {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 5 is the only view found by id; slots 1 to 4 are views found by their binding tags.
        sViewsWithIds.put(R.id.rl_follow, 5);
    }
    
    
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchUserItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root ConstraintLayout (0), the four bound views (1 to 4) and the
        // id-only RelativeLayout (5).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchUserItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the base constructor's parameter order, which takes slots 1,
        // 5, 3, 4 and 2 in that sequence.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.introduce.setTag(null);
        this.followButton.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and the 0x3 masks in executeBindings accept it.
                mDirtyFlags = 0x2L;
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
        // 39 is the runtime id for searchInfo. Any other id returns false.
        if (39 == variableId) {
            setSearchInfo((com.elveria.sheshu.http.module.search.SearchInfoUserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchInfo(@Nullable com.elveria.sheshu.http.module.search.SearchInfoUserInfo Vo) {
        this.searchInfo = Vo;
        synchronized(this) {
            // Bit 0x1 marks searchInfo as changed. It is set under the lock before the rebind
            // request, so the next pass sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags in one lock, so a setter called during binding sets bits for
        // a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoVOUsername = null;
        java.lang.String userInfoVOAvatarUrl = null;
        boolean userInfoVOIsFollowed = false;
        java.lang.String userInfoVOAbout = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIntroduceAboutIsEmpty = false;
        android.graphics.drawable.Drawable followButtonAndroidDrawableFollowedFollowButtonContextGetDrawableUnfollowBgFollowButtonContextGetDrawableFollowYellowBg = null;
        com.elveria.sheshu.http.module.search.SearchInfoUserInfo searchInfo = this.searchInfo;
        java.lang.String introduceAboutStringFollowButtonResourcesGetStringAddFollowFollowButtonResourcesGetStringHadFollow = null;
        com.elveria.sheshu.http.module.UserInfoVO userInfoVO = null;
        java.lang.String introduceAboutString = null;

        // Mask 0x3 joins the searchInfo bit 0x1 and the invalidate bit 0x2. Either one makes the
        // whole row be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // When searchInfo or its user info is null, the strings stay null and
                // userInfoVOIsFollowed stays false, so the row is drawn as an unfollowed user with
                // no description.
                if (searchInfo != null) {
                    // read searchInfo.userInfo
                    userInfoVO = searchInfo.getUser_info();
                }


                if (userInfoVO != null) {
                    // read userInfo.username
                    userInfoVOUsername = userInfoVO.getUsername();
                    // read userInfo.avatarUrl
                    userInfoVOAvatarUrl = userInfoVO.getAvatar_url();
                    // read userInfo.about
                    userInfoVOAbout = userInfoVO.getAbout();
                    // read userInfo.isFollowed
                    userInfoVOIsFollowed = userInfoVO.is_followed();
                }
            // Writes the chosen branch bits only into the local copy. For example, a followed user
            // turns flags 0x1 into 0x89, and that value still passes every later 0x3 check.
            if((dirtyFlags & 0x3L) != 0) {
                if(userInfoVOIsFollowed) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read whether userInfo.about is empty
                androidxDatabindingViewDataBindingSafeUnboxIntroduceAboutIsEmpty = StringUtils.isEmpty(userInfoVOAbout);
                // read userInfo.isFollowed ? @drawable/unfollow_bg : @drawable/follow_yellow_bg
                followButtonAndroidDrawableFollowedFollowButtonContextGetDrawableUnfollowBgFollowButtonContextGetDrawableFollowYellowBg = ((userInfoVOIsFollowed) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(followButton.getContext(), R.drawable.unfollow_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(followButton.getContext(), R.drawable.follow_yellow_bg)));
                // read userInfo.isFollowed ? @string/had_follow : @string/add_follow
                introduceAboutStringFollowButtonResourcesGetStringAddFollowFollowButtonResourcesGetStringHadFollow = ((userInfoVOIsFollowed) ? (followButton.getResources().getString(R.string.had_follow)) : (followButton.getResources().getString(R.string.add_follow)));
            if((dirtyFlags & 0x3L) != 0) {
                // Like the follow bits, 0x20 or 0x10 only marks the local copy.
                if(androidxDatabindingViewDataBindingSafeUnboxIntroduceAboutIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read userInfo.about is empty ? @string/introduce_is_null : userInfo.about
                introduceAboutString = ((androidxDatabindingViewDataBindingSafeUnboxIntroduceAboutIsEmpty) ? (introduce.getResources().getString(R.string.introduce_is_null)) : (userInfoVOAbout));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar URL may be null when the user info is missing; ImageBindingAdapters
            // decides what is drawn then.
            app.util.ImageBindingAdapters.loadImage(this.avatar, userInfoVOAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introduce, introduceAboutString);
            // The background is set before the text, and both come from the same isFollowed value,
            // so the two cannot disagree.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.followButton, followButtonAndroidDrawableFollowedFollowButtonContextGetDrawableUnfollowBgFollowButtonContextGetDrawableFollowYellowBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followButton, introduceAboutStringFollowButtonResourcesGetStringAddFollowFollowButtonResourcesGetStringHadFollow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, userInfoVOUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchInfo
        flag 1 (0x2L): null
        flag 2 (0x4L): searchInfo.userInfo.isFollowed is false
        flag 3 (0x8L): searchInfo.userInfo.isFollowed is true
        flag 4 (0x10L): searchInfo.userInfo.about is not empty
        flag 5 (0x20L): searchInfo.userInfo.about is empty
        flag 6 (0x40L): searchInfo.userInfo.isFollowed is false
        flag 7 (0x80L): searchInfo.userInfo.isFollowed is true
    flag mapping end*/
}
