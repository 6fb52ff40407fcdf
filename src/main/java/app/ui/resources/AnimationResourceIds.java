/*
 * Holds public int constants, one per named animator resource, so other code can refer to each one
 * by field name; there are no methods and no mutable state. Values rise strictly in declaration
 * order. Fields given a literal here are compile-time constants that get copied into callers when
 * they compile, while the four set in the static block are read from this class at run time.
 */
package app.ui.resources;

/**
 * A resource id collection of {@code animator} resources.
 */
public final class AnimationResourceIds {
	public static final int design_appbar_state_list_animator = 2130837505;
	/**
	 * This is a blank final that gets its value in the static block below, so it is not a constant
	 * expression: it cannot label a switch case, and reading it initializes this class.
	 */
	public static final int design_fab_hide_motion_spec;
	public static final int design_fab_show_motion_spec;
	/**
	 * The values jump from 2130837507 to 2130837514 here, and no field holds the numbers in
	 * between.
	 */
	public static final int linear_indeterminate_line1_head_interpolator = 2130837514;
	public static final int linear_indeterminate_line1_tail_interpolator = 2130837515;
	public static final int linear_indeterminate_line2_head_interpolator = 2130837516;
	public static final int linear_indeterminate_line2_tail_interpolator = 2130837517;
	public static final int mtrl_btn_state_list_anim = 2130837518;
	public static final int mtrl_btn_unelevated_state_list_anim = 2130837519;
	public static final int mtrl_card_state_list_anim = 2130837520;
	public static final int mtrl_chip_state_list_anim = 2130837521;
	public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837522;
	public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837523;
	public static final int mtrl_extended_fab_hide_motion_spec = 2130837524;
	public static final int mtrl_extended_fab_show_motion_spec = 2130837525;
	public static final int mtrl_extended_fab_state_list_animator = 2130837526;
	public static final int mtrl_fab_hide_motion_spec = 2130837527;
	public static final int mtrl_fab_show_motion_spec = 2130837528;
	public static final int mtrl_fab_transformation_sheet_collapse_spec;
	public static final int mtrl_fab_transformation_sheet_expand_spec;

	static {
		design_fab_hide_motion_spec = 2130837506;
		design_fab_show_motion_spec = 2130837507;
		mtrl_fab_transformation_sheet_collapse_spec = 2130837529;
		mtrl_fab_transformation_sheet_expand_spec = 2130837530;
	}
}
