/*
 * Names fixed int view ids as public static final fields, with no methods or instance state. Most
 * are set at declaration and are constant expressions. The four exception fields are set in the
 * static block, so reading one goes through the class at run time and first runs that block. No
 * two fields share a value. The first group fills 2131361792 to 2131361867 with no gap, the
 * drop_down entries take 2131361873 to 2131361879, and the rest lie between 2131362298 and
 * 2131362332.
 */
package com.dalbeto;

public final class ViewIds
{

    public ViewIds()
    {
    }

    /**
     * Declaration order does not follow value order: action_bar_activity_content, at 2131361792,
     * is the lowest. Any sorting or range check must use the numbers, not the listing.
     */
    public static final int action_bar = 2131361854;
    public static final int action_bar_activity_content = 2131361792;
    public static final int action_bar_container = 2131361853;
    public static final int action_bar_root = 2131361849;
    public static final int action_bar_spinner = 2131361793;
    public static final int action_bar_subtitle = 2131361836;
    public static final int action_bar_title = 2131361835;
    public static final int action_context_bar = 2131361855;
    public static final int action_menu_divider = 2131361794;
    public static final int action_menu_presenter = 2131361795;
    public static final int action_mode_bar = 2131361851;
    public static final int action_mode_bar_stub = 2131361850;
    public static final int action_mode_close_button = 2131361837;
    public static final int activity_chooser_view_content = 2131361838;
    /**
     * always, collapseActionView, ifRoom, never and withText take the consecutive values
     * 2131361819 to 2131361823, though they are declared far apart.
     */
    public static final int always = 2131361819;
    public static final int beginning = 2131361816;
    public static final int bottom = 2131361833;
    public static final int checkbox = 2131361846;
    public static final int collapseActionView = 2131361820;
    public static final int decor_content_parent = 2131361852;
    public static final int default_activity_button = 2131361841;
    public static final int dialog = 2131361828;
    public static final int disableHome = 2131361807;
    public static final int dropdown = 2131361829;
    public static final int edit_query = 2131361856;
    public static final int end = 2131361817;
    public static final int expand_activities_button = 2131361839;
    public static final int expand_collapse = 2131361796;
    public static final int expandable_text = 2131361797;
    public static final int expanded_menu = 2131361845;
    public static final int fill = 2131361814;
    public static final int fullscreen = 2131361826;
    public static final int home = 2131361798;
    public static final int homeAsUp = 2131361808;
    public static final int icon = 2131361843;
    public static final int ifRoom = 2131361821;
    public static final int image = 2131361840;
    public static final int left = 2131361824;
    public static final int listMode = 2131361804;
    public static final int list_item = 2131361842;
    public static final int margin = 2131361827;
    public static final int middle = 2131361818;
    public static final int none = 2131361809;
    public static final int normal = 2131361805;
    public static final int progress_circular = 2131361799;
    public static final int progress_horizontal = 2131361800;
    public static final int radio = 2131361848;
    public static final int right = 2131361825;
    public static final int search_badge = 2131361858;
    public static final int search_bar = 2131361857;
    public static final int search_button = 2131361859;
    public static final int search_close_btn = 2131361864;
    public static final int search_edit_frame = 2131361860;
    public static final int search_go_btn = 2131361866;
    public static final int search_mag_icon = 2131361861;
    public static final int search_plate = 2131361862;
    public static final int search_src_text = 2131361863;
    public static final int search_voice_btn = 2131361867;
    public static final int shortcut = 2131361847;
    public static final int showCustom = 2131361810;
    public static final int showHome = 2131361811;
    public static final int showTitle = 2131361812;
    public static final int split_action_bar = 2131361802;
    public static final int stroke = 2131361815;
    public static final int submit_area = 2131361865;
    public static final int tabMode = 2131361806;
    public static final int title = 2131361844;
    public static final int top = 2131361834;
    public static final int triangle = 2131361831;
    public static final int underline = 2131361832;
    public static final int up = 2131361803;
    public static final int useLogo = 2131361813;
    public static final int withText = 2131361823;
    public static final int wrap_content = 2131361830;
    public static final int selected_view = 2131361801;
    public static final int never = 2131361822;
    /**
     * Blank finals: each is left without an initializer here and must be assigned exactly once in
     * the static block below, which Java checks at compile time.
     */
    public static final int cbExceptionDebug;
    public static final int cbExceptionExit;
    public static final int etExceptionEdit;
    /**
     * Shares its name with LayoutIds.slidingmenumain, which holds 2130903165, so the two fields
     * are not interchangeable.
     */
    public static final int slidingmenumain = 2131362332;
    public static final int tvExceptionInfo;
    /**
     * vlLayout is set inline, yet its value 2131362301 sits between etExceptionEdit and
     * cbExceptionDebug. A new id in this range must avoid all six taken values, 2131362298 to
     * 2131362303.
     */
    public static final int vlLayout = 2131362301;
    /**
     * The footer ids 2131361873 and 2131361874 sit just below the header ids 2131361875 to
     * 2131361879.
     */
    public static final int drop_down_list_footer_progress_bar = 2131361873;
    public static final int drop_down_list_header_default_text_layout = 2131361876;
    public static final int drop_down_list_header_image = 2131361877;
    public static final int drop_down_list_header_progress_bar = 2131361875;
    public static final int drop_down_list_header_second_text = 2131361879;
    public static final int scroll = 2131362298;
    public static final int drop_down_list_header_default_text = 2131361878;
    public static final int drop_down_list_footer_button = 2131361874;

    /**
     * Because these four are assigned here rather than inline, none of them can serve as a switch
     * case label. Another class that reads one triggers this block first.
     */
    static
    {
        cbExceptionDebug = 2131362302;
        cbExceptionExit = 2131362303;
        etExceptionEdit = 2131362300;
        tvExceptionInfo = 2131362299;
    }
}
