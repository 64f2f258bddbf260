/*
 * Per-activity settings for the swipe-back gesture: public fields with defaults, and a constructor
 * that sets only the listener.
 */
package lib.core.common.widget.slide.back;

/**
 * How the swipe-back (slide to close) gesture behaves on one activity.
 */
public class SlideConfig {

    /**
     * Whether the page follows the finger at all.
     */
    public boolean enabled = true;

    /**
     * Whether the window is made translucent while sliding, so the activity below shows through;
     * otherwise the area the page uncovers shows color.
     */
    public boolean translucent = false;

    /**
     * Colour of the layer behind the sliding page, fading out as the page slides away; 0 for none.
     */
    public int color = 0x99000000;

    /**
     * Told of every change of the gesture; may be null.
     */
    public OnSlideListener listener;

    /**
     * Only the listener is taken here; enabled, translucent and color keep their defaults until
     * they are assigned directly.
     */
    public SlideConfig(OnSlideListener listener) {
        this.listener = listener;
    }
}
