/*
 * The consumer given at construction gets the field's complete current text once per change. The
 * before and during callbacks do nothing, so the consumer never sees the old text or the edited
 * range.
 */
package util;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.function.Consumer;

/**
 * Hands a field's text to its validator after every edit.
 */
public class FieldTextWatcher implements TextWatcher {

    private final Consumer<String> onChanged;

    public FieldTextWatcher(Consumer<String> onChanged) {
        this.onChanged = onChanged;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // toString gives a String snapshot of the Editable, so later edits do not alter what the
        // consumer received.
        onChanged.accept(s.toString());
    }
}
