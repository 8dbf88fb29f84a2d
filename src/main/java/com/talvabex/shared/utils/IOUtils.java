/*
 * Stream helpers. copyFile copies one file to another in 1 KB chunks, creating or truncating the
 * destination and closing both files even on failure. readFromStream drains a stream into a String
 * using the platform default charset and leaves closing the stream to the caller.
 */
package com.talvabex.shared.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class IOUtils {

    public static void copyFile(File src, File dest) throws IOException {
        byte[] buffer = new byte[1024];

        InputStream in = new FileInputStream(src);
        try {
            FileOutputStream os = new FileOutputStream(dest);
            try {
                int length;

                // read returns -1 at end of stream, which ends the loop.
                while ((length = in.read(buffer)) > 0) {
                    os.write(buffer, 0, length);
                }
            } finally {
                os.close();
            }
        } finally {
            in.close();
        }
    }

    public static String readFromStream(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        InputStreamReader reader = new InputStreamReader(in);
        char[] buff = new char[1024];
        int read = 0;
        while((read = reader.read(buff)) != -1){
            sb.append(buff, 0, read);
        }
        return sb.toString();
    }
}
