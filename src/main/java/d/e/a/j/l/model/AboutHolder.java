/*
 * Holds a single mutable about string; the setter returns the holder so that calls can chain.
 */
package d.e.a.j.l.model;

public class AboutHolder {
    private String about;

    public AboutHolder(String about) {
        this.about = about;
    }

    public String getAbout() {
        return about;
    }

    public AboutHolder setAbout(String about) {
        this.about = about;
        return this;
    }
}
