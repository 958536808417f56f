/*
 * Which store's install referrer applies, or NONE.
 */
package io.emma.android.enums;

public enum EMMAReferrerType {
    GOOGLE, HUAWEI, NONE
}
