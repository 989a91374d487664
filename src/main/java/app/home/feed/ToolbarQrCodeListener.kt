package app.home.feed

/**
 * The QR code button of my profile's toolbar: shows my personal card with its QR code (router
 * code 19, share_personal), which others scan to open my page. The click runs through
 * [MeFragment.ViewHelper], whose body the click aspect wraps (HomePageViewTask).
 */
class ToolbarQrCodeListener(fragment: MeFragment) : MeFragment.ViewHelper(fragment)
