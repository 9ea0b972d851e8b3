/*
 * Writes any object to a file as pretty-printed fastjson output and reads a file back as one
 * string, both in UTF-8. I/O errors are logged through LogUtils instead of thrown. saveJson
 * reports them as false, and readJsonFile as an empty or partial string.
 */
package ue.core.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * JSON文件读写工具类。
 */
public class NodeJsonUtil {
    /**
     * JSON数据保存；没有写下时返回false。
     */
    public static boolean saveJson(Object object, String filePath) {
        // 1、转换为JSON字符串。
        String json = JSON.toJSONString(object, SerializerFeature.PrettyFormat);
        // 2、写入文件。
        File file = new File(filePath);
        // A failed create is only logged; the stream opened below then fails too, and its error
        // decides the result.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                LogUtils.e("JSON data save, ", e);
            }
        }
        boolean saved = false;
        BufferedWriter writer = null;
        try {
            // Passing false for append truncates an existing file, so shorter JSON leaves none of
            // the old content behind.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, false), "UTF-8"));
            writer.write("");
            writer.write(json);
            saved = true;
        } catch (IOException e) {
            LogUtils.e("JSON data save, ", e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    LogUtils.e("JSON data save, ", e);
                    // Buffered text is flushed on close, so a failed close means the file may be
                    // incomplete even though write returned.
                    saved = false;
                }
            }
        }
        return saved;
    }

    /**
     * 读取文件中的JSON数据。
     */
    public static String readJsonFile(String filePath) {
        // Starting from an empty string makes a missing or unreadable file return "" rather than
        // null; an error partway through returns the lines read so far.
        String jsonStr = "";
        BufferedReader reader = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(filePath);
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, "UTF-8");
            reader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line terminators, so the pretty-printed line breaks vanish. The
                // joined text still parses as the same JSON, since breaks between tokens carry no
                // meaning.
                jsonStr += line;
            }
        } catch (IOException e) {
            LogUtils.e("JSON file data read, ", e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    LogUtils.e("JSON file data read, ", e);
                }
            }
        }

        return jsonStr;
    }

}
