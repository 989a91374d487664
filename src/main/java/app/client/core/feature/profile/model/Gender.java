package app.client.core.feature.profile.model;

/**
 * Sex picked when completing the profile; sent by name as the sex field.
 */
public enum Gender {
    male,
    female;
}
