package in.garvitec;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import in.garvitec.startup.activity.LoginActivity;
import in.garvitec.startup.activity.MultiEventActivity;
import in.garvitec.startup.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The start command (README): launches the app from its launcher as a new user would, with the backend replacement
 * running, prints the text on each screen it reaches and saves a PNG of each under target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show("splash", splash);
        MultiEventActivity communities = next(splash, MultiEventActivity.class);
        RecyclerView list = find(communities, R.id.recyclerView);
        await("the community list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        show("communities", communities);
        // the second community asks its users to log in
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        LoginActivity login = next(communities, LoginActivity.class);
        show("login", login);
    }

    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + name + " (" + activity.getClass().getSimpleName() + ")\n" + texts(root));
        File dir = new File("target/screens");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
