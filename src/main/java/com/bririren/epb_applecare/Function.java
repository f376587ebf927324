/*
 * Static helpers used across the package. They cover null-safe string access and key lookups on
 * org.json objects that print any exception and return "" or null instead of throwing. They also
 * cover Base64 conversion between files and strings with the sun.misc encoder and decoder, writing
 * strings to files, and SimpleDateFormat formatting. AppleVerifyOrderReturn relies on the lookup
 * helpers to treat a missing key or a value of another shape as absent.
 */
package com.bririren.epb_applecare;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

public class Function {
    
    /**
     * 将xml字符串中的特殊字符进行转换
     * @param sXml
     * @return
     */
    public static String xmlStringReplace(String sXml)
    {
        // A null input becomes "", so callers can embed the result without their own null check.
        if (null == sXml)
            return "";
        
        // "&" must be replaced first; otherwise the "&" of the entities added afterwards would be
        // escaped again, turning "<" into "&amp;lt;" instead of "&lt;".
        return sXml.replaceAll("&", "&amp;").replaceAll("\"", "&quot;").replaceAll("<", "&lt;").replaceAll(">", "&gt;");
    }
    
    /**
     * 返回字符串 处理null=>""
     * @param sInput
     * @return
     */
    public static String getString(String sInput)
    {
        if (null == sInput)
            return "";
        return sInput;
    }
    
    /**
     * 返回JSON字符串
     * @param json
     * @param key
     * @return
     */
    public static String getJsonString(JSONObject json, String key)
    {
        // org.json getString throws when the key is absent. That and any other exception are
        // printed to standard output and turned into "", so callers cannot tell a missing key from
        // an empty value.
        try {
            String sReturn = json.getString(key);
            if (sReturn == null)
            {
                sReturn = "";
            }
            return sReturn;
        } catch (Exception ex) {
            System.out.println(ex.toString());
            return "";
        }
    }
    
    public static JSONObject getJSONObject(JSONObject json, String key)
    {
        // Returns null when the key is missing or holds something other than an object, such as an
        // array; AppleVerifyOrderReturn uses that null to fall back to the other shape.
        try {
            return json.getJSONObject(key);
        } catch (Exception ex) {
            System.out.println(ex.toString());
            return null;
        }
    }
    
    public static JSONArray getJSONArray(JSONObject json, String key)
    {
        try {
            return json.getJSONArray(key);
        } catch (Exception ex) {
            System.out.println(ex.toString());
            return null;
        }
    }
    
    /**
     * 数据转换-base64字符串转文件
     * @param Base64Str
     * @return
     * @throws Exception
     */
    public static boolean base64ToFile(String fileName, String Base64Str) throws Exception{
        //解码--Base64 -- to --byte[]
        BASE64Decoder decoder = new BASE64Decoder();
        // The whole string is decoded in memory before the file is opened, so undecodable input
        // throws before anything is written. An existing file is overwritten, and the method
        // either returns true or throws.
        byte[] buffer = decoder.decodeBuffer(Base64Str);
        //存到文件
        try (FileOutputStream out= new FileOutputStream(fileName)) {
            out.write(buffer);
        }
        return true;
    }
    
    /**
     * 将文件转化为字符串(base64)
     * @param filename
     * @return
     * @throws Exception
     */
    public static String fileToBase64(String filename) throws Exception
    {
        //将文件转化为字符串   
        //文件----------->字节数组
        byte[] buffer = null;
        File file = new File(filename);
        try (FileInputStream inputFile = new FileInputStream(file)) {
            // The buffer is sized from the file length, and readNBytes keeps reading until the
            // buffer is full or the stream ends.
            buffer = new byte[(int)file.length()];
            inputFile.readNBytes(buffer, 0, buffer.length);
        }
        //字节数组---------->Base64字符串
        BASE64Encoder encoder = new BASE64Encoder();
        return encoder.encode(buffer);
    }
    
    /**
     * 将字符串保存到文本
     * @param fileName
     * @param str
     * @return
     * @throws Exception
     */
    public static boolean stringToFile(String fileName, String str) throws Exception{
        // getBytes uses the JVM's default charset, so the bytes written depend on that platform
        // setting.
        byte[] buffer = str.getBytes();
        //存到文件
        try (FileOutputStream out= new FileOutputStream(fileName)) {
            out.write(buffer);
        }
        return true;
    }
    
    /**
     * 获取当前格式化时间
     * @param sFormat
     * @return
     */
    public static String fGet_Current_Time(String sFormat)
    {   
        Date         dCur     = new Date();
        // A new SimpleDateFormat is built on each call. For example, pattern "yyyyMMdd" yields
        // eight digits, and an invalid pattern throws IllegalArgumentException.
        SimpleDateFormat format = new SimpleDateFormat(sFormat);
        return format.format(dCur);
    }
    
    /**
     * 获取特定日期的格式化日期字符串
     * @param sFormat
     * @return
     */
    public static String fGet_Time(Date date, String sFormat)
    {   
        SimpleDateFormat format = new SimpleDateFormat(sFormat);
        return format.format(date);
    }
    
    /**
     * Prints the Base64 text of a fixed file, or the exception if reading fails.
     */
    public static void main(String[] args) {
        try {
            System.out.println(fileToBase64("C:\\abc.txt"));
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    
    
}
