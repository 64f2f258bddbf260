// Stand-in for EasyProtector's (com.lahm.library, not served) EmulatorCheckUtil: the system
// properties its emulator check reads (the check itself runs in the app's MainActivity).
package com.lahm.library;

import android.text.TextUtils;

public class EmulatorCheckUtil {
    private static final EmulatorCheckUtil INSTANCE = new EmulatorCheckUtil();

    private EmulatorCheckUtil() {
    }

    public static EmulatorCheckUtil getSingleInstance() {
        return INSTANCE;
    }

    /** The system property, or null when it is unreadable or empty. */
    public String getProperty(String propName) {
        String property = CommandUtil.getSingleInstance().getProperty(propName);
        return TextUtils.isEmpty(property) ? null : property;
    }
}
