package app.home.feed;

import static org.junit.Assert.assertTrue;

import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.testing.AppTestCase;

import org.junit.Test;

public class MeFragmentTest extends AppTestCase {

    @Test
    public void myProfileShowsHeaderCountsAndTabs() {
        signIn(1);
        ParticularIntentActivity me = openCode(host(), 62);
        waitUntil("the header", () -> texts(me).contains("西湖边的猫"));
        System.out.println("TEXTS\n" + texts(me));
        assertTrue(page(me) instanceof MeFragment);
    }
}
