package app.preview.action;

import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.function.homepage.ui.HomeJalroBexActivity;
import com.elveria.sheshu.function.login.ui.LoginActivity;

import app.home.article.BaseTitleBarFragment;
import app.session.UserSession;
import me.relex.circleindicator.CircleIndicator3;

/**
 * The first-launch guide (router code 25, opened by the splash on the first start): a few pages
 * telling what the app is for, swiped through. "立即体验" on the last page, or "跳过" on any, goes
 * on as the splash would have: to the home screen with a session, else to the login.
 */
public class PostWidget extends BaseTitleBarFragment<AppActivity> {

    private ViewPager2 pager;
    private View startView;

    @Override
    protected int getLayoutId() {
        return R.layout.post_widget_guide;
    }

    @Override
    public boolean isImmersionEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        pager = findViewById(R.id.guide_pager);
        startView = findViewById(R.id.guide_start);
        View skipView = findViewById(R.id.guide_skip);
        CircleIndicator3 indicator = findViewById(R.id.guide_indicator);
        pager.setAdapter(new GuideAdapter());
        indicator.setViewPager(pager);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                boolean last = position == pager.getAdapter().getItemCount() - 1;
                startView.setVisibility(last ? View.VISIBLE : View.INVISIBLE);
            }
        });
        startView.setOnClickListener(v -> enterApp());
        skipView.setOnClickListener(v -> enterApp());
    }

    /** Leaves the guide for the screen the splash would open. */
    private void enterApp() {
        boolean signedIn = !TextUtils.isEmpty(UserSession.getCookieId())
                && !TextUtils.isEmpty(UserSession.getFingerprintId());
        startActivity(new Intent(requireContext(), signedIn ? HomeJalroBexActivity.class : LoginActivity.class));
        finish();
    }

    /** One guide page per entry of the guide arrays: a picture, a title and a line of text. */
    private final class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.PageHolder> {

        private final String[] titles = getResources().getStringArray(R.array.share_guide_titles);
        private final String[] texts = getResources().getStringArray(R.array.share_guide_texts);
        private final int[] pictures;

        GuideAdapter() {
            TypedArray array = getResources().obtainTypedArray(R.array.share_guide_pictures);
            pictures = new int[array.length()];
            for (int i = 0; i < pictures.length; i++) {
                pictures[i] = array.getResourceId(i, 0);
            }
            array.recycle();
        }

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PageHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.post_widget_guide_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            holder.picture.setImageResource(pictures[position]);
            holder.title.setText(titles[position]);
            holder.text.setText(texts[position]);
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }

        final class PageHolder extends RecyclerView.ViewHolder {
            final ImageView picture;
            final TextView title;
            final TextView text;

            PageHolder(View view) {
                super(view);
                picture = view.findViewById(R.id.guide_picture);
                title = view.findViewById(R.id.guide_title);
                text = view.findViewById(R.id.guide_text);
            }
        }
    }
}
