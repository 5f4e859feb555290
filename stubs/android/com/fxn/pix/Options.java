package com.fxn.pix;

import android.content.pm.ActivityInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for Pix's Options: what the picker is asked for (request code, how many images, the
 * images already chosen, the screen orientation). Made with init(), set with chained setters.
 */
public class Options implements Serializable {
    private int requestCode = 0;
    private int count = 1;
    private boolean frontfacing = false;
    private ArrayList<String> preSelectedUrls = new ArrayList<>();
    private int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    private Options() {
    }

    public static Options init() {
        return new Options();
    }

    public Options setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Options setCount(int count) {
        this.count = count;
        return this;
    }

    /**
     * Kept for the callers; this picker has no camera, so it changes nothing.
     */
    public Options setFrontfacing(boolean frontfacing) {
        this.frontfacing = frontfacing;
        return this;
    }

    public Options setPreSelectedUrls(ArrayList<String> preSelectedUrls) {
        this.preSelectedUrls = preSelectedUrls;
        return this;
    }

    public Options setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
        return this;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getCount() {
        return count;
    }

    public ArrayList<String> getPreSelectedUrls() {
        return preSelectedUrls;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }
}
