package app.user.ui;

import android.content.Context;

import com.elveria.sheshu.function.login.ui.LoginActivity;

import org.aspectj.runtime.internal.AroundClosure;

public class LoginTask extends AroundClosure {

    public LoginTask(Object[] values) {
        super(values);
    }

    @Override
    public Object run(Object[] offet) {
        // Casts the first three entries of the state in order as Context, String, String. A
        // shorter array or a different order throws.
        LoginActivity
                .start((Context) state[0], (String) state[1], (String) state[2]);
        return null;
    }

}
