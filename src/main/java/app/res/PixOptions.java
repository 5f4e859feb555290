package app.res;

import java.util.ArrayList;

/**
 * Settings for the Pix image picker, filled in field by field and passed to Pix.start.
 */
public class PixOptions {

    public int requestCode;
    // Most images the user may pick.
    public int count;
    public boolean frontFacing;
    // Images already chosen, shown as selected when the picker opens.
    public ArrayList<String> imageUrls;
    public int screenOrientation;
}
