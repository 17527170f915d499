/*
 * Detects steps from accelerometer samples by finding peaks and valleys in the acceleration
 * magnitude, and passes each accepted step to its owning StepCounter. A peak counts as a step when
 * it comes at least 250 ms after the last step and its rise above the previous valley meets an
 * adaptive threshold. The threshold is then recalculated from the last four amplitudes.
 */
package app.steps;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class StepSensorListener implements SensorEventListener {

    public float[] accelValues = new float[3];

    public float[] peakHistory = new float[4];
    public int peakCount = 0;

    public boolean rising = false;
    public int risingCount = 0;
    public int lastRisingCount = 0;
    public float peakValue = 0;
    public float valleyValue = 0;

    public long lastStepTime = 0;
    public long previousStepTime = 0;
    public long currentTime = 0;

    public float lastMagnitude = 0.0f;

    public float threshold = 2.0f;

    public StepCounter owner;

    @Override
    public void onSensorChanged(SensorEvent event) {
        for (int i = 0; i < 3; i++) {
            accelValues[i] = event.values[i];
        }

        float magnitude = (float) Math.sqrt(
                accelValues[0] * accelValues[0] +
                        accelValues[1] * accelValues[1] +
                        accelValues[2] * accelValues[2]);

        // The first sample, while lastMagnitude is still 0, only sets the baseline.
        if (lastMagnitude == 0.0f) {
            lastMagnitude = magnitude;
            return;
        }

        boolean prevRising = rising;
        if (magnitude >= lastMagnitude) {
            rising = true;
            risingCount++;
        } else {
            rising = false;
            lastRisingCount = risingCount;
            risingCount = 0;
        }

        boolean isPeak = false;

        // A peak is the previous sample when the trend turns from rising to falling, either after
        // at least two rising samples or at a magnitude of 20 or more.
        if (!rising && prevRising && (lastRisingCount >= 2 || lastMagnitude >= 20.0f)) {
            peakValue = lastMagnitude;
            isPeak = true;
        }
        if (!prevRising && rising) {
            valleyValue = lastMagnitude;
        }

        if (isPeak) {
            previousStepTime = lastStepTime;
            currentTime = System.currentTimeMillis();

            if (currentTime - previousStepTime >= 250 && peakValue - valleyValue >= threshold) {
                lastStepTime = currentTime;

                owner.previousTime = owner.lastTime;
                owner.lastTime = System.currentTimeMillis();
                // Steps within 3000 ms of the previous one extend a run. The first ten steps of a
                // run are held back and added together at the tenth, and later ones are added
                // singly. A longer gap restarts the run at 1, so runs shorter than ten steps never
                // reach pendingSteps.
                if (owner.lastTime - owner.previousTime <= 3000) {
                    if (owner.stepCount < 9) {
                        owner.stepCount++;
                    } else if (owner.stepCount == 9) {
                        owner.stepCount++;
                        owner.pendingSteps += owner.stepCount;
                        owner.syncSteps();
                    } else {
                        owner.pendingSteps++;
                        owner.syncSteps();
                    }
                } else {
                    owner.stepCount = 1;
                }
            }

            float amplitude = peakValue - valleyValue;
            // previousStepTime is unchanged by the block above, so this repeats the same 250 ms
            // test, but with the fixed 1.3 floor in place of the threshold.
            if (currentTime - previousStepTime >= 250 && amplitude >= 1.3f) {
                lastStepTime = currentTime;

                float newThreshold = threshold;

                if (peakCount < 4) {
                    peakHistory[peakCount] = amplitude;
                    peakCount++;
                } else {
                    // Adapt the threshold to the average of the last four amplitudes
                    float sum = 0.0f;
                    for (float v : peakHistory) {
                        sum += v;
                    }

                    // The average covers the four previous amplitudes, taken before the new one is
                    // shifted in: amplitudes 5, 6, 4 and 5 average 5 and set the threshold to 2.3.
                    float avg = sum / 4.0f;

                    if (avg >= 8.0f) {
                        newThreshold = 4.3f;
                    } else if (avg >= 7.0f && avg < 8.0f) {
                        newThreshold = 3.3f;
                    } else if (avg >= 4.0f && avg < 7.0f) {
                        newThreshold = 2.3f;
                    } else if (avg >= 3.0f && avg < 4.0f) {
                        newThreshold = 2.0f;
                    } else {
                        newThreshold = 1.3f;
                    }

                    for (int i = 1; i < 4; i++) {
                        peakHistory[i - 1] = peakHistory[i];
                    }
                    peakHistory[3] = amplitude;
                }

                threshold = newThreshold;
            }
        }

        lastMagnitude = magnitude;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
