/*
 * Shows a slide-in action menu whose layout holds four fixed button panels, with one panel made
 * visible according to the "type" argument. newInstance stores the content and ids as arguments.
 * initView picks the panel, labels the follow button and routes every button to onClick, which
 * tells buttons apart by identity. Copy, share and cancel close the menu at once. Follow, block
 * and delete send requests whose replies onSucceed answers with a toast; only a delete also posts
 * an event and closes. Closing goes through dismissAndNotify so that the optional DismissListener
 * hears about it.
 */
package app.home.feed;

import android.os.Bundle;
import android.view.View;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.http.module.ArticleVO;
import com.elveria.sheshu.http.request.homepage.BlockApi;
import com.elveria.sheshu.http.request.homepage.FollowingsApi;
import com.elveria.sheshu.http.request.personal.DelArticleApi;
import com.elveria.sheshu.http.response.homepage.BlockResponse;
import com.elveria.sheshu.http.response.homepage.FollowingsResponse;
import com.elveria.sheshu.http.response.personal.DelArticleResponse;

import app.databinding.MoreDialogPanelsBinding;
import app.home.article.AnimatedPageFragment;
import d.e.a.j.l.model.ArticleHolder;
import app.share.provider.ShareManager;
import app.share.provider.ShareType;
import app.ui.ShareListener;
import app.ui.ShareUtils;
import app.ui.ToastView;
import app.ui.dialog.message.MessageDialog;
import app.ui.dialog.MessageDialogListener;

import androidx.databinding.DataBindingUtil;
import com.blankj.utilcode.util.ClipboardUtils;
import com.hjq.base.BaseDialog;
import com.hjq.http.config.IRequestApi;
import org.greenrobot.eventbus.EventBus;

public class MoreDialogFragment extends AnimatedPageFragment
		implements ShareListener, ToastView {
	
	private MoreDialogPanelsBinding binding;
	
	/**
	 * Values for the "type" argument; each one selects the single panel that updateVisibility
	 * shows.
	 */
	public static final int TYPE_AUTHOR_ONLY = 0x1;
	public static final int TYPE_COMMENT_ONLY = 0x2;
	public static final int TYPE_REPLY_ONLY = 0x3;
	public static final int TYPE_OWN = 0x4;
	
	private void requestBlock(String data, String block_type) {
		requestPost(new BlockApi(data, block_type), BlockResponse.class);
	}
	
	public static MoreDialogFragment newInstance(String content, String articleId, String authorId, String url,
	                                      String commentId, String replyId, boolean isFollowed, int type) {
		MoreDialogFragment self = new MoreDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString("text", content);
		bundle.putString("articleid", articleId);
		bundle.putString("authorid", authorId);
		bundle.putString("picture", url);
		bundle.putString("commentid", commentId);
		bundle.putString("replyid", replyId);
		bundle.putInt("type", type);
		bundle.putBoolean("follow", isFollowed);
		self.setArguments(bundle);
		return self;
	}
	
	
	
	/**
	 * Pops the fragment first, then tells the listener; follow and block successes never reach
	 * here, so those leave the menu open.
	 */
	private void dismissAndNotify() {
		popBackStackQuietly();
		if (listener != null)
			listener.onDismiss();
	}
	
	private void updateVisibility() {
		// A type outside these four leaves each panel at the visibility set in the layout.
		switch (getInt("type")) {
			case TYPE_AUTHOR_ONLY:
				binding.authorPanel.layout.setVisibility(View.VISIBLE);
				binding.commentPanel.layout.setVisibility(View.GONE);
				binding.replyPanel.layout.setVisibility(View.GONE);
				binding.ownPanel.layout.setVisibility(View.GONE);
				break;
			case TYPE_COMMENT_ONLY:
				binding.authorPanel.layout.setVisibility(View.GONE);
				binding.commentPanel.layout.setVisibility(View.VISIBLE);
				binding.replyPanel.layout.setVisibility(View.GONE);
				binding.ownPanel.layout.setVisibility(View.GONE);
				break;
			case TYPE_REPLY_ONLY:
				binding.authorPanel.layout.setVisibility(View.GONE);
				binding.commentPanel.layout.setVisibility(View.GONE);
				binding.replyPanel.layout.setVisibility(View.VISIBLE);
				binding.ownPanel.layout.setVisibility(View.GONE);
				break;
			case TYPE_OWN:
				binding.authorPanel.layout.setVisibility(View.GONE);
				binding.commentPanel.layout.setVisibility(View.GONE);
				binding.replyPanel.layout.setVisibility(View.GONE);
				binding.ownPanel.layout.setVisibility(View.VISIBLE);
				break;
		}
	}
	
	private void requestFollow() {
		requestPost(new FollowingsApi(getString("authorid")), FollowingsResponse.class);
	}
	
	@Override
	public void onSucceed(Object object, IRequestApi req) {
		if (object instanceof FollowingsResponse) {
			// Every follow reply shows cancel_success, whatever the follow button's label says.
			showResToast(R.string.cancel_success);
		}
		else if (object instanceof BlockResponse) {
			showResToast(R.string.block_success);
		}
		else if (req instanceof DelArticleApi) {
			showResToast(R.string.del_success);
			// Posts a fresh ArticleHolder with no article set on it, then closes.
			EventBus.getDefault().post(new ArticleHolder());
			dismissAndNotify();
		}
	}
	
	/**
	 * Optional; dismissAndNotify skips it when null.
	 */
	private DismissListener listener;
	
	public void setListener(DismissListener listener) {
		this.listener = listener;
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.more_dialog_panels;
	}
	
	@Override
	public void initView() {
		if (binding == null)
			binding = DataBindingUtil.bind(getView());
		updateVisibility();
		binding.contentLayout.startAnimation(createSlideInAnimation());
		binding.bgView.startAnimation(createFadeInAnimation());
		// Buttons on all panels are wired whether or not their panel is visible, so onClick can
		// handle any of them.
		setOnClickListener(binding.bgView, binding.authorPanel.copyButton, binding.authorPanel.shareButton, binding.authorPanel.followButton, binding.authorPanel.unlikeButton, binding.authorPanel.reportButton, binding.authorPanel.blockButton
				, binding.cancelButton, binding.commentPanel.copyButton, binding.commentPanel.reportButton, binding.commentPanel.shareButton,
				binding.replyPanel.copyButton, binding.replyPanel.reportButton, binding.ownPanel.copyButton, binding.ownPanel.shareButton, binding.ownPanel.deleteButton);
		// Only the label depends on "follow". A click sends the same request either way, and the
		// label is not changed after success.
		if (getBoolean("follow"))
			binding.authorPanel.followButton.setText(getString(R.string.unfollow));
		else
			binding.authorPanel.followButton.setText(getString(R.string.follow));
	}
	
	@Override
	public void onClick(View v) {
		if (binding.bgView == v) {
			dismissAndNotify();
		}
		else if (binding.authorPanel.copyButton == v || binding.commentPanel.copyButton == v || binding.replyPanel.copyButton == v || binding.ownPanel.copyButton == v) {
			ClipboardUtils.copyText(getString("text"));
			showResToast(R.string.copy_success);
			dismissAndNotify();
		}
		else if (binding.authorPanel.followButton == v) {
			requestFollow();
		}
		else if (binding.authorPanel.unlikeButton == v) {
			requestBlock(getString("articleid"), BlockApi.BlockType.article.toString());
		}
		else if (binding.authorPanel.shareButton == v || binding.commentPanel.shareButton == v || binding.ownPanel.shareButton == v) {
			// Passes no article and a callback that ignores every share event, and the menu closes
			// right after the sheet is requested.
			onShare(getAttachActivity(), getString("text"), "", getString("articleid"), getString("picture"), null, ShareType.article, new ShareManager.ShareCallback() {
				@Override
				public void onStart() {
				
				}
				
				@Override
				public void onError() {
				
				}
				
				@Override
				public void onComplete() {
				
				}
				
				@Override
				public void onCancel() {
				
				}
			});
			dismissAndNotify();
		}
		else if (binding.authorPanel.blockButton == v) {
			requestBlock(getString("authorid"), BlockApi.BlockType.user.toString());
		}
		else if (binding.ownPanel.deleteButton == v) {
			// This menu only ever deletes the article given by articleid; cancelling dismisses
			// just the dialog.
			new MessageDialog(getAttachActivity()).setMessage(R.string.confirm_del).setListener(new MessageDialogListener() {
				@Override
				public void onCancel(BaseDialog dialog) {
					dialog.dismiss();
				}
				
				@Override
				public void onConfirm(BaseDialog dialog) {
					requestPut(new DelArticleApi().setPath_article_id(getString("articleid")), DelArticleResponse.class);
				}
			}).show();
		}
		else if (binding.cancelButton == v) {
			dismissAndNotify();
		}
	}
	
	@Override
	public void onDestroyView() {
		// Exit animations mirror the ones started in initView.
		binding.contentLayout.startAnimation(createSlideOutAnimation());
		binding.bgView.startAnimation(createFadeOutAnimation());
		super.onDestroyView();
	}
	
	@Override
	public void onShare(AppActivity activity, String content, String title, String url, String thumbUrl,
	                    ArticleVO mArticle, ShareType type, ShareManager.ShareCallback listener) {
		// Delegates to ShareUtils with this fragment as the host.
		ShareUtils.showShareSheet(this, activity, content, title, url, thumbUrl, mArticle, type, listener);
	}
	
	@Override
	public void initData() {
	
	}
	
	/**
	 * Called after the menu closes through dismissAndNotify.
	 */
	public interface DismissListener {
		void onDismiss();
	}
}
