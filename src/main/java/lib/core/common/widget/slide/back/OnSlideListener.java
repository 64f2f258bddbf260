package lib.core.common.widget.slide.back;

/**
 * Events of the swipe-back (slide to close) gesture attached with a SlideConfig.
 */
public interface OnSlideListener {

    /**
     * @param state the drag state: 0 idle, 1 dragging, 2 settling
     */
    void onSlideStateChanged(int state);

    /**
     * @param percent how far the page has slid away, 0 (in place) to 1 (gone)
     */
    void onSlideChange(float percent);

    /**
     * The page has settled back in place.
     */
    void onSlideOpened();

    /**
     * The page has slid fully away; the activity is to be closed.
     */
    void onSlideClosed();
}
