package app.user.ui;

import android.content.Context;

import com.elveria.sheshu.function.login.ui.LoginActivity;

import l.a.c.b.a_2;

public class LoginTask extends a_2 {

    public LoginTask(Object[] values) {
        super(values);
    }

    @Override
    public Object g(Object[] offet) {
        // Casts the first four entries of a in order as Context, String, String, l.a.b.c_2. A
        // shorter array or a different order throws.
        LoginActivity
                .launchWithCredentials((Context) a[0], (String) a[1], (String) a[2], (l.a.b.c_2) a[3]);
        return null;
    }

}
