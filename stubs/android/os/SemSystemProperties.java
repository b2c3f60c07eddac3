package android.os;

/**
 * Stand-in for the platform's SemSystemProperties: reads the system properties that the host
 * serves through android.os.SystemProperties.
 */
public class SemSystemProperties {
    public static String get(String key, String def) {
        return SystemProperties.get(key, def);
    }
}
