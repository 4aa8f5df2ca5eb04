// Stand-in for pdfviewpager's FileUtil: the file name a downloaded PDF is stored under.
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {

    /** The last path segment of the url, without its query. */
    public static String extractFileNameFromURL(String url) {
        String path = url.replaceAll("[?#].*", "");
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
