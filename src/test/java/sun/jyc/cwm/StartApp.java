/*
 * Has no assertions. start grants the media permissions, builds the launch intent and runs
 * MainActivity for a while. It then hands the decor view to print, which walks the tree
 * depth-first and uses name to turn view ids into resource names.
 */
package sun.jyc.cwm;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Starts the app the way Android would, with Robolectric as the host (see README): creates the
 * application, launches MainActivity (sharing the images named in -Dimages=a.jpg,b.jpg), lets it
 * settle, prints the screen's visible views and writes target/start-screen.png.
 */
@Config(qualifiers = "w411dp-h891dp")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // Granting both permissions on the shadowed application makes permission checks for them
        // succeed without any prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.ACCESS_MEDIA_LOCATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // An empty or absent property keeps the plain launch intent. Otherwise each
        // comma-separated path becomes an absolute file Uri, so -Dimages=a.jpg,b.jpg gives two
        // Uris resolved against the working directory.
        String images = System.getProperty("images", "");
        if (!images.isEmpty()) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (String path : images.split(",")) {
                uris.add(Uri.fromFile(new File(path).getAbsoluteFile()));
            }
            // ACTION_SEND_MULTIPLE with an EXTRA_STREAM list is the shape of an intent that shares
            // several images with the app.
            intent.setAction(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
                    .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Fifty rounds of 100 ms looper time plus a 20 ms real sleep. That makes about 5 s on the
        // main thread's clock and 1 s of wall time, so threads started by the app can finish and
        // their posted results run.
        for (int i = 0; i < 50; i++) {
            settle(100);
            Thread.sleep(20);
        }
        MainActivity activity = controller.get();
        System.out.println("Screen: " + activity.getClass().getSimpleName() + ", fragments: "
                + activity.getSupportFragmentManager().getFragments());
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // The bitmap takes the decor view's laid-out width and height, which come from the screen
        // size set in the Config qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory. FileOutputStream throws if the
        // target folder does not exist.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + png.getAbsolutePath());
    }

    /**
     * A view that is not shown is skipped together with its whole subtree. A view is printed only
     * if it has a resource name or non-empty text. Unnamed containers pass their own indent on
     * unchanged, so the indentation counts named ancestors only.
     */
    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        // Ids of zero or below, including View.NO_ID, are never looked up, and neither are views
        // without resources.
        String id = view.getId() > 0 && view.getResources() != null ? name(view) : "";
        // Line breaks in the text are flattened to spaces when printed, so each view stays on one
        // output line.
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        boolean named = !id.isEmpty() || !text.isEmpty();
        if (named) {
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
                    + (text.isEmpty() ? "" : " \"" + text.replace('\n', ' ') + "\""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), named ? indent + "  " : indent);
            }
        }
    }

    /**
     * An id with no resource entry, such as a generated one, makes getResourceEntryName throw. The
     * empty result then leaves the view unnamed unless it has text.
     */
    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
