/*
 * Holds a single shared instance, reached through INSTANCE or getInstance, with no state of its
 * own.
 */
package app.guide.overlay;

/**
 * The trade-in (转游) guide shown over the window once, on the trade-in screen and on the mine
 * tab; its steps are TransFormItemGuide and TransFormTipsGuide.
 */
public class TransFormGuide {

    public static final TransFormGuide INSTANCE = new TransFormGuide();

    public static TransFormGuide getInstance() {
        return INSTANCE;
    }
}
