/*
 * Holds only public static final int constants, most in pairs whose names end in _dark and _light,
 * each with a distinct value sharing the high bits 0x7f08. Being compile-time constants, they are
 * copied into each class that reads them when that class is compiled, so a changed value here
 * reaches callers only after they are recompiled too. The class has no methods or state.
 */
package android.support.v7.a;

public final class d {
    /**
     * The values fall into two runs, each in the alphabetical order of the names: nine of the abc_
     * names use 0x7f080037 to 0x7f08003f, and every other name uses 0x7f080000 to 0x7f080036.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f080037;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f080038;
    /**
     * Declared in name order, yet it holds the smallest value, 0x7f080000, which starts the lower
     * run.
     */
    public static final int abc_input_method_navigation_guard = 0x7f080000;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f080039;
    public static final int abc_primary_text_disable_only_material_light = 0x7f08003a;
    public static final int abc_primary_text_material_dark = 0x7f08003b;
    public static final int abc_primary_text_material_light = 0x7f08003c;
    /**
     * abc_search_url_text sits in the upper run at 0x7f08003d, apart from its _normal, _pressed
     * and _selected variants at 0x7f080001 to 0x7f080003, so code can tell the base name from its
     * variants by value.
     */
    public static final int abc_search_url_text = 0x7f08003d;
    public static final int abc_search_url_text_normal = 0x7f080001;
    public static final int abc_search_url_text_pressed = 0x7f080002;
    public static final int abc_search_url_text_selected = 0x7f080003;
    public static final int abc_secondary_text_material_dark = 0x7f08003e;
    public static final int abc_secondary_text_material_light = 0x7f08003f;
    /**
     * In every _dark/_light pair the _light value is the _dark value plus one, for example
     * 0x7f080004 and 0x7f080005 here.
     */
    public static final int accent_material_dark = 0x7f080004;
    public static final int accent_material_light = 0x7f080005;
    public static final int background_floating_material_dark = 0x7f080007;
    public static final int background_floating_material_light = 0x7f080008;
    public static final int background_material_dark = 0x7f08000a;
    public static final int background_material_light = 0x7f08000b;
    public static final int bright_foreground_disabled_material_dark = 0x7f08000d;
    public static final int bright_foreground_disabled_material_light = 0x7f08000e;
    public static final int bright_foreground_inverse_material_dark = 0x7f080010;
    public static final int bright_foreground_inverse_material_light = 0x7f080011;
    public static final int bright_foreground_material_dark = 0x7f080012;
    public static final int bright_foreground_material_light = 0x7f080013;
    public static final int button_material_dark = 0x7f080014;
    public static final int button_material_light = 0x7f080015;
    public static final int dim_foreground_disabled_material_dark = 0x7f080017;
    public static final int dim_foreground_disabled_material_light = 0x7f080018;
    public static final int dim_foreground_material_dark = 0x7f08001a;
    public static final int dim_foreground_material_light = 0x7f08001b;
    public static final int highlighted_text_material_dark = 0x7f08001c;
    public static final int highlighted_text_material_light = 0x7f08001d;
    public static final int hint_foreground_material_dark = 0x7f08001e;
    public static final int hint_foreground_material_light = 0x7f08001f;
    public static final int link_text_material_dark = 0x7f080020;
    public static final int link_text_material_light = 0x7f080021;
    /**
     * These five names carry no _dark/_light suffix and take five consecutive values, 0x7f080022
     * to 0x7f080026.
     */
    public static final int material_blue_grey_800 = 0x7f080022;
    public static final int material_blue_grey_900 = 0x7f080023;
    public static final int material_blue_grey_950 = 0x7f080024;
    public static final int material_deep_teal_200 = 0x7f080025;
    public static final int material_deep_teal_500 = 0x7f080026;
    public static final int primary_dark_material_dark = 0x7f080027;
    public static final int primary_dark_material_light = 0x7f080028;
    public static final int primary_material_dark = 0x7f080029;
    public static final int primary_material_light = 0x7f08002a;
    public static final int primary_text_default_material_dark = 0x7f08002b;
    public static final int primary_text_default_material_light = 0x7f08002c;
    public static final int primary_text_disabled_material_dark = 0x7f08002d;
    public static final int primary_text_disabled_material_light = 0x7f08002e;
    public static final int ripple_material_dark = 0x7f08002f;
    public static final int ripple_material_light = 0x7f080030;
    public static final int secondary_text_default_material_dark = 0x7f080031;
    public static final int secondary_text_default_material_light = 0x7f080032;
    public static final int secondary_text_disabled_material_dark = 0x7f080033;
    public static final int secondary_text_disabled_material_light = 0x7f080034;
    /**
     * This pair closes the lower run at 0x7f080036; the next value, 0x7f080037, belongs to the
     * first abc_ name of the upper run.
     */
    public static final int switch_thumb_normal_material_dark = 0x7f080035;
    public static final int switch_thumb_normal_material_light = 0x7f080036;
}
