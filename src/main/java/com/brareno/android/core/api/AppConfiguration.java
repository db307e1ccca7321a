/*
 * Plain holder of app configuration strings as public mutable fields with no logic; each field
 * stays null until assigned.
 */
package com.brareno.android.core.api;

public class AppConfiguration {
    public String app_name;
    public String organization_id;
    public String app_short_name;
    public String internal_app_name;
    public String application_id;
    public String accent_color;
    public String public_assets_base_url;
    public String boss_product_key;
    public String google_analytics_property_ids;
}
