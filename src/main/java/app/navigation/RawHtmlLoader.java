/*
 * Builds an HTML page: a raw resource is read in as the header part, then a body is appended that
 * wraps the given content in a paragraph inside an InfoBody div.
 */
package app.navigation;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Raw资源html文件加载工具
 */
public class RawHtmlLoader {

    /**
     * 加载Raw中的Html文件，对{@param content}进行填充
     */
    public String loadBody(Context context, @Nullable String content, int myWebrawid) {
        StringBuilder htmlBuilder = new StringBuilder();
        String line;
        String htmlHeader;
        BufferedReader bufferedReader = null;

        try {
            bufferedReader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(myWebrawid)));
            // readLine strips line endings and they are not added back, so the resource is joined
            // into a single line.
            while ((line = bufferedReader.readLine()) != null) {
                htmlBuilder.append(line);
            }
        } catch (Throwable e) {
            // A missing resource or a read error is only logged. Whatever was read so far,
            // possibly nothing, is still used as the header.
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable ignore) {
                }
            }
        }
        htmlHeader = htmlBuilder.toString();

        // The content is inserted verbatim; a null content yields an empty paragraph.
        return htmlHeader + "<body>" +
                "<div class=\"InfoBody\"><p>" + (content == null ? "" : content) + "</p></div>" +
                "</body>";
    }
}
