package unnamed;

import android.Manifest;

/**
 * These hold the permission names the screens check and request.
 */
public final class AppConfig {
    // Checked before opening the themes or creations screen.
    public static final String storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    // Asked for together, since the app both reads and writes its pictures.
    public static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
