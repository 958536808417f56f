/*
 * Destinations a navigation request can name, with NONE meaning no target.
 */
package navigation;

public enum NavigationTarget {
  NONE,
  NOTIFICATIONS,
  MY_ACCOUNT,
  DETAIL_POST
}
