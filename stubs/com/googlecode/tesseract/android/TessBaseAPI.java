/*
 * Stand-in for tess-two's TessBaseAPI (com.googlecode.tesseract.android), whose native libraries
 * are built for Android and do not load on this JVM. It hands the same calls on to the machine's
 * Tesseract 5 (Debian's libtesseract5) through its C API and JNA, and gives the text back as
 * tess-two did: the numbers of a line separated by spaces.
 */
package com.googlecode.tesseract.android;

import android.graphics.Bitmap;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TessBaseAPI {

    interface Tesseract extends Library {
        Tesseract LIB = Native.load("libtesseract.so.5", Tesseract.class);

        Pointer TessBaseAPICreate();

        int TessBaseAPIInit3(Pointer handle, String datapath, String language);

        int TessBaseAPISetVariable(Pointer handle, String name, String value);

        void TessBaseAPISetImage(Pointer handle, byte[] imagedata, int width, int height, int bytesPerPixel, int bytesPerLine);

        Pointer TessBaseAPIGetUTF8Text(Pointer handle);

        Pointer TessBaseAPIGetBoxText(Pointer handle, int page);

        void TessDeleteText(Pointer text);

        void TessBaseAPIEnd(Pointer handle);

        void TessBaseAPIDelete(Pointer handle);
    }

    /**
     * No method here checks whether end() has already run; tess-two's methods throw
     * IllegalStateException once it has.
     */
    private final Pointer handle = Tesseract.LIB.TessBaseAPICreate();

    /** datapath is the folder above tessdata/, as tess-two takes it; Tesseract 5 wants tessdata/ itself. */
    public boolean init(String datapath, String language) {
        return Tesseract.LIB.TessBaseAPIInit3(handle, new File(datapath, "tessdata").getPath(), language) == 0;
    }

    public boolean setVariable(String name, String value) {
        return Tesseract.LIB.TessBaseAPISetVariable(handle, name, value) != 0;
    }

    public void setImage(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] rgba = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            rgba[4 * i] = (byte) (pixels[i] >> 16);
            rgba[4 * i + 1] = (byte) (pixels[i] >> 8);
            rgba[4 * i + 2] = (byte) pixels[i];
            rgba[4 * i + 3] = (byte) (pixels[i] >>> 24);
        }
        Tesseract.LIB.TessBaseAPISetImage(handle, rgba, width, height, 4, 4 * width);
    }

    public String getUTF8Text() {
        String text = take(Tesseract.LIB.TessBaseAPIGetUTF8Text(handle));
        String boxes = take(Tesseract.LIB.TessBaseAPIGetBoxText(handle, 0));
        // Unlike tess-two, which hands back Tesseract's own text, this also asks for the box text
        // and puts the spaces back with spaced().
        return spaced(text, boxes).trim();
    }

    public void end() {
        Tesseract.LIB.TessBaseAPIEnd(handle);
        Tesseract.LIB.TessBaseAPIDelete(handle);
    }

    private static String take(Pointer text) {
        if (text == null)
            return "";
        String value = text.getString(0, "UTF-8");
        Tesseract.LIB.TessDeleteText(text);
        return value;
    }

    /**
     * With a character whitelist Tesseract 5 drops the spaces between words. The box text gives
     * one box a character ("c left bottom right top page"), in the order of the text: a space
     * goes back where the gap to the character before, on the same line, is wider than 40% of
     * the median character height.
     */
    private static String spaced(String text, String boxText) {
        List<int[]> boxes = new ArrayList<int[]>();
        List<Integer> heights = new ArrayList<Integer>();
        for (String line : boxText.split("\n")) {
            String[] f = line.trim().split(" ");
            if (f.length < 6)
                continue;
            int[] box = new int[4];
            for (int i = 0; i < 4; i++)
                box[i] = Integer.parseInt(f[i + 1]);
            boxes.add(box);
            heights.add(box[3] - box[1]);
        }
        if (heights.isEmpty())
            return text;
        Collections.sort(heights);
        double gap = 0.4 * heights.get(heights.size() / 2);

        StringBuilder out = new StringBuilder();
        int next = 0;
        int[] previous = null;
        for (char c : text.toCharArray()) {
            if (Character.isWhitespace(c)) {
                if (c == '\n')
                    previous = null;
                out.append(c);
                continue;
            }
            int[] box = next < boxes.size() ? boxes.get(next++) : null;
            if (previous != null && box != null && box[0] - previous[2] > gap && out.charAt(out.length() - 1) != ' ')
                out.append(' ');
            out.append(c);
            previous = box;
        }
        return out.toString();
    }
}
