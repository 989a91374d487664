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

import app.cache.UserSession;
import app.home.article.AnimatedPageFragment;
import app.ui.ShareListener;
import app.ui.ToastView;
import app.util.JsonUtils;
import app.databinding.OtherPersonMoreDialogFragmentBinding;

/**
 * Sheet with follow, block and report actions for another user. The arguments hold the state
 * before any action, and the arguments are never updated afterwards.
 */
public class OtherPersonMoreDialogFragment extends AnimatedPageFragment implements ShareListener, ToastView {
    private OtherPersonListener listener;

    /**
     * Static helper so the nested report callbacks can close this fragment.
     */
    public static void dismissFragment(OtherPersonMoreDialogFragment fragment) {
        fragment.popBackStackQuietly();
    }

    private void blockUser(String userid, String type) {
        BlockApi blockApi = new BlockApi(userid, type);
        requestPost(blockApi, BlockResponse.class);

    }

    private OtherPersonMoreDialogFragmentBinding binding;

    /**
     * follow and block are the current states; button labels, toasts and listener values are all
     * derived from them.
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


    private void followUser() {
        requestPost(new FollowingsApi(getArgumentString("authorid")), FollowingsResponse.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.other_person_more_dialog_fragment;
    }

    /**
     * Every response delivered here closes the sheet, including ones that are neither follow nor
     * block.
     */
    @Override
    public void O0(Object result, d.m.d.i.c_2 request) {
        if (result instanceof FollowingsResponse) {
            if (listener != null) {
                // Reports the negated argument as the new state, e.g. follow=true reports false.
                listener.onFollowChanged(!getArgumentBoolean("follow"));
            }
        }
        if (result instanceof BlockResponse) {

            // Chosen from the state before the request: block=true means this call removed the
            // block.
            if (getArgumentBoolean("block")) {
                showResToast(R.string.remove_block_success);
            } else {
                showResToast(R.string.add_block_success);
            }
            if (listener != null) {
                listener.onBlockChanged(!getArgumentBoolean("block"));
            }
        }
        popBackStackQuietly();
    }

    public void setListener(OtherPersonListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView() {
        // Binds only when no binding exists yet; a later call keeps the first one.
        if (binding == null) {
            binding = (OtherPersonMoreDialogFragmentBinding) a.m.l_2.a(getView());
        }


        binding.panel.startAnimation(createSlideInAnimation());

        binding.container.startAnimation(createFadeInAnimation());
        // container is included so a tap outside the panel also closes the sheet.
        setOnClickListener(binding.foreblock.follow, binding.foreblock.report, binding.foreblock.block, binding.cancel
                , binding.container);

        if (getArgumentBoolean("follow")) {
            binding.foreblock.follow.setText(getString(R.string.unfollow));

        } else {
            binding.foreblock.follow.setText(getString(R.string.follow));
        }

        if (getArgumentBoolean("block")) {
            binding.foreblock.block.setText(getString(R.string.remove_block));
        } else {
            binding.foreblock.block.setText(getString(R.string.block));
        }
        binding.foreblock.report.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Checked first so a backdrop tap closes the sheet without running any action.
        if (binding.container == v) {
            popBackStackQuietly();
            return;
        }
        if (binding.foreblock.follow == v) {
            // Follow and unfollow send the same request; only the label and the reported result
            // depend on the follow argument.
            followUser();

        } else if (binding.foreblock.report == v) {
            // Report options are fetched and cached under the user report module key before the
            // picker opens.
            NewReportApi newReportApi = new NewReportApi().setReportModule(ReportState.user.getTip());
            ((d.m.d.n.h_2) d.m.d.c_2.f(this).a(newReportApi)).r(new d.m.d.l.a_2<ReportResponse>(this, newReportApi) {
                @Override
                public void D(ReportResponse result) {
                    UserSession.put(ReportState.user.getTip(), JsonUtils.toJson(result));
                    ReportDialogFragment dialog = ReportDialogFragment.Companion.newInstance().setOnReportSelectListener(data -> {
                        sendReport(data);

                    }).setReportModule(ReportState.user.getTip());

                    a.q.a.m_2 transaction = getAppActivity().getSupportFragmentManager().b();

                    transaction.f(android.R.id.content, dialog);
                    transaction.k(null);
                    transaction.n();
                }

                private void sendReport(ReportVO data) {

                    // The selected option's id is sent together with the author id from the
                    // arguments.
                    d.m.d.n.k_2 request = (d.m.d.n.k_2) d.m.d.c_2.i(getAttachActivity()).a(new ReportApi(data.getId(), ReportState.user.getTip()).setData(getArgumentString("authorid")));

                    request.r(new d.m.d.l.e_2<ReportResponse>() {

                        @Override
                        public void G0(Exception e) {

                        }

                        @Override
                        public void D(ReportResponse result) {
                            showResToast(R.string.report_success);

                            // The sheet is closed only after a successful report.
                            dismissFragment(OtherPersonMoreDialogFragment.this);
                        }
                    });
                }
            });
        } else if (binding.foreblock.block == v) {
            // The request carries no current state, so blocking and unblocking send identical
            // requests.
            blockUser(getArgumentString("authorid"), BlockApi.BlockType.user.toString());
        } else if (binding.cancel == v) {
            popBackStackQuietly();
        }
    }

    @Override
    public void onDestroyView() {

        // Exit animations start before super runs, while binding still refers to this view.
        binding.panel.startAnimation(createSlideOutAnimation());
        binding.container.startAnimation(createFadeOutAnimation());

        super.onDestroyView();
    }

    @Override
    public void initData() {

    }

    public interface OtherPersonListener {
        void onFollowChanged(boolean newValue);

        void onBlockChanged(boolean newValue);
    }
}
