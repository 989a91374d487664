package app.article.comment.menu;

import static org.junit.Assert.*;

import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.testing.AppTestCase;

import org.junit.Test;

import stubs.server.Store;

public class ArticleCommentTest extends AppTestCase {

    long article(long author, String content) {
        return store.insert(Store.ARTICLES, Store.row("user_id", author, "title", "标题", "content", content,
                "city_id", 1, "created_at", store.now()));
    }

    long comment(long article, long user, String content) {
        return store.insert(Store.COMMENTS, Store.row("article_id", article, "user_id", user, "content", content,
                "created_at", store.now()));
    }

    @Test
    public void scratch() {
        signIn(1);
        long a = article(2, "湖边的早晨");
        comment(a, 2, "第一条评论");
        ParticularIntentActivity page = openCode(host(), 1, "articleid", String.valueOf(a));
        try {
            waitUntil("comments", () -> texts(page).contains("第一条评论"));
        } finally {
            System.out.println("TEXTS\n" + texts(page));
            System.out.println("REQ " + server.requests());
        }
    }
}
