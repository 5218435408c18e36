/*
 * Boots the app under Robolectric on a 360 x 640 dp xhdpi screen and reports what it shows. The
 * backend starts in a class-wide step; the test then sets up media and resolves the launcher
 * activity through the package manager. It follows each started activity through show until one is
 * MainActivity, waits for the promotion data, and walks the view tree with controls and text.
 * Finally it draws the decor view into a PNG.
 */
package photoeditor.collage.maker;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import photoeditor.collage.maker.Utils.Constant;

/**
 * The start command (not a test; surefire's default pattern leaves it out): starts the backend and
 * media stand-ins, launches the manifest's launcher activity, runs the main looper until the splash
 * hands over, prints each screen and the home screen's controls, and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /** The backend is up before the process starts, so MyApplication's first requests reach it. */
    @BeforeClass
    public static void backend() {
        System.out.println("backend stand-in: " + Host.backend());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("media store stand-in: " + Host.media());

        // Limiting the query to this package keeps other apps' launchers out; the first match is
        // used, so the manifest needs at least one launcher activity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // Setting the class makes the intent explicit, and show relies on that to read the
        // component.
        launcher.setClassName(app, found.get(0).activityInfo.name);
        Activity screen = show(launcher);
        // Each pass launches whatever screen the previous one started, and the loop ends at the
        // first MainActivity.
        while (!(screen instanceof MainActivity)) {
            screen = show(Host.nextStarted("the next screen after " + screen.getClass().getSimpleName()));
        }
        MainActivity home = (MainActivity) screen;
        // Both waits must pass before the controls and the picture are taken, so the promotion
        // tile appears in them.
        Host.waitFor("the promotion list", () -> Constant.adsList.size() > 0);
        Host.waitFor("the promotion tile", () -> home.txt_appname.getText().length() > 0);
        System.out.println("home screen controls:");
        controls(home.getWindow().getDecorView());

        View root = home.getWindow().getDecorView();
        // The picture has the decor view's laid-out size, which is also printed below.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The start.png system property overrides the output path; by default the file goes under
        // target.
        File png = new File(System.getProperty("start.png", "target/home.png"));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("home screen written to " + png.getAbsolutePath() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Intent intent) throws ClassNotFoundException {
        // The intent must name a component, and the unchecked cast assumes that class is an
        // Activity.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Host.launch(type, intent);
        System.out.println("screen: " + type.getSimpleName());
        return activity;
    }

    /** Prints each visible clickable view: its id and the text it shows. */
    private static void controls(View view) {
        // An invisible view hides its whole subtree, so nothing under it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id are skipped because the printed name is the id's resource entry
        // name.
        if (view.isClickable() && view.getId() != View.NO_ID) {
            System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + ": " + text(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                controls(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * A depth-first search in child order for the first non-empty TextView text. It returns ""
     * when there is none, including for a leaf that is not a TextView.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = text(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) {
                    return text;
                }
            }
        }
        return "";
    }
}
