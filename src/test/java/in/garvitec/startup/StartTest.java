package in.garvitec.startup;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.AppTestBase;
import in.garvitec.R;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void launcherLeadsANewUserToTheCommunitiesTheBackendSent() {
        RecyclerView list = find(openCommunities(), R.id.recyclerView);
        await("both communities", () -> list.getAdapter().getItemCount() == 2);
        String shown = texts(list);
        assertTrue(shown, shown.contains("San Marco Parish") && shown.contains("Santa Maria Sanctuary"));
    }
}
