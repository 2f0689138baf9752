/*
 * A static table of string keys, icon sets, colours, filter rules and product ids. Many fields are
 * aliases initialised from an earlier field, so several names carry the same text: LIP, lips and
 * fullIntensityKey all hold Lips. The fields are not final, so reassigning one at run time changes
 * only that field. Its aliases keep the value copied when the class was initialised.
 */
package app.rating;

import android.graphics.Color;

import com.garreza.cute.cam.R;

/**
 * Editor keys, palettes and icon sets. Keys with the same value name the same thing from two
 * sides: a makeup tool, the style or colour list it opens, and the overlay that list changes.
 */
public final class ColorPalette {
    private ColorPalette() {
    }

    // Colour categories: lips are drawn at full intensity, foundation at medium, brows at low.
    public static String LIP = "Lips";
    public static String lips = LIP;
    public static String fullIntensityKey = LIP;
    public static String BLUSH = "Foundation";
    public static String foundation = BLUSH;
    public static String mediumIntensityKey = BLUSH;
    public static String BROW = "Brow";
    public static String lowIntensityKey = BROW;
    public static String lipsItem = "makeup_lips";

    // Eyebrow tool: style one picks a shape, style two a colour.
    public static String eyebrow = "Eyebrow";
    public static String eyebrowTab = eyebrow;
    /**
     * EYE carries the eyebrow key Eyebrow, the same value as eyebrowTab and eyebrowStyle1.
     */
    public static String EYE = eyebrow;
    public static String eyebrowStyle1 = eyebrow;
    public static String eyebrowColor = "makeup_eyebrowColor";
    public static String eyebrowStyle2 = eyebrowColor;

    // Eyelash tool: drawn as the accent overlay.
    public static String eyelashes = "Eyelashes";
    public static String accentTab = eyelashes;
    public static String accentStyle = "makeup_accentStyle";
    /**
     * EYELASH holds the accent style key makeup_accentStyle, not the tab name Eyelashes.
     */
    public static String EYELASH = accentStyle;
    public static String eyelashesStyle1 = accentStyle;
    public static String accentColor = "makeup_accentColor";
    public static String eyelashesStyle2 = accentColor;

    // Liner tool: drawn as the outline overlay, shaded by the shade style and colour.
    public static String liner = "Liner";
    public static String outlineTab = liner;
    public static String shadeStyle = "makeup_shadeStyle";
    /**
     * EYESHADOW holds the liner's shade style key makeup_shadeStyle.
     */
    public static String EYESHADOW = shadeStyle;
    public static String linerStyle1 = shadeStyle;
    public static String shadeColor = "makeup_shadeColor";
    public static String linerStyle2 = shadeColor;

    // Eyeball tool: one colour list; the lens overlay itself is keyed by eyeball.
    public static String eyeball = "Eyes";
    public static String eyeballColor = "makeup_eyeballColor";
    /**
     * eyeballs is the colour-list key makeup_eyeballColor, distinct from eyeball, which holds
     * Eyes.
     */
    public static String eyeballs = eyeballColor;

    public static String PATTERN = "Pattern";
    public static String retouchTab = "Retouch";
    public static String TAG_A = "TagA";
    public static String TAG_B = "TagB";

    // Overlay kinds that the makeup intensity bar changes, keyed by the selected style.
    public static String TYPE_COLOR = eyeballs;
    public static String TYPE_EYE = eyeball;
    public static String TYPE_BROW_A = eyebrowStyle1;
    public static String TYPE_BROW_B = eyebrowStyle2;
    public static String TYPE_LASH_A = eyelashesStyle1;
    public static String TYPE_LASH_B = eyelashesStyle2;
    /**
     * The blush kinds hold liner keys: TYPE_BLUSH_A is makeup_shadeStyle and TYPE_BLUSH_B is
     * makeup_shadeColor.
     */
    public static String TYPE_BLUSH_A = linerStyle1;
    public static String TYPE_BLUSH_B = linerStyle2;

    /**
     * Both start null and stay so until assigned.
     */
    public static String selectedStyle;
    public static String selectedTag;

    /**
     * Each icon set holds three drawables, so valid indexes run from 0 to 2.
     */
    public static int[] PATTERN_ICONS = {R.drawable.makeup_lens_1, R.drawable.makeup_lens_2, R.drawable.makeup_lens_3};
    public static int[] EYE_ICONS = {R.drawable.makeup_brow_1, R.drawable.makeup_brow_2, R.drawable.makeup_brow_3};
    public static int[] EYELASH_ICONS = {R.drawable.makeup_lash_1, R.drawable.makeup_lash_2, R.drawable.makeup_lash_3};
    public static int[] EYESHADOW_ICONS = {R.drawable.makeup_liner_1, R.drawable.makeup_liner_2, R.drawable.makeup_liner_3};

    // Hair and skin paint colours.
    public static String[] names = {"Brown", "Black", "Auburn", "Blonde", "Red", "Pink", "Purple", "Blue", "Skin", "Tan"};
    /**
     * Matched to names by index, so index 2 is Auburn, and both arrays must keep ten entries in
     * the same order. Color.parseColor throws on a malformed string, which would fail initialising
     * the whole class.
     */
    public static int[] colors = {Color.parseColor("#6b3e26"), Color.parseColor("#1b1b1b"), Color.parseColor("#922724"),
            Color.parseColor("#e6be8a"), Color.parseColor("#c0392b"), Color.parseColor("#e84393"), Color.parseColor("#6c3483"),
            Color.parseColor("#2e86c1"), Color.parseColor("#f1c27d"), Color.parseColor("#c68642")};

    // Filter rules for the two photo-filter families.
    public static String[] typeZeroFilters = {"@adjust brightness 0.1", "@adjust brightness 0.2", "@adjust brightness -0.1",
            "@adjust contrast 1.2", "@adjust contrast 1.4", "@adjust contrast 0.8", "@adjust saturation 1.3",
            "@adjust saturation 1.6", "@adjust saturation 0.6", "@adjust saturation 0",
            "@adjust brightness 0.1 @adjust contrast 1.2", "@adjust contrast 1.3 @adjust saturation 1.3"};
    public static String[] typeOneFilters = {"@adjust saturation 0 @adjust contrast 1.3", "@adjust saturation 0.4 @adjust brightness 0.1",
            "@adjust saturation 1.8 @adjust contrast 1.1", "@adjust brightness -0.15 @adjust contrast 1.3",
            "@adjust brightness 0.25 @adjust saturation 0.8", "@adjust contrast 0.7 @adjust saturation 0.7",
            "@adjust brightness 0.05 @adjust contrast 1.5 @adjust saturation 1.2"};

    // Play Billing product ids: the lifetime purchase and three subscriptions.
    public static String inappProductId = "lifetime_premium";
    /**
     * Copies inappProductId, so both hold lifetime_premium.
     */
    public static String lifetimeProductId = inappProductId;
    public static String subsProductIdFirst = "monthly_premium";
    public static String subsProductIdSecond = "half_yearly_premium";
    public static String subsProductIdThird = "yearly_premium";
}
