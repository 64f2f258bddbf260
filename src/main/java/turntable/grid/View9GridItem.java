/*
 * Plain mutable value holder; the constructor sets both fields, and they may be reassigned later.
 */
package turntable.grid;

/**
 * One prize cell of the 3x3 lucky-draw panel: its name and icon.
 */
public class View9GridItem {
    public String name;
    public String iconUrl;

    public View9GridItem(String name, String iconUrl) {
        this.name = name;
        this.iconUrl = iconUrl;
    }
}
