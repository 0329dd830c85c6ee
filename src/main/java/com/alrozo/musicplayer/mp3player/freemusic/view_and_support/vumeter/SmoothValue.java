/*
 * Moves a float toward a target by a fixed step on each advance call, landing exactly on the
 * target and then reporting done until a new target is set. setCurrent jumps straight to a value
 * and marks it done.
 */
package com.alrozo.musicplayer.mp3player.freemusic.view_and_support.vumeter;

public class SmoothValue {
    private int step;
    private float current, target;
    private boolean done;

    public SmoothValue(int step, float start) {
        this.step = step;
        current = start;
        done = false;
    }

    // Set target value before advance;
    public void advance() {
        if (done)
            return;
        // Example: step 5 from 0 to 12 gives 5, 10, then 12 and done. An equal target takes the
        // else branch and snaps back at once.
        if (target > current) {
            current += step;
            if (current >= target) {
                current = target;
                done = true;
            }
        }
        else {
            current -= step;
            if (current <= target) {
                current = target;
                done = true;
            }
        }
    }

    public void setTarget(float target) {
        this.target = target;
        done = false;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setCurrent(float current) {
        this.current = current;
        this.done = true;
    }

    public boolean isDone() {
        return done;
    }

    public float getCurrent() {
        return current;
    }
}
