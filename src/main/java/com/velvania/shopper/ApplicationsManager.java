/*
 * Holds one AppConfig for the running build and answers which app of the family it is by comparing
 * against that config's appName. The config is built together with the instance and has no setter,
 * so every query here reads the same values.
 */
package com.velvania.shopper;

/**
 * Which app of the shop family this build is, and that app's configuration.
 */
public class ApplicationsManager {
    public enum AppName { Velvania, StoreExpress, SupportDemo, BkmKitap, KitabEvimiz, VipBrands }

    public static final ApplicationsManager instance = new ApplicationsManager();

    /**
     * appName here decides isApp and getAppType; the last argument turns the search hint on.
     */
    private AppConfig config = new AppConfig(AppName.Velvania, "", "", false, false, true);

    public static ApplicationsManager getInstance() {
        return instance;
    }

    public static AppConfig appConfig() {
        return instance.config;
    }

    /**
     * Enum constants are compared by identity, which is exact for enums; isCurrentApp is another
     * name for this test.
     */
    public static boolean isApp(AppName appName) {
        return appConfig().getAppName() == appName;
    }

    public static boolean isCurrentApp(AppName appName) {
        return isApp(appName);
    }

    public AppName getAppType() {
        return config.getAppName();
    }

    /**
     * Reads the private field directly, which the enclosing class may do; AppConfig has no getter
     * for it.
     */
    public boolean isPasswordChangeDisabled() {
        return config.passwordChangeDisabled;
    }

    public static class AppConfig {
        private final AppName appName;
        private final String apiKey;
        private final String apiPassword;
        private final boolean multiProject;
        private final boolean passwordChangeDisabled;
        /**
         * The only public field, and a boxed Boolean, so unlike the other switches it may hold
         * null.
         */
        public final Boolean isSearchHintEnabled;

        public AppConfig(AppName appName, String apiKey, String apiPassword, boolean multiProject,
                         boolean passwordChangeDisabled, Boolean isSearchHintEnabled) {
            this.appName = appName;
            this.apiKey = apiKey;
            this.apiPassword = apiPassword;
            this.multiProject = multiProject;
            this.passwordChangeDisabled = passwordChangeDisabled;
            this.isSearchHintEnabled = isSearchHintEnabled;
        }

        public AppName getAppName() {
            return appName;
        }

        public String getApiKey() {
            return apiKey;
        }

        public String getApiPassword() {
            return apiPassword;
        }

        public boolean isMultiProject() {
            return multiProject;
        }
    }
}
