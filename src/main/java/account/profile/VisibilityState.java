/*
 * Display states posted to genderVisibility: enabled, disabled or hidden.
 */
package account.profile;

public enum VisibilityState {
  ENABLED,
  DISABLED,
  HIDDEN
}
