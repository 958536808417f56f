/*
 * Callback handed each EMMARule through onRuleReceived.
 */
package io.emma.android.interfaces;

import io.emma.android.model.internal.EMMARule;

public interface EMMARuleHandler {
    void onRuleReceived(EMMARule rule);
}
