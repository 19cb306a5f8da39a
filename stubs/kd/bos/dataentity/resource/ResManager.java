// Stand-in for the platform's ResManager: there are no resource files here, so the given text is
// returned with its args filled in.
package kd.bos.dataentity.resource;

public class ResManager {

    public static String loadKDString(String text, String resourceId, String projectName, Object... args) {
        return String.format(text, args);
    }
}
