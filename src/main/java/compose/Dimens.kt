/*
 * Fixed Dp values that Compose screens read by name. Many names share one value, such as spacing,
 * padding, medium and default at 16dp, but each is its own val. Changing one leaves the others as
 * they were, so screens that must line up have to be changed together. The values are plain
 * constants that need no setup, and two getters carry JvmName annotations so that their JVM
 * accessor names stay apart from others in the object.
 */
package compose

import androidx.compose.ui.unit.dp

/**
 * The app's spacing, padding and corner sizes for Compose screens, on an 8dp grid.
 * theme.Dimensions, compose.Dimensions and dimens.Dimensions name this same object.
 */
object Dimens {
    /**
     * The 4dp step, half of an 8dp grid step; extraSmall and spacingExtraSmall are separate
     * values.
     */
    val extraSmall = 4.dp
    val spacingExtraSmall = 4.dp
    val startPadding = 8.dp
    val small = 8.dp
    val itemSpacing = 8.dp
    val rowSpacing = 8.dp
    val spacingSmall = 8.dp
    val textSpacing = 8.dp
    /**
     * Three quarters of the 16dp default: 0.75 × 16dp = 12dp.
     */
    val threeQuarters = 12.dp
    val vertical = 8.dp
    val spacing = 16.dp
    val spacingDefault = 16.dp
    val spacingMedium = 16.dp
    val medium = 16.dp
    val m = 16.dp
    val default = 16.dp
    val horizontal = 16.dp
    val padding = 16.dp
    val start = 16.dp
    val top = 16.dp
    val end = 16.dp
    val cardContentPadding = 16.dp
    val spacingLarge = 24.dp
    val large = 24.dp
    val contentPadding = 24.dp
    val spacingExtraLarge = 32.dp
    val sectionSpacing = 32.dp
    val paragraphSpacing = 16.dp
    val blockSpacing = 24.dp
    val buttonSpacing = 24.dp
    val giant = 40.dp
    val bottomSpacing = 48.dp

    /** Padding inside and between a card's rows. */
    val paddingTiny = 4.dp
    val paddingSmall = 8.dp
    val paddingMedium = 16.dp
    val defaultPadding = 16.dp

    /** Space above a card's first button. */
    val buttonPadding = 24.dp
    val titleTopPadding = 16.dp
    val bodyTopPadding = 8.dp

    /** Nudges a trailing icon down to line up with the first line of text beside it. */
    val iconTopPadding = 2.dp

    /**
     * paddingExtraSmall and paddingXSmall are two names for 4dp, as paddingNormal and spaceNormal
     * are for 16dp.
     */
    val paddingExtraSmall = 4.dp
    val paddingXSmall = 4.dp
    val paddingLarge = 24.dp
    val paddingXLarge = 32.dp
    val paddingNormal = 16.dp
    val spaceNormal = 16.dp
    val iconAndTextSpacing = 8.dp

    /**
     * Images and general corners use 8dp and cards use 16dp; UnderAidContent rounds its underlay's
     * top corners with cardCornerRadius.
     */
    val cornerRadius = 8.dp
    val imageCornerRadius = 8.dp
    val cardCornerRadius = 16.dp

    // All-in-1 details screens
    val defaultSpacing = 16.dp
    val contentSpacing = 16.dp
    val cardPadding = 16.dp
    val iconSpacing = 12.dp
    val warningSpacing = 8.dp
    val cancelButtonSpacing = 16.dp
    val confirmButtonSpacing = 8.dp
    // All-in-1 dashboard: the product picker's margins above and at the end
    val topPadding = 16.dp
    // edit password: the body text's side and bottom margins
    val horizontalPadding = 16.dp
    val bottomPadding = 16.dp
    // customer information: the space between its fields
    val smallSpacing = 8.dp
    val endPadding = 16.dp

    // mobile orders and SIM card screens
    /** The side and top margin of a screen's content. */
    val screenPadding = 16.dp
    /** Space above a form's input field. */
    val inputSpacing = 24.dp
    /** Space above a title under an icon. */
    val titleTopSpacing = 16.dp
    /**
     * margin4XL matches giant at 40dp, five 8dp steps.
     */
    val margin4XL = 40.dp
    /** A snackbar's margins and the gap beside its icon. */
    val horizontalSpacing = 16.dp
    val verticalSpacing = 8.dp
    /**
     * thinStroke, 2dp, sits off the 8dp grid, like iconTopPadding.
     */
    val thinStroke = 2.dp
    /** A text field's start padding and the space above its error line. */
    val textFieldStartPadding = 16.dp
    val errorTopPadding = 4.dp

    // energy details: the usage details' graph section
    val graphSpacing = 16.dp
    val verticalPadding = 16.dp
    val smallPadding = 8.dp
    val graphTopPadding = 16.dp
    val tooltipTopPadding = 8.dp
    val greenCardTopPadding = 24.dp
    val interpolatedWarningTopPadding = 8.dp
    // energy details: the usage type buttons' vertical padding
    val buttonVerticalPadding = 8.dp
    // energy details: the period selector's labels
    val labelPadding = 12.dp
    /**
     * progressBarHeight shares 12dp with labelPadding but is a separate value.
     */
    val progressBarHeight = 12.dp
    // energy details: the free energy details
    val iconSize = 20.dp
    val discountTopPadding = 16.dp
    val discountBottomPadding = 16.dp
    val footerSpacing = 8.dp
    val bannerPadding = 16.dp
    val textHorizontalPadding = 12.dp
    /** A pop-up's padding and its text buttons' touch padding. */
    val popupPadding = 24.dp
    val itemPadding = 8.dp

    // Support screens
    val xxs = 4.dp
    val xs = 8.dp

    // mobile dashboard: the product picker's top margin
    val s = 12.dp

    // price cap screen
    val l = 24.dp
    /**
     * l and xl hold 24dp and 32dp, the same values as large and spacingExtraLarge.
     */
    val xl = 32.dp

    // green energy forecaster: its graph's legend, hint, value column and tooltip card
    val legendSpacing = 16.dp
    val messageSpacing = 8.dp
    val valueSpacing = 8.dp
    val cardPaddingHorizontal = 16.dp
    val cardPaddingVertical = 12.dp

    // contract list
    val ExtraSmallPadding = 4.dp
    /**
     * On the JVM, SmallPadding and DefaultPadding would get the getters getSmallPadding and
     * getDefaultPadding, which smallPadding and defaultPadding already use. The JvmName
     * annotations rename them so the object compiles, while Kotlin code still reads
     * Dimens.SmallPadding.
     */
    @get:JvmName("getContractSmallPadding") val SmallPadding = 8.dp
    @get:JvmName("getContractDefaultPadding") val DefaultPadding = 16.dp
    val LargePadding = 24.dp

    // energy tariffs details
    val screenHorizontalPadding = 16.dp
    val footerTopPadding = 24.dp
    val footerBottomPadding = 32.dp
    val sectionTopPadding = 24.dp
    val contentHorizontalPadding = 16.dp
    val contentVerticalPadding = 16.dp
    val messageTopPadding = 16.dp
    val imageBottomPadding = 24.dp
    // the personal advice screen (energy8)
    val subtitleSpacing = 24.dp
    val cardSpacing = 16.dp
    val endSpacing = 16.dp
    // the invoice list's cards (invoice15)
    val spacingHorizontal = 16.dp
    val spacingTop = 8.dp
    // the tab selector: a tab label's vertical padding (2.5 grid steps)
    val grid_2_5 = 20.dp
}
