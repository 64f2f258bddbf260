// Stand-in for the Xiaomi push SDK's (not served) MiPushCommandMessage: the answer to a command
// such as the registration.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * This class has no fields here. The SDK's message carries the command, its arguments, a result
 * code and a reason.
 */
public class MiPushCommandMessage implements Serializable {
    private static final long serialVersionUID = 1L;
}
