/*
 * Wraps an HTML fragment in a page with UTF-8 charset and a device-width viewport, with images
 * scaled down to fit the screen width.
 */
package ue.ykx.util;

/**
 * 网页工具。
 */
public final class AppTools {

    private AppTools() {
    }

    /**
     * 把HTML片段包成适合手机宽度的完整网页。
     */
    public static String getHtmlData(String bodyHtml) {
        // bodyHtml is inserted unchanged, so it must already be HTML.
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>" + bodyHtml + "</body></html>";
    }
}
