package recovery;

import com.facebook.soloader.z_2;

/**
 * A way to recover when a native library fails to load; true once it loaded.
 */
public interface RecoveryStrategy {
    boolean tryLoadLibrary(UnsatisfiedLinkError error, z_2[] libraries);
}
