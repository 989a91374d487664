/*
 * Checks both community list screens, CommunityActivity and CommunityListFragment hosted in
 * ParticularIntentActivity, against two seeded rows. The normal row must appear in each, the row
 * in state deleted in neither, and tapping the normal one must open its page.
 */
package com.elveria.sheshu.function.community.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;

import org.junit.Test;

import app.home.feed.CommunityListFragment;
import app.search.SearchCase;
import stubs.server.Store;

public class CommunityActivityTest extends SearchCase {

    @Test
    public void bothCommunityListsShowTheCommunitiesAndOpenOne() {
        // insert returns the new row's id, which the final assertion builds on.
        long lake = store.insert("communities", Store.row("name", "西湖圈", "description", "湖边的人", "state", "normal"));
        store.insert("communities", Store.row("name", "旧圈子", "state", "deleted"));
        CommunityActivity list = start(CommunityActivity.class, new Intent(app, CommunityActivity.class));
        waitUntil("the communities", () -> texts(list).contains("西湖圈"));

        ParticularIntentActivity page = start(ParticularIntentActivity.class, new Intent(app, ParticularIntentActivity.class)
                .putExtra(ParticularIntentActivity.EXTRA_CLASS, CommunityListFragment.class.getName()));
        waitUntil("the communities", () -> texts(page).contains("湖边的人"));
        // The deleted row is checked on both screens at once, after each screen has already shown
        // its normal row.
        assertEquals(false, texts(page).contains("旧圈子") || texts(list).contains("旧圈子"));
        tap(page, "西湖圈");
        // The expected value is built from the id the store assigned, not a fixed number, so it
        // holds whatever ids earlier rows took.
        assertEquals("6 " + lake, opened(page, "id"));
    }
}
