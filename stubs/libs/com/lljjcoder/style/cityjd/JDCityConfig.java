// Stand-in for CityPicker (not served by the registry): picker options. The show type says how
// deep the choice goes; the bundled data stops at cities either way.
package com.lljjcoder.style.cityjd;

public class JDCityConfig {

    public enum ShowType {
        PRO_CITY, PRO_CITY_DIS
    }

    private ShowType showType = ShowType.PRO_CITY_DIS;

    private JDCityConfig() {
    }

    public ShowType getShowType() {
        return showType;
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    public static class Builder {

        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}
