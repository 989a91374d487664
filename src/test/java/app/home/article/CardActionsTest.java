package app.home.article;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.testing.AppTestCase;

import org.junit.Test;

import app.home.feed.ArticleListFragment;
import stubs.server.Store;

public class CardActionsTest extends AppTestCase {

    long article(long author, String content) {
        return store.insert(Store.ARTICLES, Store.row("user_id", author, "title", "标题", "content", content,
                "city_id", 1L, "created_at", store.now()));
    }

    ParticularIntentActivity feed;
    BaseArticleListFragment list;

    void openFeed(String expected) {
        Intent intent = new Intent(app, ParticularIntentActivity.class)
                .putExtra(ParticularIntentActivity.EXTRA_CLASS, ArticleListFragment.class.getName());
        feed = start(ParticularIntentActivity.class, intent);
        list = (BaseArticleListFragment) page(feed);
        waitUntil("the feed", () -> texts(feed).contains(expected));
    }

    View card(int index) {
        RecyclerView rv = list.recyclerView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(index).itemView;
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void scratch() {
        signIn(1);
        long a = article(2, "别人的动态");
        openFeed("别人的动态");
        View c = card(0);
        System.out.println("CARD " + c);
        c.findViewById(com.elveria.sheshu.R.id.rl_like).performClick();
        waitUntil("liked", () -> store.count(Store.ARTICLE_LIKES, "article_id", a) == 1);
        idle();
        System.out.println("TEXTS\n" + texts(feed));
        card(0).findViewById(com.elveria.sheshu.R.id.iv_more).performClick();
        idle();
        DialogFragment more = (DialogFragment) feed.getSupportFragmentManager().findFragmentByTag("MoreActionDialog");
        System.out.println("MORE " + more + " " + (more == null ? null : more.getDialog()));
        View root = more.getDialog().getWindow().getDecorView();
        find(root, "举报").performClick();
        waitUntil("report types", () -> feed.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof app.home.feed.ReportDialogFragment));
        idle();
        System.out.println("TEXTS2\n" + texts(feed));
        System.out.println("REQ " + server.requests());
    }
}
