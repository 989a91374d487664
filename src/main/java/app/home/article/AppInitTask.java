package app.home.article;

import com.elveria.sheshu.app.AppApplication;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure of AppApplication.onCreate: DebugLogAspect proceeds into it, and it runs the real
 * start-up. The state holds the application in slot 0 and the onCreate join point in slot 1; the
 * join point must be last, because linkClosureAndJoinPoint reads it from there.
 */
public class AppInitTask extends AroundClosure {

    public AppInitTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppApplication.runOnCreate((AppApplication) state[0], (JoinPoint) state[1]);
        return null;
    }
}
