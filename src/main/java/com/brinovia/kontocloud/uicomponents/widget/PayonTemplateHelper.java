/*
 * Renders a Mustache template stored as a raw Android resource. renderTemplate reads the resource
 * into a string through streamToString, compiles it with the shared static compiler and executes
 * it against the given scope object. The static template field is overwritten on every call.
 */
package com.brinovia.kontocloud.uicomponents.widget;

import android.content.Context;

import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

class PayonTemplateHelper {

    private static Mustache.Compiler compiler = Mustache.compiler();
    private static Template template;

    static String renderTemplate(Context context, Object scope, int resId){
        InputStream is = context.getResources().openRawResource(resId);
        String tmplStr = null;
        try {
            tmplStr = streamToString(is);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        template = compiler.compile(tmplStr);
        return template.execute(scope);
    }

    private static String streamToString(InputStream in) throws IOException {
        StringBuilder out = new StringBuilder();
        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        try {
            // Each line gets the system line separator appended, including the last one, so the
            // resource's own line endings are replaced and non-empty text always ends with a
            // separator.
            for(String line; (line = br.readLine()) != null; ) out.append(line).append(System.getProperty("line.separator"));
        } finally {
            br.close();
        }
        return out.toString();
    }
}
