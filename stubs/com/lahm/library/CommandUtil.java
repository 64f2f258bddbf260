// Stand-in for EasyProtector's (com.lahm.library, not served) CommandUtil: system properties and
// shell commands.
package com.lahm.library;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CommandUtil {
    private static final CommandUtil INSTANCE = new CommandUtil();

    private CommandUtil() {
    }

    public static CommandUtil getSingleInstance() {
        return INSTANCE;
    }

    /** android.os.SystemProperties.get(name), read by reflection; null when it cannot be read. */
    public String getProperty(String propName) {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, propName);
            return value == null ? null : (String) value;
        } catch (Exception e) {
            return null;
        }
    }

    /** Runs the command in sh and returns what it wrote to stdout, or null when it could not run. */
    public String exec(String command) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("sh");
            OutputStream out = process.getOutputStream();
            out.write(command.getBytes());
            out.write('\n');
            out.flush();
            out.close();
            InputStream in = process.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] bytes = new byte[4096];
            int n;
            while ((n = in.read(bytes)) != -1) {
                buffer.write(bytes, 0, n);
            }
            process.waitFor();
            return buffer.toString();
        } catch (Exception e) {
            return null;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
