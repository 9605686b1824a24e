/* Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl.indicator): holds the drag-offset calculator hook the layout applies. Not the real library. */
package me.dkzwm.widget.srl.indicator;

public interface IIndicator {

    /**
     * Turns a finger move into a move of the header or footer. status is 2 while the header is
     * out, 1 while the footer is out and 0 at rest; currentPos is how far (in px) the header or
     * footer is out; offset is the finger move (positive is down). Returns the move to apply.
     */
    interface IOffsetCalculator {
        float calculate(int status, int currentPos, float offset);
    }
}
