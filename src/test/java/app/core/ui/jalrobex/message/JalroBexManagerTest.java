/*
 * Checks that JalroBexManager passes custom data sent to the signed-in IM user's game group on to
 * its listeners and keeps the last content for that group, while data sent to another game's group
 * is neither heard nor kept.
 */
package app.core.ui.jalrobex.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tencent.imsdk.v2.V2TIMServer;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.arg.ArgCase;

public class JalroBexManagerTest extends ArgCase {

    @Test
    public void customDataOfTheUsersGameGroupsReachesTheListenersAndIsKept() {
        // The two games differ only in their last argument; imUser(2) then signs user 2 into IM.
        String mine = gameId(game(NOW, NOW + DAY, 1, 2));
        String other = gameId(game(NOW, NOW + DAY, 1, 3));
        imUser(2);
        List<String> heard = new ArrayList<>();
        JalroBexManager.CustomDataListener listener = (group, content) -> heard.add(group + ":" + content);
        JalroBexManager.INSTANCE.addListener(listener);
        try {
            V2TIMServer.sendRESTCustomData(mine, "start#1".getBytes(StandardCharsets.UTF_8));
            V2TIMServer.sendRESTCustomData(other, "start#9".getBytes(StandardCharsets.UTF_8));
            idle();
        } finally {
            // INSTANCE is shared across tests, so the listener is removed even if a send or idle
            // throws.
            JalroBexManager.INSTANCE.removeListener(listener);
        }
        assertEquals("[" + mine + ":start#1]", heard.toString());
        assertEquals("start#1", JalroBexManager.INSTANCE.getCustomData(mine));
        assertNull(JalroBexManager.INSTANCE.getCustomData(other));
    }
}
