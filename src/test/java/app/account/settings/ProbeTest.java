package app.account.settings;

import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import org.junit.Test;
import stubs.server.Store;

public class ProbeTest extends ProfileCase {

    @Test
    public void settings() {
        signIn(1);
        ParticularIntentActivity s = openCode(host(), 9);
        System.out.println("SETTINGS\n" + texts(s) + page(s));
        ParticularIntentActivity p = openCode(s, 32);
        System.out.println("PRIVACY\n" + texts(p) + page(p));
        ParticularIntentActivity r = openCode(s, 40);
        System.out.println("SAFETY\n" + texts(r) + page(r));
        ParticularIntentActivity b = openCode(s, 10);
        System.out.println("BLOCKED\n" + texts(b) + page(b));
        ParticularIntentActivity l = openCode(s, 12);
        System.out.println("LATELY\n" + texts(l) + page(l));
        ParticularIntentActivity f = openCode(s, 31);
        idle();
        System.out.println("FEEDBACK\n" + texts(f) + page(f));
        ParticularIntentActivity c = openCode(s, 50);
        System.out.println("SERVICE\n" + texts(c) + page(c));
        ParticularIntentActivity e = openCode(s, 8);
        System.out.println("EDIT\n" + texts(e) + page(e));
        ParticularIntentActivity n = openCode(s, 23, "name", "西湖边的猫");
        System.out.println("NICK\n" + texts(n) + page(n));
        ParticularIntentActivity i = openCode(s, 22, "describe", "爱走路");
        System.out.println("INTRO\n" + texts(i) + page(i));
        ParticularIntentActivity c2 = openCode(s, 51, "vo", "[\"a\"]");
        System.out.println("CANCEL2\n" + texts(c2) + page(c2));
        ParticularIntentActivity c1 = openCode(s, 24, "vo", "[\"a\"]");
        System.out.println("CANCEL1\n" + texts(c1) + page(c1));
        ParticularIntentActivity o = openCode(s, 20, "id", "2");
        System.out.println("OTHER\n" + texts(o) + page(o));
        ParticularIntentActivity ff = openCode(s, 42, "id", "1", "name", "fans");
        System.out.println("FF\n" + texts(ff) + page(ff));
        System.out.println("REQ " + server.requests());
    }
}
