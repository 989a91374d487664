package app.account.settings;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import org.junit.Test;
import stubs.server.Store;

public class ProbeTest extends ProfileCase {

    static void dump(View v, String ind) {
        String extra = v instanceof RecyclerView ? " items=" + (((RecyclerView) v).getAdapter() == null ? -1 : ((RecyclerView) v).getAdapter().getItemCount()) : "";
        if (v instanceof android.widget.TextView) extra += " '" + ((android.widget.TextView) v).getText() + "'";
        System.out.println(ind + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + extra);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }

    @Test
    public void other() {
        post(2, "弄堂里的早点铺");
        signIn(1);
        ParticularIntentActivity page = openCode(host(), 20, "id", "2");
        waitUntil("reqs", () -> server.requests().size() >= 4);
        for (int i = 0; i < 20; i++) idle();
        dump(page.findViewById(com.elveria.sheshu.R.id.vp_pager), "");
    }
}
