package app.feature.arg.event;

import com.elveria.sheshu.http.module.webview.ArgSignVO;

/**
 * Posted when the game web page asks the app to sign a game action (js call "argSign"); carries the
 * page's sign request.
 */
public class ArgSignRequest {
    private ArgSignVO argSignVO;

    public ArgSignVO getArgSignVO() {
        return argSignVO;
    }

    public void setArgSignVO(ArgSignVO argSignVO) {
        this.argSignVO = argSignVO;
    }
}
