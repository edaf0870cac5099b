/*
 * Declares Realm accessor pairs for a multi-event backup record that repeats most fields of the
 * multi-event model. Compared with that model it adds a favourite flag and leaves out the
 * latitude, longitude and address fields.
 */
package io.realm;

import in.garvitec.models.MultiEventImage;

public interface in_garvitec_models_MultiEventBackupRealmProxyInterface {
    public MultiEventImage realmGet$image();
    public void realmSet$image(MultiEventImage value);
    /**
     * type and category are free strings and status is an int, and this interface enforces no set
     * of allowed values for them.
     */
    public String realmGet$type();
    public void realmSet$type(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * data_inizio and data_fine are primitive longs, so an unset value reads as zero rather than
     * null.
     */
    public long realmGet$data_inizio();
    public void realmSet$data_inizio(long value);
    public long realmGet$data_fine();
    public void realmSet$data_fine(long value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public boolean realmGet$favourite();
    public void realmSet$favourite(boolean value);
    public String realmGet$voucherCode();
    public void realmSet$voucherCode(String value);
    public boolean realmGet$invisible();
    public void realmSet$invisible(boolean value);
    public String realmGet$favouriteImgUrl();
    public void realmSet$favouriteImgUrl(String value);
}
