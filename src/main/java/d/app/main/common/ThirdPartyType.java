package d.app.main.common;

/**
 * Third-party accounts a user can bind; sent by name as device_type.
 */
public enum ThirdPartyType {
    wechat;
}
