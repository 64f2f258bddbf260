/*
 * Asks the PackageManager about installed packages and APK archives, and starts the system
 * installer or uninstaller. Lookups by package name report a missing package as false, -1 or null
 * instead of throwing; getVersionCode and getVersionName run them on the app's own package. The
 * archive readers work on a file path without installing anything. getApkSignature reads a v1 JAR
 * signature straight from the archive, while verifyLicense compares the MD5 of an installed
 * package's first signature with a given hex string. installApk on Android 7 and later needs a
 * FileProvider registered under the authority it builds.
 */
package lib.common.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import cn.melsavio.libraries.bean.BeanApkInfo;

/**
 * Installed packages and APK files: lookups, version codes, signatures, install and uninstall.
 */
public class ImmersiveUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        // A null context or an empty name gives false without asking the PackageManager.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags 0 ask only for the basic package record. NameNotFoundException, thrown when
            // the package is absent, is itself the answer.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        // The same check as isAppInstalled.
        return isAppInstalled(context, packageName);
    }

    /**
     * @return versionCode of the installed package, -1 when it is not installed
     */
    public static int getInstalledVersionCode(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return -1;
        }
        try {
            // -1 is below any non-negative version code, so a missing package compares as older
            // than any APK.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * @return versionName of the installed package, null when it is not installed
     */
    public static String getAppVersion(Context context, String packageName) {
        try {
            // versionName can itself be null when the manifest sets none.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        return getInstalledVersionCode(context, context.getPackageName());
    }

    public static String getVersionName(Context context) {
        return getAppVersion(context, context.getPackageName());
    }

    /**
     * @return versionCode of the APK file at path, 0 when it cannot be read
     */
    public static int getApkVersion(Context context, String path) {
        // Parses the archive's manifest without installing it; a missing or unreadable file makes
        // getPackageArchiveInfo return null, which is reported as 0.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        return info == null ? 0 : info.versionCode;
    }

    public static String getApkPackageName(Context context, File file) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
        return info == null ? null : info.packageName;
    }

    /**
     * Reads the signing certificate of the APK's manifest entry (v1 JAR signature).
     *
     * @return null when the file has no such signature or cannot be read
     */
    public static Signature getApkSignature(String path) {
        // JarFile opened from a path verifies entries by default, so reading an entry checks it
        // against the archive's signature files.
        try (JarFile jar = new JarFile(path)) {
            JarEntry entry = jar.getJarEntry("AndroidManifest.xml");
            if (entry == null) {
                return null;
            }
            // the certificates are known only after the entry has been read to its end
            byte[] buffer = new byte[8192];
            try (InputStream in = jar.getInputStream(entry)) {
                while (in.read(buffer) != -1) {
                    // read through
                }
            }
            Certificate[] certs = entry.getCertificates();
            if (certs == null || certs.length == 0) {
                return null;
            }
            // Only the first certificate is taken, as its encoded bytes. Any failure, including an
            // entry that fails verification, ends in null.
            return new Signature(certs[0].getEncoded());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Compares the MD5 of the installed package's signature with the licence md5. Passes when
     * there is no licence md5 to compare with or the signature cannot be read.
     */
    public static boolean verifyLicense(PackageManager pm, String packageName, String licenseMd5) {
        if (TextUtils.isEmpty(licenseMd5)) {
            return true;
        }
        Signature[] signatures;
        try {
            // GET_SIGNATURES fills the signatures array, which the flags-0 lookups above leave
            // empty.
            signatures = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
        if (signatures == null || signatures.length == 0) {
            return true;
        }
        try {
            // MD5 over the raw bytes of the first signature, written as two lower-case hex digits
            // per byte. For example, byte -1 becomes "ff" through b & 0xFF, and byte 10 becomes
            // "0a". equalsIgnoreCase also accepts a licence written in upper case.
            byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return licenseMd5.equalsIgnoreCase(sb.toString());
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * @return the apps the user installed (system apps left out)
     */
    public static List<PackageInfo> getInstalledPackages(Context context) {
        List<PackageInfo> result = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            // Keeps packages that have no application info and those without FLAG_SYSTEM; updated
            // system apps still carry that flag, so they are left out too.
            if (info.applicationInfo == null || (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                result.add(info);
            }
        }
        return result;
    }

    public static List<BeanApkInfo> getInstalledApks(Context context) {
        List<BeanApkInfo> result = new ArrayList<>();
        for (PackageInfo info : getInstalledPackages(context)) {
            // Copies the name, version code and version name of each user-installed package into a
            // BeanApkInfo.
            result.add(new BeanApkInfo(info.packageName, info.versionCode, info.versionName));
        }
        return result;
    }

    public static void installApk(Context context, String path) {
        // Uses newTask false, but the main overload still adds a new task when the context is not
        // an activity.
        installApk(context, new File(path), false);
    }

    /**
     * Opens the system installer for the APK; from Android 7 the file is handed over through the
     * app's FileProvider (authority: package name + ".fileprovider").
     *
     * @param newTask start the installer in a new task
     */
    public static void installApk(Context context, File file, boolean newTask) {
        if (context == null || file == null || !file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // This APK MIME type is what makes the system pick its package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        if (newTask || !(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void uninstallApp(Context context, String packageName) {
        // ACTION_DELETE with a package: URI opens the system's uninstall confirmation for that
        // package. The new-task flag is added for the same reason as in installApk.
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
