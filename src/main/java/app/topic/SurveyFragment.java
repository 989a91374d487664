package app.topic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.http.module.TopicInfoVO;
import com.elveria.sheshu.http.module.homepage.TagsVO;
import com.elveria.sheshu.http.request.topic.FollowedTopicApi;
import com.elveria.sheshu.http.request.topic.TopicsApi;
import com.elveria.sheshu.http.response.topic.FollowedTagsResponse;
import com.elveria.sheshu.http.response.topic.TopicsResponse;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.config.IRequestApi;

import java.util.List;

import app.core.common.feature.topic.TopicTab;
import app.home.article.AppFragment;
import app.home.article.BaseTitleBarFragment;
import app.session.UserSession;
import app.util.ImageLoader;
import app.util.JsonUtils;
import d.app.main.util.IdUtils;

/**
 * A topic's page (router code 4): the topic's head (picture, name, description, how many posts
 * and followers), a button to follow or unfollow it, and its posts in a hot and a new tab
 * ({@link TopicArticlesFragment}).
 * <p>
 * Arguments: "name" (the topic name, always given), "topic_id" (int; some callers give only the
 * name), "vo" (the topic as a TagsVO in JSON, from the followed-topics list).
 */
public class SurveyFragment extends BaseTitleBarFragment<AppActivity> {

    /** How many topics the head request asks for when it looks the topic up by its name. */
    private static final int HEAD_PAGE_SIZE = 20;

    private String name;
    private int topicId;
    /** The topic once known (from the arguments or the head request); null until then. */
    private TopicInfoVO topic;

    private TopicsApi headRequest;
    private FollowedTopicApi followRequest;

    private ImageView coverImage;
    private TextView nameText;
    private TextView descriptionText;
    private TextView countText;
    private TextView followButton;

    @Override
    protected int getLayoutId() {
        return R.layout.survey_fragment;
    }

    @Override
    public void initView() {
        name = getString("name");
        topicId = readTopicId();
        TagsVO tag = JsonUtils.fromJson(getString("vo"), TagsVO.class);
        if (tag != null) {
            topic = fromTag(tag);
            if (TextUtils.isEmpty(name)) {
                name = tag.getName();
            }
            if (topicId == 0) {
                topicId = topic.getTopic_id();
            }
        }

        coverImage = findViewById(R.id.iv_topic_cover);
        nameText = findViewById(R.id.tv_topic_name);
        descriptionText = findViewById(R.id.tv_topic_description);
        countText = findViewById(R.id.tv_topic_count);
        followButton = findViewById(R.id.tv_topic_follow);
        followButton.setOnClickListener(this::onFollowClick);

        setTitle(getString(R.string.topic_title, name == null ? "" : name));
        nameText.setText(getString(R.string.topic_title, name == null ? "" : name));
        bindTopic();

        FragmentPagerAdapter<AppFragment<?>> pagerAdapter = new FragmentPagerAdapter<>(this);
        pagerAdapter.addFragment(TopicArticlesFragment.Companion.newInstance(topicId, TopicTab.HOT.getIndex(), name),
                getString(R.string.topic_tab_hot));
        pagerAdapter.addFragment(TopicArticlesFragment.Companion.newInstance(topicId, TopicTab.NEW.getIndex(), name),
                getString(R.string.topic_tab_new));
        ViewPager viewPager = findViewById(R.id.vp_topic_pager);
        viewPager.setAdapter(pagerAdapter);
        SlidingTabLayout tabLayout = findViewById(R.id.tl_topic_tabs);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void initData() {
        // the head: the topics whose name holds this one's; the matching entry is picked in onSucceed
        headRequest = new TopicsApi().setKeyword(name);
        headRequest.setPage_size(HEAD_PAGE_SIZE);
        requestDelete(headRequest, TopicsResponse.class);
    }

    @Override
    public void onSucceed(@Nullable Object result, IRequestApi request) {
        if (request == headRequest && result instanceof TopicsResponse) {
            TopicInfoVO found = pick(((TopicsResponse) result).getData());
            if (found != null) {
                topic = found;
                topicId = found.getTopic_id();
                bindTopic();
            }
            return;
        }
        if (request == followRequest && topic != null) {
            followRequest = null;
            boolean followed = !topic.isIs_followed();
            topic.setIs_followed(followed);
            topic.setFollow_count(Math.max(0, topic.getFollow_count() + (followed ? 1 : -1)));
            bindTopic();
            showResToast(followed ? R.string.follow_success : R.string.cancel_success);
            return;
        }
        super.onSucceed(result, request);
    }

    @Override
    public void onFail(@Nullable Exception e, IRequestApi request) {
        if (request == followRequest) {
            followRequest = null;
        }
        super.onFail(e, request);
    }

    /** Follows the topic, or unfollows it when it is followed (one request at a time). */
    private void onFollowClick(View view) {
        if (topic == null || topicId == 0 || followRequest != null) {
            return;
        }
        String userId = UserSession.getUserId();
        if (TextUtils.isEmpty(userId)) {
            showResToast(R.string.topic_login_first);
            return;
        }
        followRequest = new FollowedTopicApi(userId, IdUtils.encode(String.valueOf(topicId)));
        requestPost(followRequest, FollowedTagsResponse.class);
    }

    private void bindTopic() {
        if (topic == null) {
            followButton.setVisibility(View.GONE);
            return;
        }
        ImageLoader.load(coverImage, topic.getImg_url());
        descriptionText.setText(topic.getDescription());
        descriptionText.setVisibility(TextUtils.isEmpty(topic.getDescription()) ? View.GONE : View.VISIBLE);
        countText.setText(getString(R.string.topic_counts, topic.getArticle_count(), topic.getFollow_count()));
        followButton.setVisibility(View.VISIBLE);
        followButton.setText(topic.isIs_followed() ? R.string.had_follow : R.string.add_follow);
        followButton.setBackgroundResource(topic.isIs_followed() ? R.drawable.topic_followed_bg : R.drawable.topic_follow_bg);
    }

    /** The topic with this page's id, else the one named exactly like it. */
    private TopicInfoVO pick(List<TopicInfoVO> topics) {
        if (topics == null) {
            return null;
        }
        for (TopicInfoVO candidate : topics) {
            if (topicId != 0 && candidate.getTopic_id() == topicId) {
                return candidate;
            }
        }
        for (TopicInfoVO candidate : topics) {
            if (name != null && name.equals(candidate.getName())) {
                return candidate;
            }
        }
        return null;
    }

    /** "topic_id" as an int; callers from web pages give it as a string. 0 when missing. */
    private int readTopicId() {
        Bundle bundle = getBundle();
        Object value = bundle == null ? null : bundle.get("topic_id");
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /** A followed-topics entry as a topic: its article_id is the topic id the follow request takes. */
    private static TopicInfoVO fromTag(TagsVO tag) {
        TopicInfoVO vo = new TopicInfoVO();
        vo.setName(tag.getName());
        vo.setImg_url(tag.getImg_url());
        vo.setArticle_count(tag.getArticle_count());
        vo.setIs_followed(tag.isIs_followed());
        String id = tag.getArticle_id() != null ? tag.getArticle_id() : tag.getId();
        try {
            vo.setTopic_id(id == null ? 0 : Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            vo.setTopic_id(0);
        }
        return vo;
    }
}
