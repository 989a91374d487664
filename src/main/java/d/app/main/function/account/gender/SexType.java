package d.app.main.function.account.gender;

/**
 * Sex offered by the sex picker dialog.
 */
public enum SexType {
    male,
    female;
}
