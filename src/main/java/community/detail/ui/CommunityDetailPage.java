/*
 * Shows a community's detail screen: a header with cover, description, member avatars and a
 * collapsible tag cloud, above two article-list tabs. Data comes from the JSON "vo" argument,
 * which is bound at once. When parsing yields null, it comes instead from detail and member-list
 * requests keyed by the "id" argument, whose results arrive in onSucceed. Once a community is
 * bound, the tag request runs, and its result sizes the tag cloud; the toggle then switches the
 * cloud between two rows and full height. The collapsing toolbar's scrim callback swaps title
 * visibility, icon variants and status bar font as the header scrolls.
 */
package community.detail.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.function.postarticle.ui.PostAritcleActivity;
import com.elveria.sheshu.http.module.ArticleVO;
import com.elveria.sheshu.http.module.homepage.TagsVO;
import com.elveria.sheshu.http.module.topic.TagUsersVO;
import com.elveria.sheshu.http.request.community.CommunityDetailApi;
import com.elveria.sheshu.http.request.community.CommunityUserListApi;
import com.elveria.sheshu.http.request.homepage.TagsRelevantApi;
import com.elveria.sheshu.http.response.community.CommunityDetailsResponse;
import com.elveria.sheshu.http.response.community.CommunityUserListResponse;
import com.elveria.sheshu.http.response.community.vo.CommunityUserVO;
import com.elveria.sheshu.http.response.community.vo.CommunityVO;
import com.elveria.sheshu.http.response.homepage.TagsResponse;
import com.elveria.sheshu.ui.activity.ImageSelectActivity;
import com.elveria.sheshu.widget.XCollapsingToolbarLayout;
import com.zhy.view.flowlayout.FlowLayout;

import app.ui.ShareListener;
import app.ui.ShareUtils;
import app.home.article.AppFragment;
import app.home.article.BaseBindingFragment;
import app.databinding.CommunityDetailBinding;
import app.widget.event.WidgetEventFactory;
import community.detail.event.CommunityEvent;
import community.detail.event.HeightEvent;
import app.community.list.ArticleListFragment;
import app.community.list.TagFlowAdapter;
import app.share.provider.ShareManager;
import app.share.provider.ShareType;
import app.client.core.user.UserManager;
import app.util.ImageLoader;
import app.util.JsonUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  社区详情
 */
public class CommunityDetailPage  extends BaseBindingFragment<CommunityDetailBinding>
        implements XCollapsingToolbarLayout.OnScrimsListener, CustomAdapt
        , ShareListener
{

	
    private  Boolean expanded = false;
    /**
     * Height of one tag item, taken from TagFlowAdapter.getItemHeight after tags load. It is zero
     * until then, and the collapsed tag cloud is sized at twice this value.
     */
    private  int childViewHeight;
    /**
     * Community being shown. It is replaced by the parsed argument, by the first detail result or
     * by a sticky CommunityEvent, and it is read by binding, sharing, tag loading and the info
     * click.
     */
    private CommunityVO community;
    private FragmentPagerAdapter<AppFragment<?>> adapter;
    /**
     * Adapter of the tag cloud, kept so tag clicks and tag results can reach its items.
     */
    private  TagFlowAdapter tagAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.community_detail_act;
    }

    /**
     * Dark status bar font only while the toolbar scrim is shown, matching the dark font that
     * onScrimsStateChanged sets in that state.
     */
    @Override
    public boolean isDarkStatusBar() {
        return   binding.collapsingToolbar.isScrimsShown();
    }

    @Override
    public boolean isEventBusEnabled() {
        return ! super.isEventBusEnabled();
    }

    /**
     * Returns the opposite of the base class default for immersion handling.
     */
    @Override
    public boolean isImmersionEnabled() {
        return !super.isImmersionEnabled();
    }

    @Override
    public void initView() {

        adapter = new FragmentPagerAdapter<>(this);
        // A non-null parse result skips both network lookups, and the page binds straight away.
        community = JsonUtils.fromJson(getString("vo"), CommunityVO.class);

        if(community != null)
        {
            bindCommunity();
            loadTags();
        }
        else
        {
            // Placeholder so later reads of community do not hit null before the detail request
            // answers. Its fields stay as the default constructor leaves them until onSucceed
            // replaces it.
            community = new CommunityVO();
            // Both requests return their typed responses through onSucceed. The member list is
            // requested with the community id passed as the user id.
            requestDelete(new CommunityDetailApi().setId(getString("id")), CommunityDetailsResponse.class);
            requestDelete(new CommunityUserListApi().setUserId(getString("id")), CommunityUserListResponse.class);
        }

        // The tabs are built from the "id" argument rather than from community, so they are set up
        // even before the detail request returns. The first argument is 2 for 最热 and 1 for 最新.
        adapter.addFragment(ArticleListFragment.newInstance(2 , getString("id")  ), "最热");
        adapter.addFragment(ArticleListFragment.newInstance(1, getString("id")), "最新");

        binding.toggleLayout.setOnClickListener(this::onToggleClick);
        binding.postButton.setOnClickListener(this::onPostClick);
        binding.shareImage.setOnClickListener(this::onShareClick);

        // The view tag holds the expanded flag that toggleExpanded casts to boolean and flips, so
        // it must be a Boolean before the first toggle.
        binding.tagFlowLayout.setTag(false);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.backImage.setOnClickListener(this::onBackClick);
        binding.infoLayout.setOnClickListener(this::onCommunityInfoClick);

        TagFlowAdapter flowAdapter2 =  new TagFlowAdapter(getAttachActivity());
        tagAdapter = flowAdapter2;
        binding.tagFlowLayout.setAdapter(flowAdapter2);

        binding.tagFlowLayout.setOnTagClickListener(this::onTagClick);


        // Pads the title bar by the status bar height so the immersive header draws beneath the
        // status bar.
        ImmersionBar.setTitleBar(getAttachActivity()  , binding.titleBar);

        // Scrim changes drive onScrimsStateChanged and with it the answer of isDarkStatusBar.
        binding.collapsingToolbar.setOnScrimsListener(this);

        binding.moreButton.setOnClickListener(this::onMoreClick);
    }

    /**
     * Flips the tag cloud between collapsed (two item heights) and full height, keeping the flag
     * in the view tag and the arrow icon in step. For example, starting from false, one click
     * expands the cloud and shows up_trangle.
     */
    private void toggleExpanded(){

        if((boolean)binding.tagFlowLayout.getTag())
        { //收缩
            setTagsExpanded(false);
            binding.tagFlowLayout.setTag(false);
            binding.arrowImage.setImageResource(R.drawable.down_trangle);
        }
        else
        {  //打开
            setTagsExpanded(true);
            binding.tagFlowLayout.setTag(true);
            binding.arrowImage.setImageResource(R.drawable.up_trangle);
        }

    }


    /**
     * Handles a HeightEvent such as the one reportHeaderHeight posts, so the cover loads after the
     * header has been laid out and bound. The event's height value is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void onEventMainThread(HeightEvent event) {

        ImageLoader.load( binding.coverImage ,community.getImg_url() );

    }

    /**
     * Sticky, so a CommunityEvent posted before this page registered is still delivered. It only
     * swaps the field and rebinds nothing, so the header keeps its old data until bindCommunity
     * runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(CommunityEvent event) {
        community = event.getCommunity();
    }

    /**
     * Requests up to 20 tags for community.getId(), so it runs only once community holds a real
     * id: after the parsed vo or after the detail result. The answer lands in onSucceed's
     * TagsResponse branch.
     */
    private void loadTags(){

        TagsRelevantApi api = new TagsRelevantApi();
        api.setCommunityId(community.getId());
        api.setPage_size(20);
        requestDelete(api , TagsResponse.class );

    }
    private void onToggleClick(View view) {
        toggleExpanded();
    }
    /**
     * With no token, this opens the image picker, passing 9, true and the clicked view, instead of
     * the post screen. With a token it goes straight to PostAritcleActivity.
     */
    private void onPostClick(View view) {

        if (UserManager.getToken() == null) {
            ImageSelectActivity.start(getAttachActivity(), 9, true,  view  );
            return;
        }
        PostAritcleActivity.start(getAttachActivity());
    }
    /**
     * Shares the community's name, description, cover URL and id (the id fills the url parameter)
     * as ShareType.community with no article. The callback ignores every outcome.
     */
    private void onShareClick(View view) {

        onShare(getAttachActivity(),
                community.getName(),
                community.getDescription(),
                community.getId(),
                community.getImg_url(),
                 null,
                ShareType.community  ,
                new ShareManager.ShareCallback() {
                    @Override
                    public void onStart() {

                    }
                    @Override
                    public void onComplete() {

                    }
                    @Override
                    public void onError() {

                    }
                    @Override
                    public void onCancel() {

                    }
                }
                );
    }
    private void onBackClick(View view) {
        finish();
    }
    /**
     * Opens item code 5 with the community serialized under "vo", the same key and format that
     * initView parses.
     */
    private void onCommunityInfoClick(View view) {
        new WidgetEventFactory.Builder(getAttachActivity())
                .withItemCodeNumber(5)
                .putBundleValue("vo", JsonUtils.toJson(community))
                .open();
    }
    /**
     * Tags with a null or empty id, such as the 暂无话题 placeholder built in onSucceed, do nothing;
     * any other tag opens item code 4 with its name. Always returns false.
     */
    private boolean onTagClick(View view, int position, FlowLayout parent) {
        if(tagAdapter.getItem(position).getId() == null  || tagAdapter.getItem(position).getId().length()< 1  )
        {

        }
        else
        {
            new WidgetEventFactory.Builder(getAttachActivity())
                    .withItemCodeNumber(4)
                    .putBundleValue("name", tagAdapter.getItem(position).getName())
                    .open();
        }

        return false;
    }
    /**
     * Opens item code 2 with no extra data.
     */
    private void onMoreClick(View view) {
        new WidgetEventFactory.Builder(getAttachActivity())
                .withItemCodeNumber(2)
                .open();
    }
    /**
     * Reads the header height after layout and broadcasts it as a HeightEvent, which this page's
     * own subscriber answers by loading the cover.
     */
    private void reportHeaderHeight(){
        int height =    binding.headerLayout.getHeight();
        EasyLog.print(  "height:" +  height);
        EventBus.getDefault().post(new HeightEvent(height));
    }
    /**
     * Pushes community into the data binding and header views. It is called from initView for a
     * parsed vo and from onSucceed for a fetched one.
     */
    private void bindCommunity()
    {
        binding.setCommunityVO(community);

        // Avatars here come from the embedded community_user page. When that is absent, the avatar
        // row and join state keep whatever the member-list response sets.
        if(community.getCommunity_user() != null   && community.getCommunity_user().getData() != null )
        {
            ArrayList<String> list =  new ArrayList<>();
            for(CommunityUserVO vo : community.getCommunity_user().getData() )
            {
                list.add(vo.getAvatar_url());
            }
            // Join state takes the server total, not the number of avatars collected.
            binding.setJoinState(  community.getCommunity_user().getTotal());
            binding.avatarView.setUrlList(list);
        }


        binding.titleText.setText(community.getName());

        // Posting to the header's queue defers the height read until after the pending layout
        // pass, when getHeight no longer returns zero.
        binding.headerLayout.post(() -> reportHeaderHeight());

        binding.descriptionText.setTextExpend(false);
        binding.descriptionText.setContent(community.getDescription());

        // Alpha 78 of 255, about 31% black, over the cover.
        binding.maskView.setBackgroundColor(Color.argb(78 , 0,0,0));

    }
    /**
     * Collapsed height is exactly two item rows, and expanded uses WRAP_CONTENT. With
     * childViewHeight at 40 px the collapsed cloud is 80 px. While childViewHeight is still 0,
     * collapsing gives height 0 and the cloud disappears.
     */
    private void setTagsExpanded(boolean show)
    {
        ViewGroup.LayoutParams layoutParams = binding.tagFlowLayout.getLayoutParams();
        layoutParams.height = childViewHeight * 2;
        if(show)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.tagFlowLayout.setLayoutParams(layoutParams);
    }

    /**
     * Dispatches on the response type; each branch serves one of the requests sent from initView
     * or loadTags.
     */
    @Override
    public void onSucceed(Object result, IRequestApi req) {

        if (result instanceof TagsResponse) {
            TagsResponse res = (TagsResponse) result;
            tagAdapter.setTags(res.getData());

            // A null or empty result is replaced by a single id-less 暂无话题 tag, which onTagClick
            // ignores.
            if(tagAdapter.getTags() == null || tagAdapter.getTags().size()==0){

                List<TagsVO> lst = new ArrayList<>() ;
                TagsVO vo = new TagsVO();
                vo.setName("暂无话题");
                lst.add(vo);
                tagAdapter.setTags(lst);
            }
            // Collapses only once an item height is known, since a height of 0 would shrink the
            // cloud to nothing.
            childViewHeight = tagAdapter.getItemHeight();
            EasyLog.print(  "childViewHeight:" +  childViewHeight );
            if(childViewHeight != 0){
                setTagsExpanded(false);
            }
        }
        if (result instanceof CommunityDetailsResponse) {
            CommunityDetailsResponse res = (CommunityDetailsResponse) result;
            // Only the first element is used. An empty list leaves the placeholder community in
            // place, and no tags load.
            if(res.getData() != null && res.getData().size() >0   ) {
                community = res.getData().get(0);

                loadTags();
                bindCommunity();


            }

        }
        if (result instanceof CommunityUserListResponse) {
            CommunityUserListResponse res = (CommunityUserListResponse) result;
            ArrayList<String> list =  new ArrayList<>();
            // Shows at most three avatars, because index counts every member: 10 members give
            // three URLs and a join state of 10.
            if(res.getData() != null && res.getData().size() != 0   )
            {
                list.clear();
                 int index = 0;
                for(TagUsersVO vo : res.getData() )
                {
                    if(index++ < 3  )
                        list.add(vo.getAvatar_url());
                }
                binding.setJoinState(  res.getData().size());

                binding.avatarView.setUrlList(list);
            }
        }
    }

    /**
     * A shown scrim means the header has collapsed: the title becomes visible and black, the icons
     * switch to dark variants and the status bar font turns dark. Otherwise the title is
     * INVISIBLE, which keeps its space, and white icons with a light font are used.
     */
    @Override
    public void onScrimsStateChanged(XCollapsingToolbarLayout xCollapsingToolbarLayout, boolean shown) {
        if (shown) {
            binding .titleText   .setVisibility(View.VISIBLE);

            binding.titleText.setTextColor(ContextCompat.getColor(getAttachActivity(), com.hjq.base.R.color.black));

            binding.backImage.setImageResource(R.drawable.toolbar_back);
            binding.shareImage.setImageResource(R.drawable.share_icon);
            getImmersionBar().statusBarDarkFont(true).init();
        } else {
            binding .titleText   .setVisibility(View.INVISIBLE);
            binding.backImage.setImageResource(R.drawable.toolbar_back_white);
            binding.shareImage.setImageResource(R.drawable.share_white_icon);
            getImmersionBar().statusBarDarkFont(false).init();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Delegates to ShareUtils with this fragment as the first argument; onShareClick supplies the
     * values.
     */
    @Override
    public void onShare(AppActivity attachActivity, String title, String text, String url, String imgurl,  ArticleVO vo,  ShareType type, ShareManager.ShareCallback callback) {
        ShareUtils.showShareSheet(this, attachActivity,  title ,  text ,  url ,  imgurl,  vo,  type,  callback);
    }

    /**
     * With isBaseOnWidth false, AutoSize scales this screen against a design height of 812 dp.
     */
    @Override
    public float getSizeInDp() {
        return  812;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }


}
