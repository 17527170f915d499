/*
 * Lowers the number in a CommonInputDialog's input field by a fixed step, never below zero, then
 * moves the cursor to the end. The dialog's value type picks the mode: Float values keep as many
 * decimal places as the current value shows, and any other type is handled as an integer. A blank
 * field counts as 0; text that is not a number makes the parse throw.
 */
package app.ui.listeners2;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.velteZa.lucky.databinding.DialogCommonInputBinding;
import com.velteZa.lucky.ui.dialog.CommonInputDialog;

import kotlin.text.StringsKt;

import java.math.BigDecimal;

public final class DecrementClickListener implements View.OnClickListener {
    public final CommonInputDialog dialog;
    public final DialogCommonInputBinding binding;
    public final int step;
    public DecrementClickListener(CommonInputDialog dialog, DialogCommonInputBinding binding, int step) {
        this.dialog = dialog;
        this.binding = binding;
        this.step = step;
    }

    @Override
    public final void onClick(View view) {
        CommonInputDialog dialog = this.dialog;
        DialogCommonInputBinding binding = this.binding;
        int step = this.step;

            if (dialog.value instanceof Float) {
                Editable charSequence = binding.etInput.getText();
                boolean isEmpty=false;
                if (charSequence != null) {
                    isEmpty = StringsKt.trim(charSequence).length() == 0;
                }

                float orgFloat = isEmpty ? 0.0F : Float.parseFloat(String.valueOf(binding.etInput.getText()));
                // Number of decimal places of the current value
                int decimals;
                // Counts the characters after the dot in String.valueOf(orgFloat). Example: 2.5
                // gives "2.5", length 3 with the dot at 1, so 1 decimal; 3 gives "3.0", also 1.
                // Scientific forms such as "1.0E-5" count the exponent characters too.
                decimals = String.valueOf(orgFloat).length() - StringsKt.indexOf(String.valueOf(orgFloat), ".", 0, false) - 1;

                // Rounding mode 5 = ROUND_HALF_DOWN
                float newFloat = decimals > 0 ? Math.max(0.0F, (float)(new BigDecimal((double)(orgFloat - (float)step)).setScale(decimals, 5)).doubleValue()) : Math.max(0.0F, orgFloat - (float)step);
                binding.etInput.setText(String.valueOf(newFloat));
            } else {
                boolean isEmpty=false;
                Editable charSequence = binding.etInput.getText();
                if (charSequence != null) {
                    isEmpty = StringsKt.trim(charSequence).length() == 0;
                }
                int orgInt = isEmpty ? 0 : Integer.parseInt(String.valueOf(binding.etInput.getText()));
                int newInt = Math.max(0, orgInt - step);
                binding.etInput.setText(String.valueOf(newInt));
            }

            AppCompatEditText editText = binding.etInput;
            Editable charSequence = editText.getText();
            // setText resets the cursor, so it is put back at the end of the new text.
            int seEnd = charSequence != null ? charSequence.length() : 0;
            editText.setSelection(seEnd);
    }
}
