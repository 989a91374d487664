/*
 * Renders one article card for a feed. A data-binding layout is inflated into this RelativeLayout
 * and styled from XML attributes or the chainable setters, then filled for each article by
 * bindData. The constructor reads the attributes first, then inflates the layout and calls
 * applyStyle, so setters called later only reach the layout when applyStyle is called again.
 * bindData puts the article on the binding, builds the tag chips, the content text with optional
 * keyword highlighting, the time text and the image grid adapter, and wires the click handlers.
 * Each click becomes an ArticleAction, carrying the article and its list position, that is passed
 * to the listener if one is set.
 */
package com.elveria.sheshu.widget;

import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.ArticleVO;
import com.elveria.sheshu.http.module.homepage.ArticleImgsV2VO;
import com.elveria.sheshu.widget.textutillib.SmileUtils;
import com.zhy.view.flowlayout.FlowLayout;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import app.databinding.CommonArticleViewBinding;
import app.feed.action.ArticleAction;
import app.feed.action.ArticleActionListener;
import app.session.UserSession;
import app.client.core.util.TimeFormatter;
import app.core.util.DateParser;
import com.lzy.ninegrid.preview.ImagePagerAdapter;

import com.lzy.ninegrid.ImageInfo;
import com.text.span.CenterImageSpan;
import com.text.span.SpanBuilder;
import com.zhy.view.flowlayout.TagAdapter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonArticleView extends RelativeLayout {

    /**
     * Receives every action this card emits; when it is null, every click path here does nothing,
     * because each dispatch checks it first.
     */
    private ArticleActionListener listener;
    /**
     * Read only in bindData: the violation label is shown when this is true and the article's
     * admin state equals the name of the failed state.
     */
    private boolean showViolation;
    /**
     * Read from attribute index 16 (default true); when false, applyStyle hides the hot comment
     * text and bindData never makes it visible.
     */
    private boolean showHotComment;

    /**
     * Like the other setters here, it returns this for chaining; the value is read on the next
     * bindData, not by applyStyle.
     */
    public CommonArticleView setShowViolation(boolean isShowViolation) {
        showViolation = isShowViolation;
        return this;
    }

    /**
     * Pixel values taken from XML dimensions in readAttributes or set through the setters;
     * applyStyle treats zero or negative values as leaving the layout's own value.
     */
    private int itemMarginBottom;
    private int itemMarginHorizontal;
    private int itemMarginTop;
    private int itemPaddingHorizontal;
    private int itemPaddingVertical;
    /**
     * Passed to setBackgroundResource by applyStyle, and only when it is positive.
     */
    private int itemBackground;

    /**
     * Visibility switches that applyStyle turns into VISIBLE or GONE; showComments controls
     * moreButton.
     */
    private boolean showAvatar;
    private boolean showComments;
    private boolean showFollow;
    private boolean showMoreBar;

    /**
     * Settings for moreBar: a background resource, a height and a top margin, each applied by
     * applyStyle only when positive.
     */
    private int moreBarBackground;
    private int moreBarHeight;
    private int moreBarTopMargin;
    /**
     * Stored by the constructor before readAttributes runs, because readAttributes obtains its
     * styled attributes through this field.
     */
    private Context context;
    /**
     * Both default to true and are passed unchanged to contentText on every bindData.
     */
    private boolean needExpend;
    private boolean textExpend;

    /**
     * Only stores the value; call applyStyle afterwards so the new margin reaches itemContainer.
     */
    public CommonArticleView setItemMarginBottom(int itemMarginBottom) {
        this.itemMarginBottom = itemMarginBottom;
        return this;
    }

    public CommonArticleView setItemMarginHorizontal(int itemMarginHorizontal) {
        this.itemMarginHorizontal = itemMarginHorizontal;
        return this;
    }

    public CommonArticleView setItemMarginTop(int itemMarginTop) {
        this.itemMarginTop = itemMarginTop;
        return this;
    }

    public CommonArticleView setItemPaddingHorizontal(int itemPaddingHorizontal) {
        this.itemPaddingHorizontal = itemPaddingHorizontal;
        return this;
    }

    public CommonArticleView setItemPaddingVertical(int itemPaddingVertical) {
        this.itemPaddingVertical = itemPaddingVertical;
        return this;
    }

    public CommonArticleView setItemBackground(int itembackGround) {
        itemBackground = itembackGround;
        return this;
    }

    /**
     * Created in initView; every method that touches views depends on the constructor having run
     * first.
     */
    private CommonArticleViewBinding binding;
    /**
     * A null or empty keyword means plain content; any other value makes bindData colour its
     * matches in the content.
     */
    private String searchKeyword = "";
    public CommonArticleView(Context context) {
        this(context, null);
    }
    /**
     * readAttributes must fill the fields before initView, because initView ends with applyStyle,
     * which reads them.
     */
    public CommonArticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
        initView(context);
    }

    /**
     * The share button and the share icon both end in the same share action with the same
     * position.
     */
    private void onShareButtonClick(ArticleVO article, int position, View v) {
        dispatchShare(article, position);
    }

    private void onShareIconClick(ArticleVO article, int position, View v) {
        dispatchShare(article, position);
    }

    /**
     * The location action always carries position 0, because dispatchLocation takes no position.
     */
    private void onLocationClick(ArticleVO article, View v) {

        dispatchLocation(article);
    }

    private void onRootClick(ArticleVO article, int position, View v) {
        dispatchArticleDetail(article,position);
    }

    /**
     * Takes effect on the next bindData; passing null or an empty string turns highlighting off.
     */
    public CommonArticleView setSearchKeyword(String isSearch) {
        searchKeyword = isSearch;
        return this;
    }

    // Colours every literal occurrence of the keyword in the message.
    public static SpannableString highlightKeyword(int color, String message, String searchKeyword) {
        // Pattern.quote makes the keyword match literally and case-sensitively, so "a.b" matches
        // only that text. find resumes after the previous match, so hits never overlap: keyword
        // "aa" in "aaaa" colours 0 to 2 and 2 to 4, and each hit gets its own span.
        SpannableString request = new SpannableString(message);
        Matcher matcher = Pattern.compile(Pattern.quote(searchKeyword)).matcher(request);
        while (matcher.find()) {
            int from = matcher.start();
            int to = matcher.end();
            request.setSpan(new ForegroundColorSpan(color), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return request;
    }

    /**
     * Every dispatch helper passes an empty string as the extra argument; only a tag click fills
     * it, with the tag text.
     */
    private void dispatchShare(ArticleVO article, int position) {
        if (listener != null) {
            listener.onAction(ArticleAction.share,article,"",position);
        }
    }

    private void dispatchArticleDetail(ArticleVO article, int position) {
        if (listener != null) {
            listener.onAction(ArticleAction.toArticleDetail,article,"",position);
        }
    }

    private void dispatchLocation(ArticleVO article) {
        if (listener != null) {
            listener.onAction(ArticleAction.toLocation,article,"",0);
        }
    }

    /**
     * The listener is read when a click happens, not when bindData wires the lambdas, so it can be
     * set before or after binding.
     */
    public CommonArticleView setListener(ArticleActionListener mListener) {
        listener = mListener;
        return this;
    }

    public ArticleActionListener getmListener() {
        return listener;
    }

    private void initView(Context context) {
        // Inflated with attachToRoot false, and the root is then added explicitly with
        // match-parent width and wrap-content height.
        binding = (CommonArticleViewBinding) DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
            R.layout.common_article_view,
            this,
            false);

        LinearLayout.LayoutParams params =
            new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        addView(binding.getRoot(),params);

        // Must run after addView, since applyStyle reads and changes the inflated views.
        applyStyle();
    }

    // Indices refer to R.styleable.CommonArticleView.
    private void readAttributes(AttributeSet attrs) {
        // The TypedArray is recycled at the end, so every value is copied into a field first.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonArticleView);

        itemMarginHorizontal = (int) ta.getDimension(3, 0);

        itemMarginBottom = (int) ta.getDimension(2, 0);

        // The default top margin is 12dp converted to pixels; at a density of 3 that gives 36 px.
        itemMarginTop = (int) ta.getDimension(5, ConvertUtils.dp2px(12.0F));

        itemPaddingHorizontal = (int) ta.getDimension(6, 0);

        itemPaddingVertical = (int) ta.getDimension(7, 0);

        itemBackground = (int) ta.getDimension(8, 0);

        showAvatar = ta.getBoolean(1, Boolean.FALSE);

        showComments = ta.getBoolean(14, Boolean.TRUE);

        showFollow = ta.getBoolean(9, Boolean.TRUE);

        showMoreBar = ta.getBoolean(13, Boolean.FALSE);

        moreBarBackground = (int) ta.getDimension(11, 0);

        // The default height is also 12dp in pixels, so the height branch in applyStyle runs even
        // without the attribute.
        moreBarHeight = (int) ta.getDimension(12, ConvertUtils.dp2px(12.0F));

        moreBarTopMargin = (int) ta.getDimension(10, 0);

        needExpend = ta.getBoolean(15, Boolean.TRUE);

        textExpend = ta.getBoolean(0, Boolean.TRUE);

        showHotComment = ta.getBoolean(16, Boolean.TRUE);

        // Recycling returns the array to the framework, so it must not be read after this.
        ta.recycle();
    }

    /**
     * Like, more, follow, avatar, circle and name clicks each send their own action; avatar and
     * name both send toOtherPerson.
     */
    private void onLikeClick(ArticleVO article, int position, View v) {
        if (listener != null) {
            listener.onAction(ArticleAction.like,article,"",position);
        }
    }

    private void onMoreClick(ArticleVO article, int position, View v) {
        if (listener != null) {
            listener.onAction(ArticleAction.more,article,"",position);
        }
    }

    /**
     * The content, comment, image, repost, tags area and hot comment handlers all send the same
     * article-detail action as onRootClick.
     */
    private void onContentClick(ArticleVO article, int position, View v) {
        dispatchArticleDetail(article,position);
    }

    private void onCommentClick(ArticleVO article, int position, View v) {
        dispatchArticleDetail(article,position);
    }

    private void onImageClick(ArticleVO article, int position, View v) {
        dispatchArticleDetail(article,position);
    }

    private void onRepostClick(ArticleVO article, int position, View v) {
        dispatchArticleDetail(article,position);
    }

    private void onTagsAreaClick(ArticleVO article, int position, View v) {
        dispatchArticleDetail(article,position);
    }

    private void onHotCommentClick(ArticleVO article, int position, View v) {
        dispatchArticleDetail(article,position);
    }

    private void onFollowClick(ArticleVO article, int position, View v) {
        if (listener != null) {
            listener.onAction(ArticleAction.follow,article,"",position);
        }
    }

    private void onAvatarClick(ArticleVO article, int position, View v) {
        if (listener != null) {
            listener.onAction(ArticleAction.toOtherPerson,article,"",position);
        }
    }

    private void onCircleClick(ArticleVO article, int position, View v) {
        if (listener != null) {
            listener.onAction(ArticleAction.circle,article,"",position);
        }
    }

    private void onNameClick(ArticleVO article, int position, View v) {
        if (listener != null) {
            listener.onAction(ArticleAction.toOtherPerson,article,"",position);
        }
    }

    /**
     * Only positive values override the layout. The top and bottom branch runs when either value
     * is positive and then writes both: with the defaults (top 12dp, bottom 0) it runs and sets
     * bottomMargin to 0.
     */
    public void applyStyle() {
        if (itemBackground > 0) {
            binding.itemContainer.setBackgroundResource(itemBackground);
        }
        if (itemMarginHorizontal > 0) {
            // The cast requires itemContainer's parent to be a RelativeLayout; if it is not, this
            // throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) binding.itemContainer.getLayoutParams();
            layoutParams.leftMargin = layoutParams.rightMargin = itemMarginHorizontal;
            binding.itemContainer.setLayoutParams(layoutParams);
        }
        if (itemMarginTop > 0 || itemMarginBottom > 0) {
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) binding.itemContainer.getLayoutParams();
            layoutParams.topMargin = itemMarginTop;
            layoutParams.bottomMargin = itemMarginBottom;
            binding.itemContainer.setLayoutParams(layoutParams);
        }
        if (itemPaddingHorizontal > 0 || itemPaddingVertical > 0) {
            // Padding goes on contentContainer, inside itemContainer, with the same value on the
            // left and right and on the top and bottom.
            binding.contentContainer.setPadding(itemPaddingHorizontal, itemPaddingVertical, itemPaddingHorizontal, itemPaddingVertical);
        }

        if (showAvatar) {
            binding.avatarArea.setVisibility(VISIBLE);
        } else {
            binding.avatarArea.setVisibility(GONE);
        }
        if (showComments) {
            binding.moreButton.setVisibility(VISIBLE);
        } else {
            binding.moreButton.setVisibility(GONE);
        }
        if (showFollow) {
            binding.followArea.setVisibility(VISIBLE);
        } else {
            binding.followArea.setVisibility(GONE);
        }
        if (showMoreBar) {
            binding.moreBar.setVisibility(VISIBLE);
        } else {
            binding.moreBar.setVisibility(GONE);
        }
        if (moreBarBackground > 0) {
            binding.moreBar.setBackgroundResource(moreBarBackground);
        }
        if (moreBarHeight > 0) {
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) binding.moreBar.getLayoutParams();
            layoutParams.height = moreBarHeight;
            binding.moreBar.setLayoutParams(layoutParams);
        }
        if (moreBarTopMargin > 0) {
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) binding.moreBar.getLayoutParams();
            layoutParams.topMargin = moreBarTopMargin;
            binding.moreBar.setLayoutParams(layoutParams);
        }

        // Only hides the text; when showHotComment is true, bindData decides per article whether
        // the text is shown.
        if (!showHotComment) {
            binding.hotCommentText.setVisibility(GONE);
        }
    }

    /**
     * Built for repeated calls on a reused view: the visibility of the tags, the violation label,
     * the hot comment and the follow button is set again on every call rather than kept from the
     * previous article.
     */
    public void bindData(ArticleVO data, int position) {

        binding.setArticle(data);

        List<String> tags = data.getArticle_tags();

        // A null or empty tag list hides the flow layout and installs no adapter.
        if (tags != null && tags.size() > 0) {

            binding.tagFlowLayout.setVisibility(View.VISIBLE);

            binding.tagFlowLayout.setAdapter(new TagAdapter<String>(tags) {
                // Here position is the tag's index in the flow layout, because getView's parameter
                // hides bindData's position; the tag text goes in the extra argument.
                private void onTagClick(ArticleVO article, String tag, int position, View v) {
                    if (listener != null) {
                        listener.onAction(ArticleAction.tag, article, tag, position);
                    }
                }

                @Override
                public View getView(FlowLayout parent, int position, String tag) {

                    View view = LayoutInflater.from(CommonArticleView.this.getContext())
                        .inflate(R.layout.tags_item, parent, false);

                    TextView tv = view.findViewById(R.id.tv_tag);

                    // An empty tag keeps the inflated text, but it still gets a click listener.
                    if (!StringUtils.isEmpty(tag)) {
                        tv.setText(tag);
                    }

                    tv.setOnClickListener(v -> onTagClick(data, tag, position, v));

                    return view;
                }
            });
        } else {
            binding.tagFlowLayout.setVisibility(View.GONE);
        }

        binding.contentText.setTextExpend(textExpend);
        binding.contentText.setNeedExpend(needExpend);


        // Three cases: a null or empty keyword uses setContent; a keyword with non-empty content
        // uses setText with the highlight spans; a keyword with empty content falls back to
        // setContent. When a keyword is set, getArticle_content must not be null, since isEmpty is
        // called on it.
        if (searchKeyword != null) {
            if (!searchKeyword.isEmpty()) {

                if (!data.getArticle_content().isEmpty()) {
                    binding.contentText.setText(highlightKeyword(Color.BLUE, data.getArticle_content(), searchKeyword));
                } else {
                    binding.contentText.setContent(data.getArticle_content());
                }

            } else {
                binding.contentText.setContent(data.getArticle_content());
            }

        } else {
            binding.contentText.setContent(data.getArticle_content());
        }

        // Reset first, so a reused view never keeps the label from the previous article.
        binding.violationLabel.setVisibility(View.GONE);

        if (StringUtils.equals(data.getArticle_adm_state(), ArticleVO.ARTICLE_STATE.failed.name()) && showViolation) {
            binding.violationLabel.setVisibility(View.VISIBLE);
        }

        // Hidden first; it becomes visible below only when there is a hot comment with non-empty
        // content and showHotComment is true.
        binding.hotCommentText.setVisibility(GONE);

        if (data.getHot_comment() != null &&
            !StringUtils.isEmpty(data.getHot_comment().getComment_content()) && showHotComment) {

            CharSequence text = ((SpanBuilder) null)
                .with("1")
                .setSpan(new CenterImageSpan(context, R.drawable.article_hot_comment))
                .append(data.getHot_comment().getComment_username() + ":")
                .setForegroundColor(ColorUtils.getColor(R.color.hot_comment_gray))
                .append(data.getHot_comment().getComment_content())
                .setForegroundColor(ColorUtils.getColor(R.color.black))
                .create();

            SpannableString spannable = new SpannableString(text);

            SmileUtils.addSmiles(context, 50, 2, spannable);

            binding.hotCommentText.setVisibility(VISIBLE);

            binding.hotCommentText.setText(spannable);

        }

        binding.timeText.setText(TimeFormatter.format(DateParser.parse(data.getArticle_created_at())));

        // Each image URL serves as both the thumbnail and the big image, and is also added in the
        // same order to a parallel URL list, so index i in both lists refers to the same image. A
        // null image list gives an empty adapter.
        ArrayList<ImageInfo> imageInfos = new ArrayList<>();
        ArrayList<String> mUrlList = new ArrayList<>();

        List<ArticleImgsV2VO> urlInfos = data.getArticle_imgs_v2();

        if (urlInfos != null) {
            for (ArticleImgsV2VO urlInfo : urlInfos) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setThumbnailUrl(urlInfo.getUrl());
                mUrlList.add(urlInfo.getUrl());
                imageInfo.setBigImageUrl(urlInfo.getUrl());
                imageInfos.add(imageInfo);
            }
        }

        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(getContext(), imageInfos, mUrlList);

        binding.imageGrid.setAdapter(imagePagerAdapter);

        // The lambdas capture this call's data and position, so each rebind replaces them with the
        // current article's values.
        binding.likeButton.setOnClickListener(
            (v) -> onLikeClick(data, position, v));

        binding.moreButton.setOnClickListener(
            (v) -> onMoreClick(data, position, v));

        binding.followButton.setOnClickListener(
            (v) -> onFollowClick(data, position, v));
        
        // Shown by default, then hidden when the author's user id equals the signed-in user's id
        // from UserSession; with no author info, it stays visible.
        binding.followButton.setVisibility(VISIBLE);
        if (data.getAuthor_info() != null && StringUtils.equals(data.getAuthor_info().getUser_id(), UserSession.getUserId())) {
            binding.followButton.setVisibility(GONE);
        }

        binding.avatarImage.setOnClickListener(
            (v) -> onAvatarClick(data, position, v));

        binding.circleText.setOnClickListener(
            (v) -> onCircleClick(data, position, v));

        binding.nameText.setOnClickListener(
            (v) -> onNameClick(data, position, v));

        binding.shareButton.setOnClickListener((v) -> onShareButtonClick(data, position, v));

        binding.shareIcon.setOnClickListener((v) -> onShareIconClick(data, position, v));

        binding.locationText.setOnClickListener((v) -> onLocationClick(data, v));

        binding.getRoot().setOnClickListener((v) -> onRootClick(data, position, v));

        binding.contentText.setOnClickListener(v -> onContentClick(data, position, v));

        binding.imageGrid.setOnClickListener(v -> onCommentClick(data, position, v));

        binding.commentArea.setOnClickListener(v -> onImageClick(data, position, v));

        binding.repostArea.setOnClickListener(v -> onRepostClick(data, position, v));

        binding.repostArea.setOnClickListener(v -> onTagsAreaClick(data, position, v));

        binding.commentArea.setOnClickListener(v -> onHotCommentClick(data, position, v));
    }

    /**
     * Binds with position 0, which every listener call from this card then receives.
     */
    public void setData(ArticleVO data) {

        bindData(data, 0);

    }
}
