/*
 * Renders an article for a detail screen from its own data-binding layout, following the same
 * steps as the feed card: read attributes, inflate, style, then bind each article. The constructor
 * reads a subset of the CommonArticleView styleable, inflates the layout and applies the margins,
 * padding and background. bindData fills the tags, the content with optional keyword highlighting
 * and the time text, and it wires the follow, avatar, circle, name, root and content clicks. Each
 * click becomes an ArticleAction sent to the listener if one is set. The class is marked
 * @Deprecated.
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
import app.databinding.DetailArticleViewBinding;
import app.feed.action.ArticleAction;
import app.feed.action.ArticleActionListener;
import app.session.UserSession;
import app.client.core.util.TimeFormatter;
import app.core.util.DateParser;

import com.lzy.ninegrid.ImageInfo;
import com.text.span.CenterImageSpan;
import com.text.span.SpanBuilder;
import com.zhy.view.flowlayout.TagAdapter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Deprecated
public class DetailArticleView extends RelativeLayout {

    /**
     * Every click path here checks this for null before sending an action.
     */
    private ArticleActionListener listener;
    /**
     * Set through the chainable setter and returned by isShowViolation.
     */
    private boolean showViolation;

    /**
     * Pixel values read from XML dimensions or set through the setters; applyStyle ignores values
     * that are zero or below.
     */
    private int itemMarginBottom;
    private int itemMarginHorizontal;
    private int itemMarginTop;
    private int itemPaddingHorizontal;
    private int itemPaddingVertical;
    private int itemBackground;

    /**
     * Stored before readAttributes runs, because readAttributes obtains its styled attributes
     * through this field.
     */
    private Context context;
    private boolean needExpend;
    private boolean textExpend;
    /**
     * Read from attribute index 16 and checked before the hot comment text is built in bindData.
     */
    private boolean showHotComment;

    public DetailArticleView setShowViolation(boolean mIsShowViolation) {
        showViolation = mIsShowViolation;
        return this;
    }

    /**
     * Only stores the value; call applyStyle afterwards so it reaches itemContainer.
     */
    public DetailArticleView setItemMarginBottom(int itemMarginBottom) {
        this.itemMarginBottom = itemMarginBottom;
        return this;
    }

    public DetailArticleView setItemMarginHorizontal(int itemMarginHorizontal) {
        this.itemMarginHorizontal = itemMarginHorizontal;
        return this;
    }

    public DetailArticleView setItemMarginTop(int itemMarginTop) {
        this.itemMarginTop = itemMarginTop;
        return this;
    }

    public DetailArticleView setItemPaddingHorizontal(int itemPaddingHorizontal) {
        this.itemPaddingHorizontal = itemPaddingHorizontal;
        return this;
    }

    public DetailArticleView setItemPaddingVertical(int itemPaddingVertical) {
        this.itemPaddingVertical = itemPaddingVertical;
        return this;
    }

    public DetailArticleView setItemBackground(int itembackGround) {
        itemBackground = itembackGround;
        return this;
    }

    /**
     * Created in initView; the view methods need the constructor to have finished.
     */
    private DetailArticleViewBinding binding;
    /**
     * A null or empty keyword means the content is shown without highlighting.
     */
    private String searchKeyword = "";
    public DetailArticleView(Context context) {
        this(context, null);
    }
    /**
     * Attributes are read before initView, since initView ends with applyStyle, which uses them.
     */
    public DetailArticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
        initView(context);
    }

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
     * Takes effect on the next bindData; a null or empty value turns highlighting off.
     */
    public DetailArticleView setSearchKeyword(String isSearch) {
        searchKeyword = isSearch;
        return this;
    }

    // Colours every literal occurrence of the keyword in the message.
    public static SpannableString highlightKeyword(int color, String message, String searchKeyword) {
        // The keyword is quoted, so it matches literally and case-sensitively; non-overlapping
        // hits each get a new colour span, for example "aa" in "aaaa" gives spans 0 to 2 and 2 to
        // 4.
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
     * The listener is read when a click happens, so setting it after bindData still works for
     * views already bound.
     */
    public DetailArticleView setListener(ArticleActionListener mListener) {
        listener = mListener;
        return this;
    }

    public boolean isShowViolation() {
        return showViolation;
    }

    public ArticleActionListener getmListener() {
        return listener;
    }

    private void initView(Context context) {
        // Inflated without attaching; the root is added below with match-parent width and
        // wrap-content height.
        binding = (DetailArticleViewBinding) DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
            R.layout.detail_article_view,
            this,
            false);

        LinearLayout.LayoutParams params =
            new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        addView(binding.getRoot(),params);

        // Runs after addView, because it changes the inflated itemContainer.
        applyStyle();
    }

    // Indices refer to R.styleable.CommonArticleView.
    private void readAttributes(AttributeSet attrs) {
        // Only the margin, padding, background, expansion and hot-comment indices are read; the
        // shared styleable's visibility and more-bar entries are not used here.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonArticleView);

        itemMarginHorizontal = (int) ta.getDimension(3, 0);

        itemMarginBottom = (int) ta.getDimension(2, 0);

        // The default top margin is 12dp in pixels, for example 36 px at a density of 3, so the
        // top and bottom margin branch in applyStyle runs by default.
        itemMarginTop = (int) ta.getDimension(5, ConvertUtils.dp2px(12.0F));

        itemPaddingHorizontal = (int) ta.getDimension(6, 0);

        itemPaddingVertical = (int) ta.getDimension(7, 0);

        itemBackground = (int) ta.getDimension(8, 0);

        needExpend = ta.getBoolean(15, Boolean.TRUE);

        textExpend = ta.getBoolean(0, Boolean.TRUE);

        showHotComment = ta.getBoolean(16, Boolean.TRUE);

        // Every value has been copied into a field before the array is recycled.
        ta.recycle();
    }

    private void onContentClick(ArticleVO article, int position, View v) {
        dispatchArticleDetail(article,position);
    }

    /**
     * Follow, avatar, circle and name clicks each send their own action; avatar and name both send
     * toOtherPerson.
     */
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

    private void onRootClick(ArticleVO article, int position, View v) {
        dispatchArticleDetail(article,position);
    }

    /**
     * Unlike the feed card, padding goes on itemContainer itself, and nothing here toggles
     * visibility.
     */
    public void applyStyle() {
        if (itemBackground > 0) {
            binding.itemContainer.setBackgroundResource(itemBackground);
        }
        if (itemMarginHorizontal > 0) {
            // LayoutParams resolves to RelativeLayout.LayoutParams because this class extends
            // RelativeLayout; the cast requires itemContainer's parent to be a RelativeLayout.
            LayoutParams layoutParams = (LayoutParams) binding.itemContainer.getLayoutParams();
            layoutParams.leftMargin = layoutParams.rightMargin = itemMarginHorizontal;
            binding.itemContainer.setLayoutParams(layoutParams);
        }
        // When either value is positive, both are written, so the default 12dp top margin also
        // writes a bottom margin of 0.
        if (itemMarginTop > 0 || itemMarginBottom > 0) {
            LayoutParams layoutParams = (LayoutParams) binding.itemContainer.getLayoutParams();
            layoutParams.topMargin = itemMarginTop;
            layoutParams.bottomMargin = itemMarginBottom;
            binding.itemContainer.setLayoutParams(layoutParams);
        }
        if (itemPaddingHorizontal > 0 || itemPaddingVertical > 0) {
            binding.itemContainer.setPadding(itemPaddingHorizontal, itemPaddingVertical, itemPaddingHorizontal, itemPaddingVertical);
        }
    }

    /**
     * Each call rebuilds the tags, content and time text and replaces the click lambdas with this
     * article and position.
     */
    public void bindData(ArticleVO data, int position) {

        binding.setArticle(data);

        List<String> tags = data.getArticle_tags();

        // A null or empty tag list hides the flow layout.
        if (tags != null && tags.size() > 0) {

            binding.tagFlowLayout.setVisibility(View.VISIBLE);

            binding.tagFlowLayout.setAdapter(new TagAdapter<String>(tags) {
                // position here is the tag's index inside the flow layout, which hides the outer
                // position; the tag text is sent as the extra argument.
                private void onTagClick(ArticleVO article, String tag, int position, View v) {
                    if (listener != null) {
                        listener.onAction(ArticleAction.tag, article, tag, position);
                    }
                }

                @Override
                public View getView(FlowLayout parent, int position, String tag) {

                    // Tags use the tags_item_v2 layout, which differs from the feed card's
                    // tags_item.
                    View view = LayoutInflater.from(DetailArticleView.this.getContext())
                        .inflate(R.layout.tags_item_v2, parent, false);

                    TextView tv = view.findViewById(R.id.tv_tag);

                    // An empty tag keeps the inflated text but is still clickable.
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


        // A null or empty keyword uses setContent; a keyword with non-empty content uses setText
        // with highlight spans, and with empty content falls back to setContent. The content must
        // not be null when a keyword is set.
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

        }

        // The creation time string is parsed by DateParser and the result is formatted for
        // display.
        binding.timeText.setText(TimeFormatter.format(DateParser.parse(data.getArticle_created_at())));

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

        binding.followButton.setOnClickListener(
            (v) -> onFollowClick(data, position, v));

        // The follow button is hidden when the author's user id equals the signed-in user's id.
        if (data.getAuthor_info() != null && StringUtils.equals(data.getAuthor_info().getUser_id(), UserSession.getUserId())) {
            binding.followButton.setVisibility(GONE);
        }

        binding.avatarImage.setOnClickListener(
            (v) -> onAvatarClick(data, position, v));

        binding.circleText.setOnClickListener(
            (v) -> onCircleClick(data, position, v));

        binding.nameText.setOnClickListener(
            (v) -> onNameClick(data, position, v));

        // Clicking the root or the content text sends the article-detail action with this call's
        // position.
        binding.getRoot().setOnClickListener((v) -> onRootClick(data, position, v));

        binding.contentText.setOnClickListener(v -> onContentClick(data, position, v));


    }

    /**
     * Binds with position 0, which the listener then receives with every action.
     */
    public void setData(ArticleVO data) {

        bindData(data, 0);

    }
}
