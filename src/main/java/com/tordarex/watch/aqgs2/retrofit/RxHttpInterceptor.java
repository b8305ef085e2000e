/*
 * Gathers the lines that OkHttp's logging interceptor emits for one exchange into a single buffer
 * and logs them as one block. log clears the buffer when a GET or POST start line arrives and runs
 * lines that look like a whole JSON object or array through formatJson. Once the response end line
 * arrives, it writes the buffer under the tag okhttp. The buffer is an instance field shared by
 * every call on the same logger.
 */
package com.tordarex.watch.aqgs2.retrofit;

import android.text.TextUtils;

import com.ralvidor.common.utils.LogUtils;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * <p>
 * 功能：okHttp 拦截器
 */

public class RxHttpInterceptor implements HttpLoggingInterceptor.Logger {

    private StringBuilder mMessage = new StringBuilder();

    @Override
    public void log(String message) {
        try {
            // Only GET and POST start lines clear the buffer; lines for other methods are appended
            // after whatever is already there.
            if (message.startsWith("--> POST") || message.startsWith("--> GET")) {
                mMessage.setLength(0);
                mMessage.append(" ").append("\r\n");
            }
            // 以{}或者[]形式的说明是响应结果的json数据，需要进行格式化
            if ((message.startsWith("{") && message.endsWith("}"))
                    || (message.startsWith("[") && message.endsWith("]"))) {
                message = formatJson(message);
            }
            mMessage.append(message.concat("\n"));
            // 响应结果结束回调
            if (message.startsWith("<-- END HTTP")) {
                LogUtils.i("okhttp", mMessage.toString());
            }
            // Runs for every line, so each call logs the buffer as it has grown so far.
            com.blankj.utilcode.util.LogUtils.i(mMessage.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * json格式化
     *
     * @param jsonStr json字符串
     * @return json格式字符串
     */
    private static String formatJson(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        char last;
        char current = '\0';
        int indent = 0;
        // Example: {"a":1,"b":[2]} becomes {, then tab "a":1, then tab "b":[, then two tabs 2,
        // then tab ], then }, each on its own line.
        for (int i = 0; i < jsonStr.length(); i++) {
            last = current;
            current = jsonStr.charAt(i);
            switch (current) {
                case '{':
                case '[':
                    sb.append(current);
                    sb.append('\n');
                    indent++;
                    addIndent(sb, indent);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    // An unbalanced closing bracket can push indent below zero; addIndent then
                    // appends nothing.
                    indent--;
                    addIndent(sb, indent);
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current);
                    // A comma right after a backslash counts as escaped and stays on the line;
                    // quotes are not tracked, so brackets and commas inside string values also
                    // break lines.
                    if (last != '\\') {
                        sb.append('\n');
                        addIndent(sb, indent);
                    }
                    break;
                default:
                    sb.append(current);
            }
        }
        com.blankj.utilcode.util.LogUtils.i(sb);
        return sb.toString();
    }

    /**
     * 添加缩进（制表符）
     *
     * @param sb     目标字符串
     * @param indent 缩进层数
     */
    private static void addIndent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append("\t");
        }
    }
}
