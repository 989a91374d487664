/*
 * Gives page fragments ready-made enter and exit animations and a back-stack pop that does not
 * throw. Fades run 300 ms and slides 200 ms. The exit animations keep their end state, so a page
 * stays hidden or off-screen once they finish. Each call builds a new Animation, so callers can
 * start them on different views.
 */
package app.home.article;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.elveria.sheshu.app.AppActivity;

/**
 * 带有页面切换动画的Fragment基类
 */
public abstract class AnimatedPageFragment extends AppFragment<AppActivity> {
    
    /**
     * Durations in milliseconds, passed to setDuration.
     */
    private static final int TRANSLATE_DURATION = 200;
    private static final int ALPHA_DURATION = 300;
    
    /**
     * 创建页面淡入动画
     */
    public Animation createFadeInAnimation() {
        AlphaAnimation anim = new AlphaAnimation(0f, 1f);
        anim.setDuration(ALPHA_DURATION);
        return anim;
    }
    
    /**
     * 创建页面淡出动画
     */
    public Animation createFadeOutAnimation() {
        AlphaAnimation anim = new AlphaAnimation(1f, 0f);
        anim.setDuration(ALPHA_DURATION);
        // Holds alpha 0 after the animation ends; without it the view would snap back to fully
        // visible.
        anim.setFillAfter(true);
        return anim;
    }
    
    /**
     * 创建从底部滑入动画
     */
    public Animation createSlideInAnimation() {
        // Only Y moves: from one full height of the view below its place (1f) up to its place
        // (0f).
        TranslateAnimation anim = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f
        );
        anim.setDuration(TRANSLATE_DURATION);
        return anim;
    }
    
    /**
     * 创建向底部滑出动画
     */
    public Animation createSlideOutAnimation() {
        TranslateAnimation anim = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f
        );
        anim.setDuration(TRANSLATE_DURATION);
        anim.setFillAfter(true);
        return anim;
    }
    
    /**
     * 弹出回退栈，忽略异常
     */
    public void popBackStackQuietly() {
        // Any exception from the pop is printed and swallowed, so callers carry on.
        try {
            getFragmentManager().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
