/*
 * Reads a text asset fully into a String. readAssetsFile opens the asset and hands the stream to
 * streamToString, which drains it in 1 KiB chunks. Both methods report failure by printing the
 * stack trace and returning null.
 */
package com.brareno.android.utils.file;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileUtil {

    private FileUtil() {

    }

    /**
     * Util method to read file from assets directory and return string.
     * @param context - {@link android.content.Context}
     * @param rawFileName - name of the file
     * @return String - text file's data
     */
    @Nullable
    public static String readAssetsFile(Context context, String rawFileName) {
        if (context == null) {
            return null;
        }
        AssetManager assets = context.getAssets();
        try {
            InputStream openRawResource = assets.open(rawFileName);
            String jsonAsString = streamToString(openRawResource);
            // streamToString does not close the stream, so it is closed here. This also runs when
            // streamToString returned null after a read error.
            openRawResource.close();
            return jsonAsString;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String streamToString(InputStream rawInputStream) {
        ByteArrayOutputStream sb = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        int n;
        try {
            while ((n = rawInputStream.read(b)) != -1) {
                sb.write(b, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // Bytes are decoded with the platform default charset. The caller keeps ownership of the
        // stream.
        return sb.toString();
    }
}
