package app.core.common.constant;

/**
 * Kinds of account binding; sent by name as device_type.
 */
public enum DeviceType {
    phone,
    wechat;
}
