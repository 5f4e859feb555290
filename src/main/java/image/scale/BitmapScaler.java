package image.scale;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Decodes image files at a reduced size before they are re-encoded for upload.
 */
public class BitmapScaler {

    /**
     * Decodes the file subsampled by the largest power of two that keeps it at least
     * reqWidth by reqHeight, so a large photo is never fully loaded into memory, then scales it
     * to reqWidth by reqHeight.
     */
    public static Bitmap decodeScaled(File file, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: fills outWidth and outHeight without allocating any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        int inSampleSize = 1;
        if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
            int halfHeight = options.outHeight / 2;
            int halfWidth = options.outWidth / 2;
            // Example: 4000x3000 to 1000x750 gives halves 2000x1500; factor 2 passes (1000x750),
            // factor 4 fails, so inSampleSize ends at 4.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // Scales to exactly reqWidth by reqHeight, so a differing aspect ratio is stretched.
        return Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true);
    }
}
