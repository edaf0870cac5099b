// Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps): a marker placed on a
// GoogleMap; changes go back to the map through its Host.
package com.google.android.gms.maps.model;

public final class Marker {

    /** Stand-in only: the map that holds the marker. */
    public interface Host {
        void invalidate();

        void remove(Marker marker);

        void showInfoWindow(Marker marker, boolean show);

        boolean isInfoWindowShown(Marker marker);
    }

    private final Host mHost;
    /**
     * Title, snippet and icon are fixed at creation in this stub, unlike play-services-maps, whose
     * Marker also changes them through setTitle, setSnippet and setIcon.
     */
    private final String mTitle;
    private final String mSnippet;
    private final BitmapDescriptor mIcon;
    private LatLng mPosition;
    private boolean mVisible = true;
    private Object mTag;

    public Marker(Host host, MarkerOptions options) {
        if (options.mPosition == null) {
            throw new IllegalArgumentException("no position is set for the marker");
        }
        mHost = host;
        mPosition = options.mPosition;
        mTitle = options.mTitle;
        mSnippet = options.mSnippet;
        mIcon = options.mIcon;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng position) {
        mPosition = position;
        mHost.invalidate();
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSnippet() {
        return mSnippet;
    }

    /** Stand-in only: the icon of the options, null for the default pin. */
    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
        if (!visible) {
            mHost.showInfoWindow(this, false);
        }
        mHost.invalidate();
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public void showInfoWindow() {
        mHost.showInfoWindow(this, true);
    }

    public void hideInfoWindow() {
        mHost.showInfoWindow(this, false);
    }

    public boolean isInfoWindowShown() {
        return mHost.isInfoWindowShown(this);
    }

    public void remove() {
        mHost.remove(this);
    }
}
