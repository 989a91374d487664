/*
 * Slide-in menu for another user, offering follow or unfollow, block or unblock, report and
 * cancel. newInstance stores the author, article and comment ids in the arguments along with the
 * current follow and block states. initView labels the buttons from those states. Follow and block
 * post through requestPost, and onSucceed reports the flipped state to the optional listener and
 * pops the fragment. Report first fetches the report reasons and caches them in UserSession, then
 * opens ReportDialogFragment, whose selection posts the report and dismisses this menu.
 */
package app.home.feed;

import android.os.Bundle;
import android.view.View;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.homepage.ReportVO;
import com.elveria.sheshu.http.request.homepage.BlockApi;
import com.elveria.sheshu.http.request.homepage.FollowingsApi;
import com.elveria.sheshu.http.request.homepage.NewReportApi;
import com.elveria.sheshu.http.request.homepage.ReportApi;
import com.elveria.sheshu.http.request.homepage.menus.ReportState;
import com.elveria.sheshu.http.response.homepage.BlockResponse;
import com.elveria.sheshu.http.response.homepage.FollowingsResponse;
import com.elveria.sheshu.http.response.homepage.ReportResponse;

import app.session.UserSession;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import app.home.article.AnimatedPageFragment;
import app.ui.ShareListener;
import app.ui.ToastView;
import app.util.JsonUtils;
import app.databinding.OtherPersonMoreDialogFragmentBinding;

public class OtherPersonMoreDialogFragment extends AnimatedPageFragment implements ShareListener, ToastView {
    /**
     * Optional; every use is null-checked, so results are still handled when no listener is set.
     */
    private OtherPersonListener listener;

    /**
     * Static helper so the nested report callbacks can pop this fragment.
     */
    public static void dismissFragment(OtherPersonMoreDialogFragment fragment) {
        fragment.popBackStackQuietly();
    }

    /**
     * onSucceed tells the block response apart from the follow response by its type.
     */
    private void blockUser(String userid, String type) {
        BlockApi blockApi = new BlockApi(userid, type);
        requestPost(blockApi, BlockResponse.class);

    }

    private OtherPersonMoreDialogFragmentBinding binding;

    /**
     * follow and block hold the states before any action; they are never updated, and later logic
     * flips them when reporting results.
     */
    public static OtherPersonMoreDialogFragment newInstance(String authorid, String articleid,
                                                            String commentId, boolean follow, boolean block) {
        OtherPersonMoreDialogFragment fragment = new OtherPersonMoreDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("articleid", articleid);
        bundle.putString("authorid", authorid);
        bundle.putString("commentid", commentId);
        bundle.putBoolean("follow", follow);
        bundle.putBoolean("block", block);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Sends the same request whatever the current follow state; onSucceed derives the new state
     * from the argument.
     */
    private void followUser() {
        requestPost(new FollowingsApi(getString("authorid")), FollowingsResponse.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.other_person_more_dialog_fragment;
    }

    @Override
    public void onSucceed(Object result, IRequestApi request) {
        if (result instanceof FollowingsResponse) {
            if (listener != null) {
                // For example, follow=true in the arguments reports false, meaning the user is now
                // unfollowed.
                listener.onFollowChanged(!getBoolean("follow"));
            }
        }
        if (result instanceof BlockResponse) {

            // block=true means the user was already blocked, so a success here means the block was
            // removed.
            if (getBoolean("block")) {
                showResToast(R.string.remove_block_success);
            } else {
                showResToast(R.string.add_block_success);
            }
            if (listener != null) {
                listener.onBlockChanged(!getBoolean("block"));
            }
        }
        // Runs for any success result, so each completed follow or block closes the menu.
        popBackStackQuietly();
    }

    public void setListener(OtherPersonListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView() {
        // Binds once and reuses the binding if initView runs again on the same view.
        if (binding == null) {
            binding = (OtherPersonMoreDialogFragmentBinding) DataBindingUtil.bind(getView());
        }


        binding.panel.startAnimation(createSlideInAnimation());

        binding.container.startAnimation(createFadeInAnimation());
        // The container is registered too, so a tap outside the panel reaches onClick and closes
        // the menu.
        setOnClickListener(binding.foreblockItem.follow, binding.foreblockItem.report, binding.foreblockItem.block, binding.cancel
                , binding.container);

        if (getBoolean("follow")) {
            binding.foreblockItem.follow.setText(getString(R.string.unfollow));

        } else {
            binding.foreblockItem.follow.setText(getString(R.string.follow));
        }

        if (getBoolean("block")) {
            binding.foreblockItem.block.setText(getString(R.string.remove_block));
        } else {
            binding.foreblockItem.block.setText(getString(R.string.block));
        }
        binding.foreblockItem.report.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Checked first so a background tap closes the menu without triggering any action.
        if (binding.container == v) {
            popBackStackQuietly();
            return;
        }
        if (binding.foreblockItem.follow == v) {
            followUser();

        } else if (binding.foreblockItem.report == v) {
            NewReportApi newReportApi = new NewReportApi().setReportModule(ReportState.user.getTip());
            EasyHttp.get(this).api(newReportApi).request(new HttpCallback<ReportResponse>(this, newReportApi) {
                @Override
                public void onSucceed(ReportResponse result) {
                    // Caches the reasons as JSON under the module key before the report dialog
                    // opens.
                    UserSession.put(ReportState.user.getTip(), JsonUtils.toJson(result));
                    ReportDialogFragment dialog = ReportDialogFragment.Companion.newInstance().setOnReportSelectListener(data -> {
                        sendReport(data);

                    }).setReportModule(ReportState.user.getTip());

                    // Adds the dialog over the activity content with a back-stack entry so Back
                    // removes it.
                    FragmentTransaction transaction = getAttachActivity().getSupportFragmentManager().beginTransaction();

                    transaction.add(android.R.id.content, dialog);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }

                private void sendReport(ReportVO data) {

                    // Posts the chosen reason id and the user module, with the author id as the
                    // reported target.
                    PostRequest request = EasyHttp.post(getAttachActivity()).api(new ReportApi(data.getId(), ReportState.user.getTip()).setData(getString("authorid")));

                    request.request(new OnHttpListener<ReportResponse>() {

                        @Override
                        public void onFail(Exception e) {
                            showErrorDialog(e);
                        }

                        @Override
                        public void onSucceed(ReportResponse result) {
                            showResToast(R.string.report_success);

                            // The menu closes only after the report succeeds; a failure shows an
                            // error dialog and keeps the menu open.
                            dismissFragment(OtherPersonMoreDialogFragment.this);
                        }
                    });
                }
            });
        } else if (binding.foreblockItem.block == v) {
            // Blocks by author id with the user block type; the toast and listener follow in
            // onSucceed.
            blockUser(getString("authorid"), BlockApi.BlockType.user.toString());
        } else if (binding.cancel == v) {
            popBackStackQuietly();
        }
    }

    @Override
    public void onDestroyView() {

        // Exit animations start before super.onDestroyView so they run on the still-bound views.
        binding.panel.startAnimation(createSlideOutAnimation());
        binding.container.startAnimation(createFadeOutAnimation());

        super.onDestroyView();
    }

    @Override
    public void initData() {

    }

    /**
     * newValue is the state after the action, the negation of the value passed to newInstance.
     */
    public interface OtherPersonListener {
        void onFollowChanged(boolean newValue);

        void onBlockChanged(boolean newValue);
    }
}
