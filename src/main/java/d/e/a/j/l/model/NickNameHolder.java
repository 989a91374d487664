/*
 * Holds a single mutable nickname string, set at construction; the setter returns the holder so
 * that updates can chain.
 */
package d.e.a.j.l.model;

public class NickNameHolder {
    private String nickName;

    public NickNameHolder(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public NickNameHolder setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }
}
