package app.webview.jsbridge

/**
 * What a web page asks the app for through the JS bridge; the page sends the constant's name as
 * CallNativeVO.type.
 */
enum class NativeAction {
    /** The status bar's height in dp, so a full-screen page can leave room for it. */
    getStatusBarHeight,
    closePage,
    /** Open an app page (content: JumpPageVO, pageName a PageType name). */
    toFunction,
    /** Share (content: ShareVO); the outcome goes to the page's onErrorCallback. */
    share,
    getLocation,
    /** The headers the app sends to its server: city, device, version, pid, cookie id. */
    getHeaders,
    logout,
    getUserInfo,
    /** Open the dialer (content: PhoneVO). */
    callPhone,
    /** Save a picture to the album (content: DownLoadImgVO). */
    downImgToAlbum,
    /** Sign in at an ARG game spot (content: ArgSignVO). */
    argSign
}
