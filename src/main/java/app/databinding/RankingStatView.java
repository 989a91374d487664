package app.databinding;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** One of the places below the top of a group's ranking (second, third), laid out vertically. */
public class RankingStatView extends LinearLayout {

    public RankingStatView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RankingStatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public RankingStatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }
}
