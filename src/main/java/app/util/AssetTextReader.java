/*
 * Reads a packaged asset file fully into memory and returns its text as a string. An empty path, a
 * path that names a directory on the file system, or any read failure all give an empty string
 * instead.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import strings.StringDecoder;

public class AssetTextReader {
    public static final String TAG = StringDecoder.decode("");

    public static String readAsset(String path, Context context){
        if (TextUtils.isEmpty(path)){
            return "";
        }
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try{
            if(new File(path).isDirectory()){
                return "";
            }
            inputStream = context.getAssets().open(path);
            int read = 0;
            // Copies the stream in 8 KB chunks until read returns -1; a short read just writes
            // fewer bytes.
            byte[] buf = new byte[8192];
            while((read = inputStream.read(buf)) !=-1){
                byteArrayOutputStream.write(buf,0,read);
            }
            byteArrayOutputStream.flush();
            // The bytes are decoded with the charset name the decoder returns.
            return new String(byteArrayOutputStream.toByteArray(),StringDecoder.decode(""));
        }catch (IOException e){
            // The failure is logged with the path, and control falls through to the empty-string
            // return.
            Logger.w(TAG, StringDecoder.decode(""), path);
        }finally {
            IoUtils.closeSecure(byteArrayOutputStream);
            IoUtils.closeSecure(inputStream);
        }
        return "";
    }

}
