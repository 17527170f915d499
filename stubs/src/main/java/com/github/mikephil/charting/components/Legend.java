// Stand-in for MPAndroidChart's Legend (the library is not served here): the data set labels drawn
// under the chart, each after a square of its colour unless the form is NONE.
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendForm {
        NONE, SQUARE
    }

    private boolean enabled = true;
    private LegendForm form = LegendForm.SQUARE;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
