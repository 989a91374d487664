package app.search.ui;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import app.search.SearchCase;

public class DebugTest extends SearchCase {
    static void dump(android.view.View v, String ind) {
        System.out.println("DBG " + ind + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }
    @Test
    public void debug() throws Exception {
        signIn(1);
        ParticularIntentActivity page = openCode(host(), 2);
        for (int i = 0; i < 50; i++) { idle(); Thread.sleep(20); }
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        System.out.println("DBG count=" + rv.getAdapter().getItemCount() + " children=" + rv.getChildCount() + " h=" + rv.getHeight() + " lm=" + rv.getLayoutManager() + " page=" + page.getPage());
        for (int i=0;i<rv.getChildCount();i++){ android.view.View c=rv.getChildAt(i); System.out.println("DBG child "+c+" vis="+c.getVisibility()+" "+ ((android.widget.TextView)c.findViewById(R.id.tv_name)).getText()+" tag="+c.getTag());}
        dump(page.getWindow().getDecorView(), "");
        System.out.println("DBG texts=" + texts(page));
    }
}
