/*
 * Robolectric tests of the scan flow on entryPoint: pressing msScan starts a camera capture into a
 * file, a good picture opens a "Choose Crop App" chooser of the apps that answer the crop action,
 * and the strip the crop app returns is read into the six number fields. takePicture and crop play
 * the camera and the crop app by answering the started intents with receiveResult. They must run
 * in that order, since crop reads the chooser that takePicture caused. Each test registers
 * CROP_APP first unless it checks the case of no crop app.
 */
package com.velrenor.lotteryWinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;

import com.velrenor.lotteryWinner.MyStuff.entryPoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /**
     * A made-up component that installCropApp registers; scannedLineFillsTheSixFields checks that
     * the crop intent names it.
     */
    private static final ComponentName CROP_APP = new ComponentName("com.example.crop", "com.example.crop.CropActivity");

    private entryPoint myStuff;

    @Before
    public void openMyStuff() {
        // Each test gets a fresh entryPoint, and the reset clears the latest dialog, so a null
        // from getLatestAlertDialog means this test opened none.
        myStuff = (entryPoint) App.open("3").getCurrentActivity();
        ShadowAlertDialog.reset();
        // The results update that the start asked for is not part of the scan.
        shadowOf((Activity) myStuff).getNextStartedActivityForResult();
    }

    private void installCropApp() throws Exception {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(CROP_APP);
        IntentFilter filter = new IntentFilter("com.android.camera.action.CROP");
        filter.addDataType("image/*");
        packages.addIntentFilterForActivity(CROP_APP, filter);
    }

    /** A strip of printed text, as a crop app returns it (1400 x 200). */
    private static Bitmap printed(String line) {
        // Drawn with AWT and copied into a Bitmap: getRGB gives ARGB ints in the row layout that
        // setPixels on ARGB_8888 takes, 1400 ints a row; a 96-point line drawn from x 40 on
        // baseline 140 fits the 200 rows.
        BufferedImage image = new BufferedImage(1400, 200, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 1400, 200);
        g.setColor(Color.BLACK);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(new Font("DejaVu Sans", Font.PLAIN, 96));
        g.drawString(line, 40, 140);
        g.dispose();
        int[] pixels = image.getRGB(0, 0, 1400, 200, null, 0, 1400);
        Bitmap bitmap = Bitmap.createBitmap(1400, 200, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, 1400, 0, 0, 1400, 200);
        return bitmap;
    }

    /** The file the camera is asked to write the picture to. */
    private static File picture(Intent camera) {
        // The Uri comes from EXTRA_OUTPUT, which the activity set on the capture intent; the tests
        // later check that this file is gone.
        return new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
    }

    /** Presses Scan and answers the camera, which writes the picture when it succeeds; returns its intent. */
    private Intent takePicture(int result) throws Exception {
        myStuff.findViewById(R.id.msScan).performClick();
        Intent camera = shadowOf((Activity) myStuff).getNextStartedActivityForResult().intent;
        // Only a successful camera leaves a file, an empty one, so after a cancel nothing exists
        // at that path.
        if (result == Activity.RESULT_OK)
            new FileOutputStream(picture(camera)).close();
        shadowOf((Activity) myStuff).receiveResult(camera, result, new Intent());
        // Lets posted work run, so the chooser or toast exists before the caller looks for it.
        App.idle();
        return camera;
    }

    /** Picks the crop app in the chooser and answers as it would, with the strip. */
    private Intent crop(String line) {
        AlertDialog chooser = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 is the only entry while CROP_APP is the one registered crop app.
        shadowOf(chooser).clickOnItem(0);
        App.idle();
        Intent crop = shadowOf((Activity) myStuff).getNextStartedActivityForResult().intent;
        // The strip goes back in the "data" extra of a RESULT_OK answer to the crop intent.
        shadowOf((Activity) myStuff).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", printed(line)));
        App.idle();
        return crop;
    }

    @Test
    public void scannedLineFillsTheSixFields() throws Exception {
        installCropApp();

        Intent camera = takePicture(Activity.RESULT_OK);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        AlertDialog chooser = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Choose Crop App", shadowOf(chooser).getTitle().toString());
        assertEquals(1, App.rows(chooser.getListView()).size());
        Intent crop = crop("12 23 34 45 51 07");

        assertEquals(CROP_APP, crop.getComponent());
        // Aspect 7:1 matches the output size, since 1400 / 200 = 7, and that is also the size
        // printed draws.
        assertEquals(Arrays.asList(7, 1, 1400, 200), Arrays.asList(crop.getIntExtra("aspectX", 0),
                crop.getIntExtra("aspectY", 0), crop.getIntExtra("outputX", 0), crop.getIntExtra("outputY", 0)));
        assertEquals(Arrays.asList("12", "23", "34", "45", "51", "07"), App.fields(myStuff));
        // The camera's file is removed once the scan has finished.
        assertFalse(picture(camera).exists());
    }

    @Test
    public void storageThatCannotTakeTheCropStillFillsTheFields() throws Exception {
        installCropApp();
        // A folder in the way of the file the app writes the crop to.
        new File(Environment.getExternalStorageDirectory(), "MontezumaCastle.jpg").mkdirs();

        takePicture(Activity.RESULT_OK);
        crop("12 23 34 45 51 07");

        assertEquals(Arrays.asList("12", "23", "34", "45", "51", "07"), App.fields(myStuff));
    }

    @Test
    public void cancellingTheCropChooserRemovesThePicture() throws Exception {
        installCropApp();

        Intent camera = takePicture(Activity.RESULT_OK);
        // Cancelling the chooser, rather than clicking an item, stands for the user backing out of
        // it.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        App.idle();

        assertFalse(picture(camera).exists());
        // Null here means no crop activity was started after the cancel.
        assertNull(shadowOf((Activity) myStuff).getNextStartedActivityForResult());
    }

    @Test
    public void shorterLineFillsOnlyTheFirstFields() throws Exception {
        installCropApp();
        ((EditText) myStuff.findViewById(R.id.msMegaNumero)).setText("9");

        takePicture(Activity.RESULT_OK);
        crop("8 19 33");

        assertEquals(Arrays.asList("8", "19", "33", "", "", "9"), App.fields(myStuff));
    }

    @Test
    public void withoutACropAppTheUserIsTold() throws Exception {
        takePicture(Activity.RESULT_OK);

        assertEquals("Can not find image crop app", ShadowToast.getTextOfLatestToast());
        // With no activity answering the crop action the toast comes in place of the chooser, so
        // no dialog was made.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void cancelledPictureChangesNothing() throws Exception {
        installCropApp();

        takePicture(Activity.RESULT_CANCELED);

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // After a cancelled camera nothing was started and all six fields stay empty.
        assertNull(shadowOf((Activity) myStuff).getNextStartedActivityForResult());
        assertEquals(Arrays.asList("", "", "", "", "", ""), App.fields(myStuff));
    }
}
