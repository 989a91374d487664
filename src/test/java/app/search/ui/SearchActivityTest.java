/*
 * Covers the search page at router code 2. A submitted keyword is trimmed, saved first in the
 * search history and opens results at code 3 with the text, and the box is emptied. A blank
 * keyword shows a toast, starts nothing and saves nothing. History lists each keyword once, newest
 * first; tapping an entry searches it again, and the delete button clears history with a toast.
 */
package app.search.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;

import org.junit.Test;

import app.manager.CityManager2;
import app.search.SearchCase;
import stubs.server.Store;

public class SearchActivityTest extends SearchCase {

    @Test
    public void aKeywordIsKeptAndOpensTheResults() {
        signIn(1);
        ParticularIntentActivity page = openCode(host(), 2);
        waitUntil("the recommended topics", () -> texts(page).contains("#\n城市漫步"));
        assertFalse(texts(page).contains("搜索历史"));

        search(page, R.id.ce_search, "  咖啡 ");
        // "  咖啡 " reaches the results page as 3 咖啡: code 3 and the trimmed text.
        assertEquals("3 咖啡", opened(page, "text"));
        assertEquals("咖啡", CityManager2.getSearchManager().getSearchHistory().get(0).getKeyword());
        assertEquals("", ((android.widget.TextView) page.findViewById(R.id.ce_search)).getText().toString());
    }

    @Test
    public void anEmptyKeywordIsRefused() {
        ParticularIntentActivity page = openCode(host(), 2);
        search(page, R.id.ce_search, "   ");
        assertEquals("请输入搜索内容", toast());
        assertNull(shadowOf(page).getNextStartedActivity());
        // With nothing saved, the history is null rather than an empty list.
        assertNull(CityManager2.getSearchManager().getSearchHistory());
    }

    @Test
    public void historyShowsTheNewestFirstOnceEachAndClears() {
        ParticularIntentActivity page = openCode(host(), 2);
        search(page, R.id.ce_search, "咖啡");
        search(page, R.id.ce_search, "老街");
        search(page, R.id.ce_search, "咖啡");
        shadowOf(page).getNextStartedActivity();
        // The page is resumed by hand before its history text is read.
        page.getPage().onResume();
        idle();
        String shown = texts(page);
        // Searching 咖啡 a second time moves it ahead of 老街 without adding a second entry.
        assertTrue(shown, shown.contains("搜索历史\n咖啡\n老街\n"));

        tap(page, "老街");
        assertEquals("3 老街", opened(page, "text"));

        tapView(page.findViewById(R.id.iv_search_delete));
        assertEquals("删除成功", toast());
        assertFalse(texts(page).contains("搜索历史"));
        assertNull(CityManager2.getSearchManager().getSearchHistory());
    }
}
