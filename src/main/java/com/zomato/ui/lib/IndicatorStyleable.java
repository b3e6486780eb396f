package com.zomato.ui.lib;

/**
 * The arrays are final but their contents can still be changed by any caller, and every use then
 * sees the change.
 */
final public class IndicatorStyleable {
	/**
	 * Each array is kept in ascending order and read by position, so inserting, removing or
	 * reordering a value shifts the index of every later entry and breaks lookups that rely on it.
	 */
	public static final int[] styleableMain = new int[]{16843039, 16843040, 16843840, 2130968696, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968739, 2130968740, 2130968741, 2130968742, 2130969760, 2130970084, 2130970085, 2130970086, 2130970282, 2130970284, 2130970285, 2130970289, 2130970511, 2130970519, 2130970552};

	public static final int[] styleableTab = new int[]{2130968863, 2130970572};

	public static final int[] styleableButton = new int[]{2130969875, 2130969876, 2130970018, 2130970233, 2130970508};

	public static final int[] styleableMenu = new int[]{2130969504, 2130969859, 2130970322, 2130970323, 2130970324, 2130970325, 2130970326, 2130970327, 2130970328, 2130970329, 2130970330, 2130970331, 2130970332, 2130970333};

	public static final int[] styleableSlider = new int[]{2130969490, 2130969841, 2130969843, 2130969846, 2130969849, 2130969850, 2130969852, 2130969853, 2130969854, 2130969855, 2130969856, 2130969858, 2130970145};

	public static final int[] styleablePanel = new int[]{2130968901, 2130969619, 2130970450, 2130970647, 2130970663};

	public static final int[] styleableOverlay = new int[]{2130970407, 2130970408, 2130970409, 2130970410, 2130970411, 2130970412, 2130970413, 2130970414};

	public static final int[] styleableFrame = new int[]{2130968630, 2130968631, 2130968632, 2130970087, 2130970088, 2130970089};

	public static final int[] styleableGradient = new int[]{2130970033, 2130970034, 2130970035, 2130970036, 2130970037, 2130971043};

	public static final int[] styleableHeader = new int[]{2130970778, 2130970779};

	public static final int[] styleableBadge = new int[]{2130971137, 2130971138, 2130971139, 2130971140, 2130971141, 2130971142, 2130971143};

	public static final int[] styleableCard = new int[]{2130971123, 2130971124, 2130971125, 2130971126, 2130971127, 2130971128, 2130971129, 2130971130, 2130971131};

	public static final int[] styleableChip = new int[]{2130970276, 2130970277, 2130970278, 2130970280, 2130970927};

	public static final int[] styleableIcon = new int[]{16842981, 2130969603, 2130969675, 2130969765, 2130970400, 2130970606, 2130970637, 2130970638};

	/**
	 * A value may appear in more than one array, as 16843840 does here and in styleableMain; each
	 * array is indexed on its own.
	 */
	public static final int[] styleableDivider = new int[]{16843840, 2130970907, 2130970908, 2130970909, 2130970910, 2130970911, 2130970912, 2130970913, 2130970914, 2130970915, 2130970916, 2130970917, 2130970918, 2130970919, 2130970920, 2130970921, 2130970922, 2130970923, 2130970924, 2130970925, 2130970926};

	public static final int[] styleableToggle = new int[]{2130968625, 2130969581, 2130969680, 2130970014, 2130970016, 2130970017, 2130970475, 2130970951, 2130970961, 2130970962, 2130971032};

	/**
	 * A one-entry array still has to be indexed at position 0.
	 */
	public static final int[] styleableLabel = new int[]{2130971064};

	public static final int[] styleableRating = new int[]{2130969435, 2130969551};

	/**
	 * Star rating bar: 0 clickable (android:clickable, as the first of styleableIcon), 1 unfilled
	 * colour, 2 filled colour, 4 rating, 7 size.
	 */
	public static final int[] starRatingBarAttrs = styleableIcon;

	/**
	 * Ripple background: 0 colour, 1 animation type, 2 duration, 3 radius, 4 count, 5 scale,
	 * 6 stroke width, 7 style; eight neighbouring ids of one prefix, as styleableOverlay.
	 */
	public static final int[] RippleBackground = styleableOverlay;

	/**
	 * Scratch view: 0 overlay height, 1 overlay image, 3 overlay width, 4 tile mode; four
	 * neighbouring ids and one apart, as styleableChip.
	 */
	public static final int[] ZScratchView = styleableChip;

	/**
	 * Video seek bar: 0 bar height, 1 progress colour, 2 bar colour, 3 marker colour, 4 marker size.
	 */
	public static final int[] seekbarAttrs = styleablePanel;

	/**
	 * Stacked images: 0 height, 1 overlap, 2 width, 3 spacing, 4 stroke width, 5 max count,
	 * 6 stroke colour.
	 */
	public static final int[] indicators = styleableBadge;

	/**
	 * Zig-zag divider: 0 radius, 1 divider position.
	 */
	public static final int[] zigZagDivider = styleableHeader;

	/**
	 * Multi tag view: 0 tag size type, 1 vertical spacing.
	 */
	public static final int[] ZMultiTagView = styleableTab;
}
