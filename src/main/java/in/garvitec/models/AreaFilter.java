package in.garvitec.models;

/**
 * Region, province and city codes chosen in the church filter dialog.
 */
public class AreaFilter {

    private String region;
    private String province;
    private String city;

    public AreaFilter(String region, String province, String city) {
        this.region = region;
        this.province = province;
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
