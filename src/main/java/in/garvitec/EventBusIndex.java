/*
 * Gives EventBus a precomputed table of which classes receive which events, so subscriber methods
 * come from this map rather than from reflective scanning. The static block fills SUBSCRIBER_INDEX
 * once when the class loads, with one entry per subscriber class. Each entry lists onEvent methods
 * by event type, all delivered on the main thread. TWRApplication installs an instance into the
 * default bus, after which getSubscriberInfo is asked about each registering class.
 */
package in.garvitec;

import in.garvitec.commons.TWRActivity;
import in.garvitec.commons.TWRFragment;
import in.garvitec.commons.events.AppRatingEvent;
import in.garvitec.commons.events.EnableEvent;
import in.garvitec.commons.events.ErrorEvent;
import in.garvitec.commons.events.IntentEvent;
import in.garvitec.commons.events.LogoutEvent;
import in.garvitec.commons.events.OpenFileIntent;
import in.garvitec.commons.events.ReloadEvent;
import in.garvitec.gallery.fragment.GalleryDetailFragment;
import in.garvitec.news.fragment.NewsDetailFragment;
import in.garvitec.participants.fragment.CreatePhotoFragment;
import in.garvitec.polls.events.ReplyStepEvent;
import in.garvitec.polls.fragment.PollDetailFragment;
import in.garvitec.startup.activity.SplashActivity;
import in.garvitec.wall.fragment.WallFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Written only in this static block and read afterwards through getSubscriberInfo.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag tells EventBus to also check superclasses of WallFragment for subscriber
        // info, so handlers declared in a parent class are included.
        putIndex(new SimpleSubscriberInfo(WallFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ReloadEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(PollDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ReplyStepEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TWRFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ErrorEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CreatePhotoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EnableEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(NewsDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ReloadEvent.class, ThreadMode.MAIN),
        }));

        // One class can list several methods; all four share the name onEvent and differ only by
        // event type, so each new overload needs its own entry here.
        putIndex(new SimpleSubscriberInfo(TWRActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", IntentEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", OpenFileIntent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", LogoutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", AppRatingEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(GalleryDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ReloadEvent.class, ThreadMode.MAIN),
        }));

        // ErrorEvent is also listed for TWRFragment above; each registered instance of either
        // class receives it.
        putIndex(new SimpleSubscriberInfo(SplashActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ErrorEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Keyed by subscriber class, so adding the same class twice keeps only the later entry.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class not listed above, for example an activity with no indexed
        // handlers.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
