/*
 * A single shared flag recording whether the last image picker came back.
 */
package app.core;

/**
 * Image-picker state. ImagePicker clears the flag before it opens a picker and every result or
 * cancel handler sets it again, so a picker that never came back leaves it false and the next
 * open offers to switch pickers.
 */
public class AppSettings {

    public static final AppSettings INSTANCE = new AppSettings();

    /**
     * Starts true, so the first picker open makes no offer.
     */
    public boolean pickerReturned = true;

    public void setPickerReturned(boolean returned) {
        pickerReturned = returned;
    }

    public boolean isPickerReturned() {
        return pickerReturned;
    }
}
