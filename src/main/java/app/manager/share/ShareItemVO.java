package app.manager.share;

import java.io.Serializable;

/**
 * One entry of the share sheet: its label, the platform it shares to (null for the app's own
 * actions) and the ShareApi.ShareMethod index reported after sharing.
 */
public class ShareItemVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String platform;
    private int methodIndex;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getMethodIndex() {
        return methodIndex;
    }

    public void setMethodIndex(int methodIndex) {
        this.methodIndex = methodIndex;
    }
}
