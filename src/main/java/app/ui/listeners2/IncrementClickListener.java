/*
 * Raises the number in a CommonInputDialog's input field by a fixed step, capped by max, and moves
 * the cursor to the end. Float dialog values use float arithmetic and anything else integer
 * arithmetic. A blank field counts as 0, and non-numeric text makes the parse throw. Unlike the
 * decrement listener there is no decimal rounding, so float sums keep whatever digits
 * String.valueOf prints.
 */
package app.ui.listeners2;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.velteZa.lucky.databinding.DialogCommonInputBinding;
import com.velteZa.lucky.ui.dialog.CommonInputDialog;

import kotlin.text.StringsKt;

public final class IncrementClickListener implements View.OnClickListener{
    public final CommonInputDialog dialog;
    public final DialogCommonInputBinding binding;
    public final float max;
    public final int step;

    public IncrementClickListener(CommonInputDialog dialog, DialogCommonInputBinding binding, float max, int step) {
        this.dialog = dialog;
        this.binding = binding;
        this.max = max;
        this.step = step;
    }

    @Override
    public final void onClick(View view) {
        CommonInputDialog dialog = this.dialog;
        DialogCommonInputBinding binding = this.binding;
        float max = this.max;
        int step = this.step;

            // A max of -1 means there is no upper limit
            if (dialog.value instanceof Float) {
                Editable charSequence = binding.etInput.getText();
                boolean isEmpty=false;
                if (charSequence != null) {
                    isEmpty = StringsKt.trim(charSequence).length() == 0;
                }
                float orgFloat = isEmpty ? 0.0F : Float.parseFloat(String.valueOf(binding.etInput.getText()));
                float sum = orgFloat + (float)step;
                // Example: max 10, text 9.5, step 1 gives min(10, 10.5) = 10.0; with max -1 the
                // result is 10.5.
                float newFloat = max == -1.0F ? sum : Math.min(max, sum);
                binding.etInput.setText(String.valueOf(newFloat));
            } else {
                Editable charSequence = binding.etInput.getText();
                boolean isEmpty=false;
                if (charSequence != null) {
                    isEmpty = StringsKt.trim(charSequence).length() == 0;
                }
                int orgInt = isEmpty ? 0 : Integer.parseInt(String.valueOf(binding.etInput.getText()));
                int sum = orgInt + step;
                // For integers the cap is cut to an int first, so max 7.9 caps at 7. Example: text
                // 5, step 5, max 8 gives 8.
                int newInt = max == -1.0F ? sum : Math.min((int)max, sum);
                binding.etInput.setText(String.valueOf(newInt));
            }

            AppCompatEditText editText = binding.etInput;
            Editable charSequence = editText.getText();
            int seEnd = charSequence != null ? charSequence.length() : 0;
            // setText resets the cursor, so it is moved back to the end of the new text.
            editText.setSelection(seEnd);
    }
}
