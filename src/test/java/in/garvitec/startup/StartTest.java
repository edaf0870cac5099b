package in.garvitec.startup;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.AppTestBase;
import in.garvitec.R;
import in.garvitec.startup.activity.MultiEventActivity;
import in.garvitec.startup.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {

    @Test
    public void launcherLeadsANewUserToTheCommunitiesTheBackendSent() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MultiEventActivity communities = next(splash, MultiEventActivity.class);
        RecyclerView list = find(communities, R.id.recyclerView);
        await("the community list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        String shown = texts(list);
        assertTrue(shown, shown.contains("San Marco Parish") && shown.contains("Santa Maria Sanctuary"));
    }
}
