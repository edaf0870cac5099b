/*
 * Declares Realm accessor pairs for a multi-event record: an image link, type, category and name
 * strings, start and end values as longs, a status int, coordinates and an address. It shares most
 * fields with the backup model but has no favourite flag and adds the location data.
 */
package io.realm;

import in.garvitec.models.MultiEventImage;

public interface in_garvitec_models_MultiEventRealmProxyInterface {
    public MultiEventImage realmGet$image();
    public void realmSet$image(MultiEventImage value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$category();
    public void realmSet$category(String value);
    /**
     * data_inizio and data_fine are longs, and this interface does not fix their unit.
     */
    public long realmGet$data_inizio();
    public void realmSet$data_inizio(long value);
    public long realmGet$data_fine();
    public void realmSet$data_fine(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    /**
     * latitude and longitude are primitive doubles, so an event with no position reads as 0.0, 0.0
     * rather than null.
     */
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$voucherCode();
    public void realmSet$voucherCode(String value);
    public boolean realmGet$invisible();
    public void realmSet$invisible(boolean value);
    public String realmGet$favouriteImgUrl();
    public void realmSet$favouriteImgUrl(String value);
}
