/*
 * Forwards an image selection to the post article activity together with the append flag fixed at
 * construction, so each flag value needs its own listener instance.
 */
package app.topic.ui;

import com.elveria.sheshu.function.postarticle.ui.PostAritcleActivity;
import com.elveria.sheshu.ui.activity.ImageSelectActivity;

import java.util.List;

public final class PostImageSelectListener
        implements ImageSelectActivity.OnImageSelectListener
{
    public final PostAritcleActivity activity;
    public final boolean append;

    public PostImageSelectListener(PostAritcleActivity ui, boolean append) {
        activity = ui;
        this.append = append;
    }

    @Override
    public final void onSelected(List list){
        activity.onImagesSelected(append, list);
    }
}
