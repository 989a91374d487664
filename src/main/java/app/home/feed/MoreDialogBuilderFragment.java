/*
 * Shows a slide-in menu of actions for an article, comment, reply, own post or map card, laid over
 * the activity's content view. The Builder picks the menu items from its type and newInstance
 * packs them, with the ids, into the fragment arguments. initView lists the items. onItemClick
 * either acts locally (clipboard, share sheet) or sends a follow, block or delete request, and
 * onSucceed handles the reply. onSucceed updates the row, notifies MoreListener and EventBus, and
 * closes the menu. The article and the delete mode live in static fields, so set them through the
 * Builder before showing; they are cleared when the fragment is torn down.
 */
package app.home.feed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.http.module.ArticleVO;
import com.elveria.sheshu.http.module.MoreVO;
import com.elveria.sheshu.http.request.homepage.BlockApi;
import com.elveria.sheshu.http.request.homepage.FollowingsApi;
import com.elveria.sheshu.http.request.personal.DelArticleApi;
import com.elveria.sheshu.http.request.personal.DelCommentsApi;
import com.elveria.sheshu.http.request.personal.DelPeplyApi;
import com.elveria.sheshu.http.response.homepage.BlockResponse;
import com.elveria.sheshu.http.response.homepage.FollowingsResponse;
import com.elveria.sheshu.http.response.personal.DelArticleResponse;

import app.databinding.MoreDialogBuilderFragmentBinding;
import app.home.article.AnimatedPageFragment;
import d.e.a.j.l.model.ArticleHolder;
import app.map.card.MapCardAdapter;
import app.share.provider.ShareManager;
import app.share.provider.ShareType;
import app.ui.ShareListener;
import app.ui.ShareUtils;
import app.ui.ToastView;
import app.ui.dialog.message.MessageDialog;
import app.ui.dialog.MessageDialogListener;
import app.widget.event.ArticleEventPoster;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.blankj.utilcode.util.ClipboardUtils;
import com.hjq.base.BaseDialog;
import com.hjq.http.config.IRequestApi;
import lib.base.BaseRecyclerAdapter;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * @Descrip 各种菜单的功能对话框
 */
@Deprecated
public class MoreDialogBuilderFragment extends AnimatedPageFragment implements ShareListener, ToastView, BaseRecyclerAdapter.OnItemClickListener {
	private MoreDialogBuilderFragmentBinding binding;
	private MapCardAdapter adapter;
	private int position;
	private MoreListener listener;
	private ShareManager.ShareCallback sheetListener;
	/**
	 * Shared by every instance, not per fragment. onSucceed dereferences it after a follow or
	 * delete succeeds, so it must be set through setArticle or Builder.setArticle before then.
	 * onDestroyView sets it back to null.
	 */
	private static ArticleVO article;
	// 根据类型鉴别复用
	private static int type;
	// 文章模式
	public static final int TYPE_ARTICLE = 0x001;
	// 普通评论模式(包含楼主操作)
	public static final int TYPE_COMMENT = 0x002;
	// 回复模式
	public static final int TYPE_REPLY = 0x003;
	// 自己形象模式
	public static final int TYPE_AUTHOR = 0x004;
	// 地图操作模式
	public static final int TYPE_MAP = 0x005;
	
	public static ArticleVO getArticle() {
		return article;
	}
	
	public static ArticleVO setArticle(ArticleVO article) {
		MoreDialogBuilderFragment.article = article;
		return article;
	}
	
	public static int getType() {
		return type;
	}
	
	/**
	 * Writes the static delete mode read by the delete confirmation: 100 deletes a comment, 101
	 * deletes a reply, and any other value deletes the article. onDestroy resets it to 0.
	 */
	public static int setType(int type) {
		MoreDialogBuilderFragment.type = type;
		return type;
	}
	
	/**
	 * Sends a block request whose reply reaches the BlockResponse branch of onSucceed.
	 */
	private void requestBlock(String data, String block_type) {
		requestPost(new BlockApi(data, block_type), BlockResponse.class);
	}
	
	/**
	 * Copies the builder's fields into arguments under the keys that getString reads later, for
	 * example "text" for the copied or shared content. The "vo" list is what initView displays. It
	 * is null if build met an unknown type and setMoreList was never called.
	 */
	public static MoreDialogBuilderFragment newInstance(Builder configBuilder) {
		MoreDialogBuilderFragment self = new MoreDialogBuilderFragment();
		Bundle bundle = new Bundle();
		bundle.putString("text", Builder.getContent(configBuilder));
		bundle.putString("articleid", Builder.getArticleId(configBuilder));
		bundle.putString("authorid", Builder.getAuthorId(configBuilder));
		bundle.putString("picture", Builder.getUrl(configBuilder));
		bundle.putString("commentid", Builder.getCommentId(configBuilder));
		bundle.putString("replyid", Builder.getReplyId(configBuilder));
		bundle.putInt("type", Builder.getType(configBuilder));
		bundle.putBoolean("follow", Builder.isFollowed(configBuilder));
		bundle.putParcelableArrayList("vo", Builder.getMoreList(configBuilder));
		self.setArguments(bundle);
		return self;
	}
	
	/**
	 * The follow and unfollow items both send this same request; onSucceed works out which outcome
	 * to show from the row saved in position.
	 */
	private void requestFollow() {
		
		requestPost(new FollowingsApi(getString("authorid")), FollowingsResponse.class);
	}
	
	@Override
	public void onSucceed(Object object, IRequestApi req) {
		if (object instanceof FollowingsResponse) {
			// Swaps the row at the saved position. An id of 3 shows follow_success and becomes the
			// unfollow item, and 4 shows cancel_success and becomes the follow item. Any other id
			// leaves the row as it is, but the flag below is still flipped.
			if (adapter.getData().get(position).getMoreId() == 3) {
				showResToast(R.string.follow_success);
				MoreVO moreVO = adapter.getData().get(position).setMoreType(MoreVO.MoreType.unfollow);
				adapter.setItem(position, moreVO);
			}
			else if (adapter.getData().get(position).getMoreId() == 4) {
				showResToast(R.string.cancel_success);
				MoreVO moreVO = adapter.getData().get(position).setMoreType(MoreVO.MoreType.follow);
				adapter.setItem(position, moreVO);
			}
			// Toggles the shared article's follow flag and posts the change so other views of that
			// article can sync.
			article.getAuthor_info().setIs_followed(!article.getAuthor_info().isIs_followed());
			ArticleEventPoster.postFollowStateUpdate(article);
		}
		else if (object instanceof BlockResponse) {
			// Notifies the listener before the toast and before the menu closes; a null listener
			// is skipped.
			if (listener != null) {
				listener.onBlocked();
			}
			showResToast(R.string.block_success);
			popBackStackQuietly();
		}
		else if (req instanceof DelArticleApi || req instanceof DelCommentsApi || req instanceof DelPeplyApi) {
			showResToast(R.string.del_success);
			// Broadcasts the deleted article, wrapped in an ArticleHolder, on the default
			// EventBus.
			ArticleHolder holder = new ArticleHolder();
			holder.setArticle(article);
			EventBus.getDefault().post(holder);
			// onDeleted always runs before onRequestComplete, and both are skipped when no
			// listener is set.
			if (listener != null) {
				listener.onDeleted();
				listener.onRequestComplete(req);
			}
			popBackStackQuietly();
		}
	}
	
	public ShareManager.ShareCallback getSheetListener() {
		return sheetListener;
	}
	
	public MoreDialogBuilderFragment setListener(MoreListener listener) {
		this.listener = listener;
		return this;
	}
	
	public MoreDialogBuilderFragment setSheetListener(ShareManager.ShareCallback sheetListener) {
		this.sheetListener = sheetListener;
		return this;
	}
	
	/**
	 * Adds the fragment on top of the activity's content view and pushes a back-stack entry, so
	 * popBackStackQuietly or the back key removes it.
	 */
	public void show(FragmentManager fm) {
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.add(android.R.id.content, this);
		transaction.addToBackStack(null);
		transaction.commit();
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.more_dialog_builder_fragment;
	}
	
	@Override
	public void initData() {
	
	}
	
	@Override
	public void initView() {
		// The binding and adapter are created once per instance and reused if initView runs again.
		if (binding == null)
			binding = DataBindingUtil.bind(getView());
		if (adapter == null) {
			adapter = new MapCardAdapter(getContext());
		}
		
		setOnClickListener(binding.bgView, binding.cancelButton);
		// This is the parcelable list that newInstance stored under "vo".
		ArrayList list = getBundle().getParcelableArrayList("vo");
		adapter.setData(list);
		adapter.setOnItemClickListener(this);
		binding.recyclerView.setAdapter(adapter);
		
		// Entrance animations; onDestroyView plays the matching exit animations.
		binding.contentLayout.startAnimation(createSlideInAnimation());
		binding.bgView.startAnimation(createFadeInAnimation());
	}
	
	@Override
	public void onClick(View v) {
		if (binding.bgView == v) {
			popBackStackQuietly();
		}
		else if (binding.cancelButton == v) {
			popBackStackQuietly();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Resets the static delete mode, so the next menu falls back to article deletion unless
		// setDisplayType is called again.
		type = 0;
	}
	
	@Override
	public void onDestroyView() {
		binding.contentLayout.startAnimation(createSlideOutAnimation());
		binding.bgView.startAnimation(createFadeOutAnimation());
		// Clears the shared article here, which runs before onDestroy resets the type.
		article = null;
		super.onDestroyView();
	}
	
	@Override
	public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
		// Dispatches by comparing the item's id with each MoreType index; an id that matches none
		// does nothing and leaves the menu open.
		MoreVO moreData = adapter.getItem(position);
		
		if (moreData.getMoreId() == MoreVO.MoreType.share.getIndex()) {
			onShare(getAttachActivity(), getString("text"), "", getString("articleid"), getString("picture"), article, ShareType.article, sheetListener);
			popBackStackQuietly();
		}
		else if (moreData.getMoreId() == MoreVO.MoreType.copy.getIndex()) {
			ClipboardUtils.copyText(getString("text"));
			showResToast(R.string.copy_success);
			popBackStackQuietly();
		}
		
		else if (moreData.getMoreId() == MoreVO.MoreType.follow.getIndex()) {
			requestFollow();
			// Saved so that onSucceed knows which row to swap when the follow reply arrives.
			this.position = position;
		}
		else if (moreData.getMoreId() == MoreVO.MoreType.unfollow.getIndex()) {
			requestFollow();
			this.position = position;
		}
		
		else if (moreData.getMoreId() == MoreVO.MoreType.unlike.getIndex()) {
			// Unlike blocks the article id, while block (below) blocks the author id. Both keep
			// the menu open until the request succeeds.
			requestBlock(getString("articleid"), BlockApi.BlockType.article.toString());
		}
		else if (moreData.getMoreId() == MoreVO.MoreType.report.getIndex()) {
			// Report, move, editMap and delMap only close the menu.
			popBackStackQuietly();
		}
		else if (moreData.getMoreId() == MoreVO.MoreType.block.getIndex()) {
			requestBlock(getString("authorid"), BlockApi.BlockType.user.toString());
		}
		
		else if (moreData.getMoreId() == MoreVO.MoreType.del.getIndex()) {
			// Asks for confirmation first; cancelling dismisses only the dialog and leaves the
			// menu open.
			new MessageDialog(getAttachActivity()).setMessage(R.string.confirm_del).setListener(new MessageDialogListener() {
				@Override
				public void onCancel(BaseDialog dialog) {
					dialog.dismiss();
				}
				
				@Override
				public void onConfirm(BaseDialog dialog) {
					// 100 删除评论, 101 删除回复, 其余删除文章
					int deleteType = MoreDialogBuilderFragment.getType();
					// Example: after setDisplayType(100), this deletes the comment using articleid
					// and commentid. After 101, the reply request is also given articleid and
					// commentid, not replyid.
					if (deleteType == 100) {
						requestPut(new DelCommentsApi().setPath_article_id(getString("articleid"), getString("commentid")), DelArticleResponse.class);
					}
					else if (deleteType == 101) {
						requestPut(new DelPeplyApi().setPath_reply_id(getString("articleid"), getString("commentid")), DelArticleResponse.class);
					}
					else {
						requestPut(new DelArticleApi().setPath_article_id(getString("articleid")), DelArticleResponse.class);
					}
				}
			}).show();
		}
		
		else if (moreData.getMoreId() == MoreVO.MoreType.move.getIndex()) {
			popBackStackQuietly();
		}
		else if (moreData.getMoreId() == MoreVO.MoreType.editMap.getIndex()) {
			popBackStackQuietly();
		}
		else if (moreData.getMoreId() == MoreVO.MoreType.delMap.getIndex()) {
			popBackStackQuietly();
		}
	}
	
	@Override
	public void onShare(AppActivity activity, String content, String title, String url, String thumbUrl, ArticleVO article, ShareType type, ShareManager.ShareCallback listener) {
		// Delegates to ShareUtils, passing this fragment so the sheet is tied to it.
		ShareUtils.showShareSheet(this, activity, content, title, url, thumbUrl, article, type, listener);
	}
	
	/**
	 * Callbacks fired from onSucceed; blocking calls onBlocked, and a delete calls onDeleted and
	 * then onRequestComplete.
	 */
	public interface MoreListener {
		/**
		 * 删除请求成功后回调
		 *
		 * @param req 对应的删除请求
		 */
		void onRequestComplete(IRequestApi req);
		
		/**
		 * 拉黑成功时回调
		 */
		void onBlocked();
		
		/**
		 * 删除成功时回调
		 */
		void onDeleted();
	}
	
	/**
	 * 根据类型创建对应菜单对话框的构建器
	 */
	public static class Builder {
		/**
		 * newInstance copies these fields into the arguments. type chooses the menu in build, and
		 * it is separate from the static delete mode set by setDisplayType.
		 */
		private String content;
		private String url;
		private String articleId;
		private String authorId;
		private String commentId;
		private String replyId;
		private int type;
		private boolean followed;
		/**
		 * Only the TYPE_COMMENT menu reads this flag.
		 */
		private boolean own;
		private ArrayList moreList;
		
		/**
		 * These static accessors are what newInstance uses to read a builder's fields.
		 */
		public static String getContent(Builder builder) {
			return builder.content;
		}
		
		public static String getArticleId(Builder builder) {
			return builder.articleId;
		}
		
		public static String getAuthorId(Builder builder) {
			return builder.authorId;
		}
		
		public static String getUrl(Builder builder) {
			return builder.url;
		}
		
		public static String getCommentId(Builder builder) {
			return builder.commentId;
		}
		
		public static String getReplyId(Builder builder) {
			return builder.replyId;
		}
		
		public static int getType(Builder builder) {
			return builder.type;
		}
		
		public static boolean isFollowed(Builder builder) {
			return builder.followed;
		}
		
		public static ArrayList getMoreList(Builder builder) {
			return builder.moreList;
		}
		
		public Builder setArticleId(String articleId) {
			this.articleId = articleId;
			return this;
		}
		
		public Builder setAuthorId(String authorId) {
			this.authorId = authorId;
			return this;
		}
		
		public Builder setCommentId(String commentId) {
			this.commentId = commentId;
			return this;
		}
		
		public Builder setMoreList(ArrayList moreList) {
			this.moreList = moreList;
			return this;
		}
		
		public Builder setFollowed(boolean followed) {
			this.followed = followed;
			return this;
		}
		
		public Builder setReplyId(String replyId) {
			this.replyId = replyId;
			return this;
		}
		
		public Builder setType(int type) {
			this.type = type;
			return this;
		}
		
		/**
		 * 根据类型创建出相对应的列表数据
		 */
		public MoreDialogBuilderFragment build() {
			// Each known type replaces moreList. Example: TYPE_ARTICLE with followed false gives
			// share, copy, follow, unlike, report, block. TYPE_COMMENT with own true gives copy,
			// share, del, otherwise copy, report, share. An unknown type keeps whatever
			// setMoreList supplied.
			switch (type) {
				case TYPE_ARTICLE:
					moreList = new ArrayList();
					moreList.add(new MoreVO().setMoreType(MoreVO.MoreType.share));
					moreList.add(new MoreVO().setMoreType(MoreVO.MoreType.copy));
					if (isFollowed()) {
						moreList.add(new MoreVO().setMoreType(MoreVO.MoreType.unfollow));
					}
					else {
						moreList.add(new MoreVO().setMoreType(MoreVO.MoreType.follow));
					}
					moreList.add(new MoreVO().setMoreType(MoreVO.MoreType.unlike));
					moreList.add(new MoreVO().setMoreType(MoreVO.MoreType.report));
					moreList.add(new MoreVO().setMoreType(MoreVO.MoreType.block));
					break;
				case TYPE_COMMENT:
					moreList = new ArrayList();
					moreList.add(new MoreVO().setMoreType(MoreVO.MoreType.copy));
					if (own) {
						moreList.add(new MoreVO().setMoreType(MoreVO.MoreType.share));
						moreList.add(new MoreVO().setMoreType(MoreVO.MoreType.del));
					}
					else {
						moreList.add(new MoreVO().setMoreType(MoreVO.MoreType.report));
						moreList.add(new MoreVO().setMoreType(MoreVO.MoreType.share));
					}
					break;
				case TYPE_REPLY:
					moreList = new ArrayList();
					moreList.add(new MoreVO().setMoreType(MoreVO.MoreType.copy));
					moreList.add(new MoreVO().setMoreType(MoreVO.MoreType.share));
					break;
				case TYPE_AUTHOR:
					moreList = new ArrayList();
					moreList.add(new MoreVO().setMoreType(MoreVO.MoreType.copy));
					moreList.add(new MoreVO().setMoreType(MoreVO.MoreType.share));
					moreList.add(new MoreVO().setMoreType(MoreVO.MoreType.del));
					break;
				case TYPE_MAP:
					moreList = new ArrayList();
					moreList.add(new MoreVO().setMoreType(MoreVO.MoreType.move));
					moreList.add(new MoreVO().setMoreType(MoreVO.MoreType.editMap));
					moreList.add(new MoreVO().setMoreType(MoreVO.MoreType.delMap));
					break;
			}
			
			return newInstance(this);
		}
		
		/**
		 * Writes the fragment's static delete mode, not this builder's type.
		 */
		public Builder setDisplayType(int type) {
			MoreDialogBuilderFragment.setType(type);
			return this;
		}
		
		public String getContent() {
			return content;
		}
		
		public String getUrl() {
			return url;
		}
		
		/**
		 * Reads the static shared article, not a builder field.
		 */
		public ArticleVO getArticle() {
			return MoreDialogBuilderFragment.getArticle();
		}
		
		public String getArticleId() {
			return articleId;
		}
		
		public String getAuthorId() {
			return authorId;
		}
		
		public String getCommentId() {
			return commentId;
		}
		
		public ArrayList getMoreList() {
			return moreList;
		}
		
		public String getReplyId() {
			return replyId;
		}
		
		public int getType() {
			return type;
		}
		
		public boolean isOwn() {
			return own;
		}
		
		public boolean isFollowed() {
			return followed;
		}
		
		public Builder setOwn(boolean own) {
			this.own = own;
			return this;
		}
		
		public Builder setContent(String content) {
			this.content = content;
			return this;
		}
		
		public Builder setUrl(String url) {
			this.url = url;
			return this;
		}
		
		/**
		 * Stores the article in the static field, where it is visible to every instance until
		 * onDestroyView clears it.
		 */
		public Builder setArticle(ArticleVO article) {
			MoreDialogBuilderFragment.setArticle(article);
			return this;
		}
	}
}
