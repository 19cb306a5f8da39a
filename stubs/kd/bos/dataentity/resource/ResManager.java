// Stand-in for the platform's ResManager: there are no resource files here, so the given text is
// returned as is.
package kd.bos.dataentity.resource;

public class ResManager {

    public static String loadKDString(String text, String resourceId, String projectName) {
        return text;
    }
}
