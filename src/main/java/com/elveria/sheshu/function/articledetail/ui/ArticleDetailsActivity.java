/*
 * Shows one article and its comments in a refreshable list. A head request loads the article for
 * the "articleid" extra, a list request loads the regular comments, and once the article arrives a
 * second list request fetches hot comments into a header list. Both lists are flattened so each
 * reply follows its parent. Likes, follows, shares and new comments change the shared article
 * field in place, rebind the views and post update events. EventBus refresh events from other
 * screens are copied back into the same field, so most handlers expect the head response to have
 * arrived first.
 */
package com.elveria.sheshu.function.articledetail.ui;

import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ArticleActions;
import com.app.main.article.ArticleActions2;
import app.home.article.BaseListAdapter;
import app.home.article.BaseRefreshFragment;
import com.app.main.databinding.ArticleDetailBinding;
import com.app.main.databinding.ArticleHeadBinding;
import app.databinding.HotCommentHeadBinding;
import app.comment.action.CommentAction;
import app.comment.action.CommentActionListener;
import com.app.main.module.comment.adapter.CommentAdapter;
import app.article.comment.menu.CommentDialogFragment;
import app.feed.action.ArticleAction;
import app.feed.action.ArticleActionListener;
import app.home.city.ArticleRefreshEvent;
import app.widget.event.ArticleEventPoster;
import app.widget.event.WidgetEventFactory;
import app.home.feed.MoreDialogBuilderFragment;
import app.home.feed.MoreListeners;
import app.action.provider.ActionProvider;
import app.core.common.http.request.ApiRequest;
import app.article.action.ArticleActionHandler;
import app.share.provider.ShareManager;
import app.helper.UserVOHelper;
import app.util.JsonUtils;
import app.util.NumberUtils;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.ArticleVO;
import com.elveria.sheshu.http.module.articledetail.CommentAndReplyVO;
import com.elveria.sheshu.http.module.homepage.AuthorInfoVO;
import com.elveria.sheshu.http.request.articledetail.ArticleCommentLikeApi;
import com.elveria.sheshu.http.request.articledetail.ArticleCommentReplyApi;
import com.elveria.sheshu.http.request.articledetail.ArticleCommentsApi;
import com.elveria.sheshu.http.request.articledetail.ArticleCommentsListApi;
import com.elveria.sheshu.http.request.articledetail.UserArticleApi;
import com.elveria.sheshu.http.request.homepage.ArticleLikeApi;
import com.elveria.sheshu.http.request.homepage.FollowingsApi;
import com.elveria.sheshu.http.request.personal.DelArticleApi;
import com.elveria.sheshu.http.response.articledetail.ArticleCommentLikeReponse;
import com.elveria.sheshu.http.response.articledetail.ArticleCommentListsReponse;
import com.elveria.sheshu.http.response.articledetail.ArticleCommentReplyReponse;
import com.elveria.sheshu.http.response.articledetail.ArticleCommentReponse;
import com.elveria.sheshu.http.response.articledetail.ArticleHotCommentListsReponse;
import com.elveria.sheshu.http.response.homepage.ArticleLikeResponse;
import com.elveria.sheshu.http.response.homepage.FollowingsResponse;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base class drives the head and list requests through the create, get and parse hooks below.
 * This class answers the article, comment, action and more-dialog callbacks.
 */
@Deprecated
public class ArticleDetailsActivity extends BaseRefreshFragment implements ArticleActionListener, CommentActionListener<CommentAndReplyVO>, ArticleActions2, MoreDialogBuilderFragment.MoreListener {

    /**
     * Set only in onHeadLoaded and null until then. It is mutated in place by the like, share,
     * comment and follow handlers and by refresh events, then rebound.
     */
    private ArticleVO article;

    /**
     * Main list adapter, built in createAdapter with kind 2. likeComment selects it when its type
     * argument is 2.
     */
    private CommentAdapter commentAdapter;

    /**
     * Adapter for the RecyclerView inside the hot comment header. It is created once in
     * initAdapter, and likeComment selects it when its type argument is 1.
     */
    private CommentAdapter hotCommentAdapter;

    /**
     * View returned by addHeaderView in initView. initAdapter binds it, so it must be assigned
     * first.
     */
    private View hotCommentHeader;

    private ArticleDetailBinding binding;

    private ArticleHeadBinding headBinding;

    private HotCommentHeadBinding hotCommentBinding;

    /**
     * Kept so onSucceed can recognise the hot comment response by identity, because both comment
     * lists are built from ArticleCommentsListApi.
     */
    private ApiRequest hotCommentRequest;

    /**
     * Holds the dialog currently shown so that showCommentDialog can dismiss it before opening
     * another.
     */
    private CommentDialogFragment commentDialog;

    /**
     * Read only by share, which hands it to the more dialog through setOwn.
     */
    private boolean isOwner;

    @Override
    public int getHeaderLayoutId() {
        return R.layout.article_detail_head;
    }

    @Override
    public int getLayoutId() {
        return R.layout.article_detail_activity;
    }

    @Override
    public int getTitleResId() {
        return R.string.detail;
    }

    /**
     * With the base empty state off, onEmptyData puts a single type 3 placeholder row into the
     * list instead.
     */
    @Override
    public boolean isEmptyStateEnabled() {
        return false;
    }

    /**
     * Stores the id under "articleid", the same key getString reads when every request in this
     * class is built.
     */
    public static void start(Context context, String articleid) {
        Intent starter = new Intent(context, ArticleDetailsActivity.class);
        starter.putExtra("articleid", articleid);
        context.startActivity(starter);
    }

    // Appends the comment, then its replies recursively, tagging each reply with its parent's author.
    private void flattenComment(CommentAndReplyVO sub, List<CommentAndReplyVO> datas) {
        // The parent is added before its replies, giving pre-order. For example, comment A with
        // reply B, where B has reply C, and a second reply D gives A, B, C, D.
        datas.add(sub);
        List<CommentAndReplyVO> comment_reply = sub.getComment_reply();
        if (comment_reply != null && comment_reply.size() > 0) {
            for (CommentAndReplyVO subs : comment_reply) {
                // These setters run for each reply before recursing, so each reply names the
                // author it directly answers rather than the top-level author.
                subs.setParentName(sub.getComment_username());
                subs.setParent_id(sub.getComment_user_id());
                flattenComment(subs, datas);
            }
        }
    }

    /**
     * A null model means the dialog was opened from the bottom input or comment button, so the
     * text becomes a top-level comment; otherwise it is a reply to that comment.
     */
    private void onCommentSubmit(final CommentAndReplyVO model, final int position, String value) {
        if (model == null) {
            postComment(value);
        } else {
            postReply(model, value, position);
        }
    }

    /**
     * Opens the more dialog for the article or for one comment; type and deleteType pass through
     * unchanged. The url is the first image's, or an empty string when the image list is null or
     * empty.
     */
    private void share(int type, String content, String articleId, String authorId, String commentId, String replyId,
            int deleteType) {
        String imageUrl = this.article.getArticle_imgs_v2() != null && this.article.getArticle_imgs_v2().size() > 0
                ? this.article.getArticle_imgs_v2().get(0).getUrl() : "";
        new MoreDialogBuilderFragment.Builder().setContent(content).setArticleId(articleId).setAuthorId(authorId)
                .setUrl(imageUrl).setCommentId(commentId).setReplyId(replyId).setType(type)
                .setOwn(this.isOwner).setArticle(this.article).setDisplayType(deleteType).build()
                .setSheetListener(new ShareManager.ShareCallback() {

            @Override
            public void onStart() {
                // Sends a widget event carrying the article serialised to JSON under the key "vo".
                new WidgetEventFactory.Builder(ArticleDetailsActivity.this.getAttachActivity()).withItemCodeNumber(19).putBundleValue("vo", JsonUtils.toJson(ArticleDetailsActivity.this.article)).open();
            }

            @Override
            public void onComplete() {
                // The share count is stored as a string, so it is parsed, incremented and written
                // back; "7" becomes "8". The binding is refreshed and an event lets other screens
                // update.
                ArticleDetailsActivity.this.article.setShare_count(String.valueOf(NumberUtils.parseInteger(ArticleDetailsActivity.this.article.getShare_count()).intValue() + 1));
                ArticleDetailsActivity.this.binding.setArticle(ArticleDetailsActivity.this.article);
                ArticleEventPoster.postShareCountUpdate(ArticleDetailsActivity.this.article);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError() {
            }
        }).setListener(this).show(getAttachActivity().getSupportFragmentManager());
    }

    private void postReply(CommentAndReplyVO model, String value, int position) {
        // The reply is posted against the comment's own article and comment ids rather than the
        // "articleid" extra.
        ArticleCommentReplyApi api = new ArticleCommentReplyApi(model.getArticle_id(), model.getComment_id(), value);
        EasyHttp.post(this).api(api).request(new HttpCallback<ArticleCommentReplyReponse>(this, api) {

            @Override
            public void onSucceed(ArticleCommentReplyReponse data) {
                ArticleDetailsActivity.this.showResToast(R.string.comment_success);
                // Reloading both lists puts the new reply into its flattened place. Unlike a
                // top-level comment in onSucceed, the article's comment count is not changed here.
                ArticleDetailsActivity.this.resetAndLoad();
            }
        });
    }

    private void showCommentDialog(CommentAndReplyVO model, int position) {
        // Dismissing the previous dialog before replacing the field keeps at most one comment
        // dialog on screen.
        if (this.commentDialog != null) {
            this.commentDialog.dismiss();
        }
        this.commentDialog = new CommentDialogFragment();
        if (model != null) {
            // Only replies get a parent name; a top-level comment leaves it unset.
            this.commentDialog.setParentName(model.getComment_username());
        }
        // The lambda captures model and position, so the text sent from this dialog is routed by
        // onCommentSubmit to a comment or a reply.
        this.commentDialog.setSendListener(value -> onCommentSubmit(model, position, value));
        this.commentDialog.show(getAttachActivity().getSupportFragmentManager(), "commentdialog");
    }

    private void postComment(String value) {
        // ArticleCommentReponse is the first type onSucceed(Object, IRequestApi) checks. That
        // branch shows the success toast, increments comment_count and reloads the lists.
        ArticleCommentsApi api = new ArticleCommentsApi(getString("articleid"), value);
        EasyHttp.post(this).api(api).responseType(ArticleCommentReponse.class).request(new HttpCallback<HttpData>(this, api) {
        });
    }

    @Override
    public void onCommentAction(CommentAndReplyVO vo, int position, CommentAction action, int type) {
        // For one's own comment the dialog opens in comment mode (type 4), with display type 100
        // for item type 1 and 101 for item type 2; any other item type opens nothing. For someone
        // else's comment the article-level dialog (type 2, display 0) opens instead.
        if (CommentAction.more == action) {
            if (StringUtils.equals(vo.getComment_user_id(), UserVOHelper.getInstance().getUser().getUser_id())) {
                if (vo.getType() == 1) {
                    share(4, vo.getComment_content(), this.article.getArticle_id(), this.article.getAuthor_id(), vo.getComment_id(), "", 100);
                } else if (vo.getType() == 2) {
                    share(4, vo.getComment_content(), this.article.getArticle_id(), this.article.getAuthor_id(), vo.getComment_id(), "", 101);
                }
            } else {
                share(2, this.article.getArticle_content(), this.article.getArticle_id(), this.article.getAuthor_id(), "", "", 0);
            }
        }
        if (CommentAction.like == action) {
            // The type argument, unlike vo.getType(), is read by likeComment as 1 for the hot list
            // and 2 for the main list.
            likeComment(vo.getArticle_id(), vo.getComment_id(), position, type);
        }
        if (CommentAction.comment == action) {
            showCommentDialog(vo, position);
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returns the inverse of the base class's answer. onEventMainThread below is this class's
        // @Subscribe handler.
        return !super.isEventBusEnabled();
    }

    public void initAdapter() {
        // The header is rebound on every call, but the adapter is created only once and then
        // reattached to the header's RecyclerView.
        this.hotCommentBinding = (HotCommentHeadBinding) DataBindingUtil.bind(this.hotCommentHeader);
        if (this.hotCommentAdapter == null) {
            this.hotCommentAdapter = new CommentAdapter(getContext(), 1);
            this.hotCommentAdapter.setListener(this);
        }
        this.hotCommentBinding.rvHotComment.setAdapter(this.hotCommentAdapter);
    }

    @Override
    public void onFail(Exception e, IRequestApi request) {
        super.onFail(e, request);
        // Only this exact server message is shown as a toast and closes the screen; other failures
        // get just the base handling.
        if ("你查看的动态不存在".equals(e.getMessage())) {
            showTextToast(e.getMessage());
            finish();
        }
    }

    @Override
    public void onSucceed(Object data, IRequestApi request) {
        super.onSucceed(data, request);
        // A successful top-level comment raises the count, for example "12" to "13", posts the
        // update and reloads. The return skips the later checks.
        if (data instanceof ArticleCommentReponse) {
            showResToast(R.string.comment_success);
            this.article.setComment_count(String.valueOf(NumberUtils.parseInteger(this.article.getComment_count()).intValue() + 1));
            ArticleEventPoster.postCommentCountUpdate(this.article);
            resetAndLoad();
            return;
        }
        // The hot list is matched by request identity, flattened the same way as parseList, and
        // used to replace the header adapter's contents. The refresh indicator is also stopped
        // here.
        if (request == this.hotCommentRequest && (data instanceof ArticleHotCommentListsReponse)) {
            ArticleHotCommentListsReponse model = (ArticleHotCommentListsReponse) data;
            refreshLayout.finishRefresh();
            ArrayList<CommentAndReplyVO> datas = new ArrayList<>();
            List<CommentAndReplyVO> data1 = (List) model.getData();
            if (data1 != null) {
                // Only top-level entries get type 1; flattened replies keep whatever type they
                // already had.
                for (CommentAndReplyVO articleCommentVO : data1) {
                    articleCommentVO.setType(1);
                }
                for (CommentAndReplyVO d : data1) {
                    flattenComment(d, datas);
                }
            }
            this.hotCommentAdapter.replaceData(datas);
        }
        if (data instanceof ArticleLikeResponse) {
            ArticleLikeResponse model2 = (ArticleLikeResponse) data;
            // NumberUtils.parseInteger returns an object that is unboxed here; the article's
            // like_count is also kept as a string.
            int likeCount = NumberUtils.parseInteger(this.article.getLike_count());
            // The new count is worked out from is_like before it is flipped below, so these two
            // steps must stay in this order. For example, liked with "5" gives "4" and unliked;
            // unliked with "5" gives "6" and liked. A liked article at 0 stays at 0.
            if (!this.article.isIs_like()) {
                likeCount++;
            } else if (likeCount > 0) {
                likeCount--;
            }
            ArticleVO articleVO = this.article;
            articleVO.setIs_like(!articleVO.isIs_like());
            this.article.setLike_count(String.valueOf(likeCount));
            this.binding.setArticle(this.article);
            ArticleEventPoster.postLikeUpdate(this.article);
        }
    }

    @Override
    public void onEmptyData() {
        hideLoading();
        // One type 3 item serves as the empty row, so the list shows a placeholder rather than
        // nothing.
        ArrayList<CommentAndReplyVO> datas = new ArrayList<>();
        CommentAndReplyVO er = new CommentAndReplyVO();
        er.setType(3);
        datas.add(er);
        this.adapter.replaceData(datas);
    }

    @Override
    public ApiRequest createHeadRequest() {
        // The response arrives as ArticleVO and reaches onHeadLoaded through handleHeadResponse.
        return new UserArticleApi(getString("articleid"));
    }

    @Override
    public Class<? extends HttpData> getHeadResponseClass() {
        return ArticleVO.class;
    }

    @Override
    public BaseListAdapter createAdapter() {
        // Kind 2 here matches the main-list branch of likeComment.
        this.commentAdapter = new CommentAdapter(getContext(), 2);
        this.commentAdapter.setListener(this);
        return this.commentAdapter;
    }

    @Override
    public ApiRequest createListRequest() {
        // false requests the regular comments, while onHeadLoaded passes true for the hot list.
        return new ArticleCommentsListApi(false, getString("articleid"));
    }

    @Override
    public Class<? extends HttpData> getListResponseClass() {
        return ArticleCommentListsReponse.class;
    }

    @Override
    public List parseList(Object data) {
        // Null data gives an empty list; otherwise top-level entries get type 1 and replies are
        // flattened in after their parents.
        ArticleCommentListsReponse model = (ArticleCommentListsReponse) data;
        ArrayList<CommentAndReplyVO> datas = new ArrayList<>();
        List<CommentAndReplyVO> data1 = (List) model.getData();
        if (data1 != null) {
            for (CommentAndReplyVO articleCommentVO : data1) {
                articleCommentVO.setType(1);
            }
            for (CommentAndReplyVO d : data1) {
                flattenComment(d, datas);
            }
        }
        return datas;
    }

    @Override
    public void handleHeadResponse(Object data) {
        // Routing through onHeadLoaded gives both head paths the same handling.
        onHeadLoaded(data);
    }

    @Override
    public void onHeadLoaded(Object data) {
        super.onHeadLoaded(data);
        if (data instanceof ArticleVO) {
            // The article is stored and bound to both the header view and the page binding before
            // anything else reads it.
            this.article = (ArticleVO) data;
            this.headBinding.articleView.setData(this.article);
            this.binding.setArticle(this.article);
            // Hot comments are requested only once the article is known, and the request is stored
            // so onSucceed can match its response by identity.
            this.hotCommentRequest = new ArticleCommentsListApi(true, getString("articleid"));
            requestDelete(this.hotCommentRequest, ArticleHotCommentListsReponse.class);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Binds the fragment's root view and registers the toolbar with ImmersionBar as the title
        // bar. The binding must exist before onClick or any setArticle call.
        ImmersionBar.setTitleBar(this, (this.binding = (ArticleDetailBinding) DataBindingUtil.bind(getView())).toolbarInclude.toolbar);
        this.binding.toolbarInclude.toolbarTitle.setText(getTitleResId());
        setOnClickListener(this.binding.toolbarInclude.toolbarBack, this.binding.toolbarInclude.toolbarShare, this.binding.toolbarInclude.toolbarMore, this.binding.commentInput, this.binding.likeButton, this.binding.commentButton, this.binding.shareButton);
        // The hot comment header has to be added before initAdapter binds it.
        this.hotCommentHeader = recyclerView.addHeaderView(R.layout.article_detail_hotcomment_head);
        initAdapter();
    }

    @Override
    public void onAction(ArticleAction action, ArticleVO vo, String tag, int position) {
        // Follow is handled here; the return keeps it out of the generic handler. After success
        // the stored article's is_followed flag is flipped (false becomes true), whatever the
        // response holds, and the header is redrawn.
        if (ArticleAction.follow == action) {
            final FollowingsApi api = new FollowingsApi(vo.getAuthor_id());
            EasyHttp.post(this).api(api).request(new HttpCallback<FollowingsResponse>(this, api) {

                @Override
                public void onSucceed(FollowingsResponse data) {
                    ArticleDetailsActivity.this.article.getAuthor_info().setIs_followed(!ArticleDetailsActivity.this.article.getAuthor_info().isIs_followed());
                    ArticleDetailsActivity.this.headBinding.articleView.setData(ArticleDetailsActivity.this.article);
                    ArticleEventPoster.postFollowStateUpdate(ArticleDetailsActivity.this.article);
                }
            });
            return;
        }
        // Every other action goes to ArticleActionHandler together with the main adapter and the
        // action position.
        new ArticleActionHandler.Builder().setAction(action).setPosition(position).setActivity(getAttachActivity()).setAdapter(this.adapter).setArticle(vo).setTag(tag).setCircleId(vo.getCommunity_id()).build().dispatchAction();
    }

    @Override
    public void onHeaderViewAdded() {
        super.onHeaderViewAdded();
        // headerView is provided by the base class; the article view reports its actions back to
        // onAction.
        this.headBinding = (ArticleHeadBinding) DataBindingUtil.bind(this.headerView);
        this.headBinding.articleView.setListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == this.binding.toolbarInclude.toolbarBack) {
            finish();
        } else if (v == this.binding.toolbarInclude.toolbarShare || v == this.binding.shareButton) {
            // Share and more read article, so they need the head response first. Back and the
            // comment entry points do not.
            previewFirstImage(getAttachActivity(), this.article, new ShareManager.ShareCallback() {

                @Override
                public void onStart() {
                    new WidgetEventFactory.Builder(ArticleDetailsActivity.this.getAttachActivity()).withItemCodeNumber(19).putBundleValue("vo", JsonUtils.toJson(ArticleDetailsActivity.this.article)).open();
                }

                @Override
                public void onComplete() {
                    ArticleDetailsActivity.this.article.setShare_count(String.valueOf(NumberUtils.parseInteger(ArticleDetailsActivity.this.article.getShare_count()).intValue() + 1));
                    ArticleDetailsActivity.this.binding.setArticle(ArticleDetailsActivity.this.article);
                    ArticleEventPoster.postShareCountUpdate(ArticleDetailsActivity.this.article);
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError() {
                }
            });
        } else if (v == this.binding.toolbarInclude.toolbarMore) {
            share(2, this.article.getArticle_content(), this.article.getArticle_id(), this.article.getAuthor_id(), "", "", 0);
        } else if (v == this.binding.commentInput || v == this.binding.commentButton) {
            showCommentDialog((CommentAndReplyVO) null, 0);
        } else if (v == this.binding.likeButton) {
            // The result is handled by the ArticleLikeResponse branch of onSucceed, which updates
            // the count and the liked flag.
            requestPost(new ArticleLikeApi().setArticleId(this.article.getArticle_id()), ArticleLikeResponse.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ArticleRefreshEvent event) {
        // A value of -1 means the field is unchanged. For example, likeCount 10 with all others -1
        // sets only like_count to "10". For blocked and liked, 1 means true and any other
        // non-negative value means false.
        if (StringUtils.equals(this.article.getArticle_id(), event.getArticleId())) {
            if (event.getLikeCount() > -1) {
                this.article.setLike_count(event.getLikeCount() + "");
            }
            if (event.getCommentCount() > -1) {
                this.article.setComment_count(event.getCommentCount() + "");
            }
            if (event.getShareCount() > -1) {
                this.article.setShare_count(event.getShareCount() + "");
            }
            if (event.getBlocked() > -1) {
                this.article.getAuthor_info().setIs_blocked(event.getBlocked() == 1);
            }
            if (event.getLiked() > -1) {
                this.article.setIs_like(event.getLiked() == 1);
            }
        }
        // Follow state is matched by author user id rather than article id, so an event for the
        // same author updates this page.
        if (StringUtils.equals(event.getUserId(), this.article.getAuthor_info().getUser_id()) && event.getFollowed() > -1) {
            this.article.getAuthor_info().setIs_followed(event.getFollowed() == 1);
            this.headBinding.articleView.setData(this.article);
        }
        // The page is rebound on every event, even when nothing matched.
        this.binding.setArticle(this.article);
    }

    @Override
    public void onRequestComplete(IRequestApi request) {
        // Deleting the article closes the screen; other completed requests are ignored.
        if (request instanceof DelArticleApi) {
            finish();
        }
    }

    public void likeComment(String articleid, String commentid, final int position, final int type) {
        final ArticleCommentLikeApi api = new ArticleCommentLikeApi(articleid, commentid);
        EasyHttp.post(this).api(api).request(new HttpCallback<ArticleCommentLikeReponse>(this, api) {

            @Override
            public void onSucceed(ArticleCommentLikeReponse data) {
                // Any type other than 1 or 2 leaves adapter null, and no row is updated.
                CommentAdapter adapter = null;
                int i = type;
                if (i == 1) {
                    adapter = ArticleDetailsActivity.this.hotCommentAdapter;
                } else if (i == 2) {
                    adapter = ArticleDetailsActivity.this.commentAdapter;
                }
                if (adapter != null) {
                    CommentAndReplyVO vo = adapter.getItem(position);
                    // As with the article, the new count comes from the flag before it is flipped,
                    // so unliked "3" becomes "4" and liked "0" stays "0". Position must still
                    // point to the same row when the response arrives.
                    int likeCount = NumberUtils.parseInteger(vo.getComment_like_count());
                    if (!vo.isIs_like()) {
                        likeCount++;
                    } else if (likeCount > 0) {
                        likeCount--;
                    }
                    vo.setComment_like_count(String.valueOf(likeCount));
                    vo.setIs_like(!vo.isIs_like());
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public void onDeleted() {
        // Deletion and blocking from the more dialog are reported through MoreListeners, with
        // notifyShow and notifyHide respectively.
        MoreListeners.notifyShow(this);
    }

    @Override
    public void onBlocked() {
        MoreListeners.notifyHide(this);
    }

    /**
     * This method and the ArticleActions2 methods after it forward to ArticleActions with this
     * fragment as the first argument. getPresenter maps to emptyPresenter and trackUserAction to
     * trackPageEvent.
     */
    @Override
    public void shareArticle(AppActivity activity, ArticleVO article, ShareManager.ShareCallback shareCallback, MoreDialogBuilderFragment.MoreListener listener) {
        ArticleActions.shareArticle(this, activity, article, shareCallback, listener);
    }

    @Override
    public void shareArticleWithType(AppActivity activity, ArticleVO article, int type, ShareManager.ShareCallback shareCallback, MoreDialogBuilderFragment.MoreListener listener) {
        ArticleActions.showShareDialog(this, activity, article, type, shareCallback, listener);
    }

    @Override
    public void previewFirstImage(AppActivity activity, ArticleVO article, ShareManager.ShareCallback shareCallback) {
        ArticleActions.previewFirstImage(this, activity, article, shareCallback);
    }

    @Override
    public void trackTagClick(Context context, String tag) {
        ArticleActions.trackTagClick(this, context, tag);
    }

    @Override
    public void trackAuthorClick(Context context, AuthorInfoVO info) {
        ArticleActions.trackAuthorClick(this, context, info);
    }

    @Override
    public void trackArticleState(Context context, String id, String source) {
        ArticleActions.trackArticleState(this, context, id, source);
    }

    @Override
    public void openArticle(Context context, RecyclerView.Adapter adapter, int position) {
        ArticleActions.openArticle(this, context, adapter, position);
    }

    @Override
    public void trackLocation(Context context, ArticleVO vo) {
        ArticleActions.trackLocation(this, context, vo);
    }

    @Override
    public ActionProvider getPresenter() {
        return ArticleActions.emptyPresenter(this);
    }

    @Override
    public void trackUserAction(Context context, String articleid) {
        ArticleActions.trackPageEvent(this, context, articleid);
    }

    @Override
    public void likeArticle(LifecycleOwner owner, String articleId, int position, RecyclerView.Adapter adapter, OnHttpListener callback) {
        ArticleActions.likeArticle(this, owner, articleId, position, adapter, callback);
    }

    /**
     * List row taps do nothing here; comment interactions arrive through onCommentAction instead.
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View child, int position) {
    }
}
