/*
 * Holds one public static int for each named string entry, and a static initializer gives each its
 * value. Because the block runs when the class is first initialized, any read from other code sees
 * the assigned numbers rather than the default 0.
 */
package com.lantatra.GunStrike;

/**
 * Final with no declared constructor, so it only groups the fields. It cannot be subclassed, but
 * the compiler still adds a public constructor.
 */
public final class StringResourceIds {
    /**
     * Each field is static but not final, so it is not a compile-time constant. It cannot serve as
     * a switch case label, and any code can reassign it at run time.
     */
    public static int already_registered;
    public static int app_name;
    public static int auth_client_availability_notification_title;
    public static int auth_client_play_services_err_notification_msg;
    public static int auth_client_requested_by_msg;
    public static int common_google_play_services_enable_button;
    public static int common_google_play_services_enable_text;
    public static int common_google_play_services_enable_title;
    public static int common_google_play_services_install_button;
    public static int common_google_play_services_install_text_phone;
    public static int common_google_play_services_install_text_tablet;
    public static int common_google_play_services_install_title;
    public static int common_google_play_services_unknown_issue;
    public static int common_google_play_services_unsupported_text;
    public static int common_google_play_services_unsupported_title;
    public static int common_google_play_services_update_button;
    public static int common_google_play_services_update_text;
    public static int common_google_play_services_update_title;
    public static int common_signin_button_text;
    public static int common_signin_button_text_long;
    public static int done_button;
    public static int error_config;
    public static int exchange_action_browse;
    public static int exchange_action_download;
    public static int exchange_action_open;
    public static int exchange_back_to_top;
    public static int exchange_network_break_alert;
    public static int exchange_size;
    public static int gcm_deleted;
    public static int gcm_error;
    public static int gcm_message;
    public static int gcm_recoverable_error;
    public static int gcm_registered;
    public static int gcm_unregistered;
    public static int location_client_ulr_inactive_age_under_13;
    public static int location_client_ulr_inactive_age_unknown;
    public static int location_client_ulr_inactive_unknown_restriction;
    public static int server_register_error;
    public static int server_registered;
    public static int server_registering;
    public static int server_unregister_error;
    public static int server_unregistered;
    public static int tnk_offerwall_title;
    public static int xperiaplayoptimized_content;

    static {
        // Assignment order differs from declaration order, but that has no effect. All assignments
        // finish before any outside read. The 44 fields receive 44 distinct values that together
        // fill the range 2131099648 to 2131099691 with no gaps, so adding a field means choosing a
        // number that no other field uses.
        StringResourceIds.already_registered = 2131099659;
        StringResourceIds.tnk_offerwall_title = 2131099657;
        StringResourceIds.server_register_error = 2131099669;
        StringResourceIds.server_registered = 2131099667;
        StringResourceIds.error_config = 2131099658;
        StringResourceIds.xperiaplayoptimized_content = 2131099656;
        StringResourceIds.auth_client_play_services_err_notification_msg = 2131099687;
        StringResourceIds.app_name = 2131099654;
        StringResourceIds.exchange_back_to_top = 2131099653;
        StringResourceIds.common_google_play_services_update_title = 2131099678;
        StringResourceIds.common_google_play_services_install_text_tablet = 2131099673;
        StringResourceIds.gcm_recoverable_error = 2131099664;
        StringResourceIds.exchange_action_download = 2131099651;
        StringResourceIds.common_signin_button_text = 2131099684;
        StringResourceIds.exchange_network_break_alert = 2131099652;
        StringResourceIds.server_unregistered = 2131099668;
        StringResourceIds.server_registering = 2131099666;
        StringResourceIds.server_unregister_error = 2131099670;
        StringResourceIds.gcm_message = 2131099662;
        StringResourceIds.location_client_ulr_inactive_unknown_restriction = 2131099691;
        StringResourceIds.location_client_ulr_inactive_age_under_13 = 2131099689;
        StringResourceIds.common_google_play_services_unsupported_title = 2131099681;
        StringResourceIds.location_client_ulr_inactive_age_unknown = 2131099690;
        StringResourceIds.common_google_play_services_enable_text = 2131099676;
        StringResourceIds.auth_client_availability_notification_title = 2131099686;
        StringResourceIds.gcm_deleted = 2131099665;
        StringResourceIds.common_google_play_services_update_button = 2131099683;
        StringResourceIds.done_button = 2131099655;
        StringResourceIds.common_signin_button_text_long = 2131099685;
        StringResourceIds.common_google_play_services_install_button = 2131099674;
        StringResourceIds.exchange_action_browse = 2131099650;
        StringResourceIds.common_google_play_services_unsupported_text = 2131099682;
        StringResourceIds.gcm_error = 2131099663;
        StringResourceIds.common_google_play_services_install_title = 2131099671;
        StringResourceIds.common_google_play_services_enable_button = 2131099677;
        // This is the smallest value in the block, and
        // common_google_play_services_install_text_phone and its neighbours follow in a separate
        // run higher up.
        StringResourceIds.exchange_size = 2131099648;
        StringResourceIds.common_google_play_services_update_text = 2131099679;
        StringResourceIds.common_google_play_services_install_text_phone = 2131099672;
        StringResourceIds.auth_client_requested_by_msg = 2131099688;
        StringResourceIds.exchange_action_open = 2131099649;
        // The location_client entries hold the three highest values, 2131099689 to 2131099691.
        StringResourceIds.common_google_play_services_unknown_issue = 2131099680;
        StringResourceIds.gcm_registered = 2131099660;
        StringResourceIds.common_google_play_services_enable_title = 2131099675;
        StringResourceIds.gcm_unregistered = 2131099661;
    }
}
