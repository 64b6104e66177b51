/*
 * Holds branding settings mapped from JSON by Gson through @SerializedName keys, with nested
 * non-static classes for labels, link URLs, theme, buttons, biometrics, version and BNPL text.
 * Most values are kept as raw strings and turned into Android values only when an accessor is
 * called. Colours go through the shared parseColor, gradients through parseGradientColorList, and
 * sizes by stripping every character except digits and dots. Fonts become a Typeface loaded from
 * an asset path by UserRepository. isSet reports whether the theme, link and label sections are
 * present, and setFrom copies those same three sections from another instance.
 */
package com.vellania.imc.api.dto;

import util.UserRepository;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class Branding {

    /**
     * Integer flags; allowMobilePin treats any value above zero as on, and the other three have no
     * reader in this class.
     */
    @SerializedName("enableShowPassword")
    public int enableShowPassword;
    @SerializedName("nativeEnrollmentEnabled")
    public int nativeEnrollmentEnabled;
    @SerializedName("mobilePinEnabled")
    public int mobilePinEnabled;
    @SerializedName("passiveAuthEnabled")
    public int passiveAuthEnabled;
    @SerializedName("buttons")
    public Buttons buttons;
    @SerializedName("biometrics")
    public Biometrics biometrics;
    @SerializedName("labels")
    public Labels labels;
    @SerializedName("linkUrls")
    public LinkUrls linkUrls;
    @SerializedName("theme")
    public Theme theme;
    @SerializedName("defaultProduct")
    public int defaultProduct;
    /**
     * Boxed so a missing key can stay null; getSelfServiceUnlockEnabled maps null to false.
     */
    @SerializedName("selfServiceUnlockEnabled")
    public Boolean selfServiceUnlockEnabled;
    @SerializedName("logoutCauses")
    public Map<String, String> logoutCauses;
    @SerializedName("version")
    public Version version;

    @SerializedName("prepay")
    public Prepay prepay;

    public Prepay getPrepay() {
        return this.prepay;
    }

    private Boolean isDashboardEnabled = Boolean.TRUE;

    /**
     * Both getters are declared Boolean but never return null: a null field yields false.
     */
    public Boolean getSelfServiceUnlockEnabled() { return selfServiceUnlockEnabled != null && selfServiceUnlockEnabled.booleanValue(); }
    public Boolean getDashboardEnabled() { return isDashboardEnabled != null && isDashboardEnabled.booleanValue(); }

    /**
     * Only these three sections are checked, so buttons, biometrics and the other fields may still
     * be null when this returns true.
     */
    public boolean isSet() {
        return (theme != null) && (linkUrls != null) && (labels != null);
    }

    /**
     * Assigns references, so afterwards this object and the source share the same Labels, LinkUrls
     * and Theme instances; every other field is left as it was, and a null argument throws
     * NullPointerException.
     */
    public final void setFrom(Branding branding) {
        labels = branding.labels;
        linkUrls = branding.linkUrls;
        theme = branding.theme;
    }

    public Theme getTheme() {
        return theme;
    }

    public String supportPhone;
    public int dfmEnabled;
    public BnplStrings bnplStrings;

    /**
     * Positive means enabled: 1 or 5 give true, while 0 or any negative value gives false.
     */
    public Boolean allowMobilePin() {
        return mobilePinEnabled > 0;
    }

    public class LinkUrls {
        @SerializedName("signUp")
        public String signUp;
        @SerializedName("support")
        public String support;
        @SerializedName("resetPassword")
        public String resetPassword;
        @SerializedName("socialMonitoring")
        public String socialMonitoring = "";

        @Override
        public String toString() {
            return "LinkUrls{" +
                    "signUp='" + signUp + '\'' +
                    ", support='" + support + '\'' +
                    ", resetPassword='" + resetPassword + '\'' +
                    ", socialMonitoring='" + socialMonitoring + '\'' +
                    '}';
        }
    }

    public class Labels {
        @SerializedName("signUp")
        public String signUp;
        @SerializedName("support")
        public String support;
        @SerializedName("resetPassword")
        public String resetPassword;
        @SerializedName("passwordField")
        public String passwordField;
        @SerializedName("usernameField")
        public String usernameField;
        @SerializedName("socialMonitoring")
        public String socialMonitoring = "";

        @Override
        public String toString() {
            return "Labels{" +
                    "signUp='" + signUp + '\'' +
                    ", support='" + support + '\'' +
                    ", resetPassword='" + resetPassword + '\'' +
                    ", passwordField='" + passwordField + '\'' +
                    ", usernameField='" + usernameField + '\'' +
                    ", socialMonitoring='" + socialMonitoring + '\'' +
                    '}';
        }
    }

    public class Theme {
        @SerializedName("colors")
        public Colors colors;

        public Colors getColors() {
            return colors;
        }

        @SerializedName("gradients")
        public Gradients gradients;
        @SerializedName("fonts")
        public Fonts fonts;

        @Override
        public String toString() {
            return "Theme{" +
                    "colors=" + colors +
                    ", gradients=" + gradients +
                    ", fonts=" + fonts +
                    '}';
        }

        /**
         * Each getter fills its field with a default Font on first use if the JSON gave none, and
         * caches it, so later calls return that same object.
         */
        public class Fonts {

            private Font headerLarge;
            private Font headerLargeReg;
            private Font headerSmall;
            private Font headerSmallBold;
            private Font smallFont;

            public Font headerLarge() {
                // With no "headerLarge" value, the first call stores Font("Roboto-Bold", "17"),
                // and getSize() on it later gives 17.
                return headerLarge != null ? headerLarge : (headerLarge = new Font("Roboto-Bold", "17"));
            }

            public Font headerLargeReg() {
                return headerLargeReg != null ? headerLargeReg : (headerLargeReg = new Font("Roboto-Regular", "17"));
            }

            public Font headerSmall() {
                return headerSmall != null ? headerSmall : (headerSmall = new Font("Roboto-Regular", "13"));
            }

            public Font headerSmallBold() {
                return headerSmallBold != null ? headerSmallBold : (headerSmallBold = new Font("Roboto-Bold", "13"));}

            public Font smallFont() {
                return smallFont != null ? smallFont : (smallFont = new Font("Roboto-Regular", "11"));

            }

            /**
             * Calls the getters rather than reading the fields, so printing an instance also fills
             * in every missing default font.
             */
            @Override
            public String toString() {
                return "Fonts{" +
                        "headerLarge=" + headerLarge() +
                        ", headerLargeReg=" + headerLargeReg() +
                        ", headerSmall=" + headerSmall() +
                        ", headerSmallBold=" + headerSmallBold() +
                        ", smallFont=" + smallFont() +
                        '}';
            }
        }

        /**
         * The two-argument constructor serves the default fonts in Fonts; the empty one leaves
         * face and size null until Gson or some other code fills them.
         */
        public class Font {
            public Font(String face, String size) {
                this.face = face;
                this.size = size;
            }

            public Font() {
            }

            @SerializedName("face")
            private String face;
            /**
             * Builds an asset path from the face name, e.g. "Roboto-Bold" gives
             * "fonts/Roboto-Bold.ttf", and a null face gives "fonts/null.ttf"; the loading itself
             * is left to UserRepository.loadTypeface.
             */
            public Typeface getTypeface(Context context) {
                String url = "fonts/" + face + ".ttf";
                return UserRepository.loadTypeface(context, url);
            }
            @SerializedName("size")
            private String size;

            public float getSize() {
                // Everything but digits and the decimal point is removed: "17px" gives 17 and
                // "13.5" gives 13.5. If no digits remain, NumberFormatException is thrown; a null
                // size throws NullPointerException.
                return Float.parseFloat(size.replaceAll("[^\\d.]", ""));
            }

            /**
             * Sets the typeface first and then the size in sp units, so "17" becomes 17sp; if
             * getSize throws, the typeface has already been applied.
             */
            public void applyToText(TextView text) {
                text.setTypeface(getTypeface(text.getContext()));
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, getSize());
            }

            @Override
            public String toString() {
                return "Font{" +
                        "face='" + face + '\'' +
                        ", size='" + size + '\'' +
                        '}';
            }
        }

        /**
         * The JSON keys contain dots and map to plain lists of colour strings; each accessor
         * builds a new GradientDrawable on every call, and a null list throws
         * NullPointerException.
         */
        public class Gradients {
            @SerializedName("splash.gradient")
            private List<String> splash;
            @SerializedName("generalBg.gradient")
            private List<String> generalBg;

            public GradientDrawable generalBg() {
                return parseGradientColorList(generalBg);
            }

            public GradientDrawable splashScreenBg() {
                return parseGradientColorList(splash);
            }

            @Override
            public String toString() {
                return "Gradients{" +
                        "generalBg=" + generalBg +
                        ", splash=" + splash +
                        '}';
            }
        }

        /**
         * Colours stay as the raw JSON strings and are parsed again on every accessor call, so a
         * bad value fails only when it is read and not at deserialization.
         */
        public class Colors {
            @SerializedName("accent.color")
            private String accentColor;

            @SerializedName("header.fontcolor")
            private String headerFontColor;

            @SerializedName("utility.color")
            private String utilityColor;

            @SerializedName("alert.color")
            private String alertColor;

            @SerializedName("baseline.color")
            private String baselineColor;

            @SerializedName("alert.highlightcolor")
            private String alertHighlightColor;

            @SerializedName("list.backgroundcolor")
            private String listBackgroundColor;

            @SerializedName("primaryColor")
            private String primaryColor;

            /**
             * Only the primary, secondary and (in V3IMCButton) background colours have setters;
             * every other colour can be set only by deserialization.
             */
            public void setPrimaryColor(String primaryColor) {
                this.primaryColor = primaryColor;
            }

            public void setSecondaryColor(String secondaryColor) {
                this.secondaryColor = secondaryColor;
            }

            @SerializedName("secondaryColor")
            private String secondaryColor;
            @SerializedName("tertiaryColor")
            private String tertiaryColor;
            @SerializedName("positiveFeedbackColor")
            private String positiveFeedbackColor;
            @SerializedName("negativeFeedbackColor")
            private String negativeFeedbackColor;
            @SerializedName("cardBackgroundColor")
            private String cardBackgroundColor;
            @SerializedName("cardOutlineColor")
            private String cardOutlineColor;
            @SerializedName("textColor")
            private String textColor;

            @SerializedName("greyBackgroundColor")
            private String greyBackgroundColor;

            @SerializedName("passiveAuthentication.progressGraphic.circleColor")
            private String passiveAuthCircleColor;

            @SerializedName("passiveAuthentication.progressGraphic.primaryColor")
            private String passiveAuthPrimaryColor;

            @SerializedName("passiveAuthentication.progressGraphic.secondaryColor")
            private String passiveAuthSecondaryColor;

            @SerializedName("passiveAuthentication.intermediateBar.primaryColor")
            private String passiveAuthBarPrimaryColor;

            @SerializedName("passiveAuthentication.intermediateBar.secondaryColor")
            private String passiveAuthBarSecondaryColor;

            /**
             * Each accessor passes its string to parseColor, e.g. "FF0000" becomes "#FF0000" and
             * then the opaque int 0xFFFF0000; a null or empty field throws instead of returning a
             * default.
             */
            public int accent() {
                return parseColor(accentColor);
            }
            public int headerFont() {
                return parseColor(headerFontColor);
            }
            public int utility() {
                return parseColor(utilityColor);
            }
            public int alert() {
                return parseColor(alertColor);
            }
            public int baseline() {
                return parseColor(baselineColor);
            }
            public int alertHighlight() {
                return parseColor(alertHighlightColor);
            }
            public int listBackground() {
                return parseColor(listBackgroundColor);
            }

            public int primaryColor() {
                return parseColor(primaryColor);
            }
            public int secondaryColor() {
                return parseColor(secondaryColor);
            }

            public int tertiaryColor() {
                return parseColor(tertiaryColor);
            }
            public int positiveFeedbackColor() {
                return parseColor(positiveFeedbackColor);
            }

            public int negativeFeedbackColor() {
                return parseColor(negativeFeedbackColor);
            }
            public int cardBackgroundColor() {
                return parseColor(cardBackgroundColor);
            }

            public int cardOutlineColor() {
                return parseColor(cardOutlineColor);
            }
            public int textColor() {
                return parseColor(textColor);
            }
            public int greyBackgroundColor() {
                return parseColor(greyBackgroundColor);
            }
            /**
             * These five read nested JSON keys flattened with dots, such as
             * "passiveAuthentication.progressGraphic.circleColor".
             */
            public int passiveAuthCircle() {return parseColor(passiveAuthCircleColor);}

            public int passiveAuthPrimary() {return parseColor(passiveAuthPrimaryColor);}

            public int passiveAuthSecondary() {return parseColor(passiveAuthSecondaryColor);}

            public int passiveAuthBarPrimary() {return parseColor(passiveAuthBarPrimaryColor);}

            public int passiveAuthBarSecondary() {return parseColor(passiveAuthBarSecondaryColor);}


            /**
             * Prints the raw strings without parsing, so null or malformed colours are shown as
             * they are and do not throw here.
             */
            @Override
            public String toString() {
                return "Colors{" +
                        "accentColor='" + accentColor + '\'' +
                        ", headerFontColor='" + headerFontColor + '\'' +
                        ", utilityColor='" + utilityColor + '\'' +
                        ", alertColor='" + alertColor + '\'' +
                        ", baselineColor='" + baselineColor + '\'' +
                        ", alertHighlightColor='" + alertHighlightColor + '\'' +
                        ", listBackgroundColor='" + listBackgroundColor + '\'' +
                        ", primaryColor='" + primaryColor + '\'' +
                        ", secondaryColor='" + secondaryColor + '\'' +
                        ", tertiaryColor='" + tertiaryColor + '\'' +
                        ", positiveFeedbackColor='" + positiveFeedbackColor + '\'' +
                        ", negativeFeedbackColor='" + negativeFeedbackColor + '\'' +
                        ", cardBackgroundColor='" + cardBackgroundColor + '\'' +
                        ", cardOutlineColor='" + cardOutlineColor + '\'' +
                        ", textColor='" + textColor + '\'' +
                        ", greyBackgroundColor='" + greyBackgroundColor + '\'' +
                        ", passiveAuthCircleColor='" + passiveAuthCircleColor + '\'' +
                        ", passiveAuthPrimaryColor='" + passiveAuthPrimaryColor + '\'' +
                        ", passiveAuthSecondaryColor='" + passiveAuthSecondaryColor + '\'' +
                        ", passiveAuthBarPrimaryColor='" + passiveAuthBarPrimaryColor + '\'' +
                        ", passiveAuthBarSecondaryColor='" + passiveAuthBarSecondaryColor + '\'' +
                        '}';
            }
        }


    }

    /**
     * Primary and secondary use the V3IMCButton style with CSS-like keys, while success and cancel
     * use the smaller IMCButton with hyphenated keys.
     */
    public class Buttons {
        @SerializedName("primary")
        public V3IMCButton primary;

        @SerializedName("secondary")
        public V3IMCButton secondary;

        @SerializedName("success")
        public IMCButton success;

        @SerializedName("cancel")
        public IMCButton cancel;

        /**
         * Dimensions arrive as strings such as "16px" and are turned into ints by pxToInt;
         * fontFamily, fontWeight and borderColor have no accessor here.
         */
        public class V3IMCButton {
            @SerializedName("fontFamily")
            private String fontFamily;

            @SerializedName("fontSize")
            private String fontSize;

            @SerializedName("borderColor")
            private String borderColor;

            @SerializedName("textColor")
            private String textColor;

            @SerializedName("backgroundColor")
            private String backgroundColor;

            @SerializedName("fontWeight")
            private String fontWeight;

            @SerializedName("lineHeight")
            private String lineHeight;

            @SerializedName("borderWidth")
            private String borderWidth;

            @SerializedName("borderRadius")
            private String borderRadius;

            @SerializedName("paddingLeft")
            private String paddingLeft;

            @SerializedName("paddingRight")
            private String paddingRight;

            @SerializedName("paddingBottom")
            private String paddingBottom;

            @SerializedName("paddingTop")
            private String paddingTop;

            /**
             * Strips everything but digits and dots, then parses an integer: "16px" gives 16, but
             * "1.5px" leaves "1.5", which Integer.parseInt rejects with NumberFormatException, as
             * it does an empty result; a null argument throws NullPointerException.
             */
            private int pxToInt(String size) {
                size = size.replaceAll("[^\\d.]", "");
                return Integer.parseInt(size);
            }

            public int paddingLeft() {
                return pxToInt(paddingLeft);
            }

            public int paddingRight() {
                return pxToInt(paddingRight);
            }

            public int paddingBottom() {
                return pxToInt(paddingBottom);
            }

            public int paddingTop() {
                return pxToInt(paddingTop);
            }
            public int fontSize() {
                return pxToInt(fontSize);
            }
            public int borderWidth() {
                return pxToInt(borderWidth);
            }
            /**
             * Both colour accessors go through the shared parseColor, so a value with or without a
             * leading '#' is accepted.
             */
            public int bgColor() {
                return parseColor(backgroundColor);
            }
            public int textColor() {
                return parseColor(textColor);
            }

            public int lineHeight() {
                return pxToInt(lineHeight);
            }

            public int radius() {
                return pxToInt(borderRadius);
            }

            /**
             * The only setter in this class; a value set here is parsed only when bgColor() is
             * next called.
             */
            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
            }
        }

        /**
         * Its fields use hyphenated JSON keys such as "bg-color".
         */
        public class IMCButton {
            @SerializedName("bg-color")
            private String bgColor;
            @SerializedName("text-color")
            private String textColor;
            @SerializedName("radius")
            private String radius;

            public int bgColor() {
                return parseColor(bgColor);
            }

            /**
             * Unlike V3IMCButton, this radius is parsed without stripping, so "8" gives 8 but
             * "8px" throws NumberFormatException.
             */
            public int radius() {
                return Integer.parseInt(radius);
            }

            public int textColor() {
                return parseColor(textColor);
            }
            /**
             * Kept as a raw string; nothing in this class reads it.
             */
            @SerializedName("transformation")
            public String transformation;
        }
    }

    public class Biometrics {
        @SerializedName("touchIdPageTitle")
        public String touchIdPageTitle;
        @SerializedName("touchIdPageDescription")
        public String touchIdPageDescription;
        @SerializedName("primaryButtonText")
        public String primaryButtonText;
        @SerializedName("secondaryButtonText")
        public String secondaryButtonText;
        @SerializedName("primaryButtonStyle")
        public String primaryButtonStyle;
        @SerializedName("secondaryButtonStyle")
        public String secondaryButtonStyle;
        public String touchIdIcon;
        @SerializedName("faceIdPageTitle")
        public String faceIdPageTitle;
        @SerializedName("faceIdPageDescription")
        public String faceIdPageDescription;
    }

    public class Version {
        @SerializedName("min")
        public String min;
    }

    public class BnplStrings {
        @SerializedName("title_generic")
        public String titleGeneric;
        @SerializedName("description_generic")
        public String descriptionGeneric;
        @SerializedName("title_hasBNPL")
        public String titleHasBNPL;
        @SerializedName("description_hasBNPL")
        public String descriptionHasBNPL;
        @SerializedName("title_educational")
        public String titleEducational;
        @SerializedName("description_educational")
        public String descriptionEducational;
        /**
         * Boxed and without an annotation, so it is null when the "enabled" key is absent.
         */
        public Boolean enabled;
    }

    /**
     * Shows only the link, label and theme sections, the same three that isSet checks and setFrom
     * copies.
     */
    @Override
    public String toString() {
        return "Branding{" +
                "linkUrls=" + linkUrls +
                ", labels=" + labels +
                ", theme=" + theme +
                '}';
    }

    // Accepts colours with or without a leading '#'
    private final static int parseColor(String color) {
        // charAt(0) throws StringIndexOutOfBoundsException on an empty string and
        // NullPointerException on null; e.g. "1A2B3C" becomes "#1A2B3C", and Color.parseColor
        // throws IllegalArgumentException for any text it cannot read.
        if (color.charAt(0) != '#') {
            color = "#"+color;
        }
        return Color.parseColor(color);
    }

    // A single colour is doubled so the gradient has two stops
    private final static GradientDrawable parseGradientColorList(List<String> colors) {
        // A null list throws NullPointerException at size(); any colour that parseColor rejects
        // aborts the whole gradient.
        int[] java_colors;
        if(colors.size() == 1) {
            java_colors = new int[2];
            // ["#FFFFFF"] becomes {white, white}, which draws a solid fill.
            java_colors[0] = java_colors[1] = Branding.parseColor(colors.get(0));
        } else {
            // With two or more entries, each string becomes one stop in list order, e.g. three
            // colours give three evenly spread stops.
            java_colors = new int[colors.size()];

            for (int i = 0; i < colors.size(); i++)
                java_colors[i] = Branding.parseColor(colors.get(i));
        }

        // TOP_BOTTOM draws the first list entry at the top edge and the last at the bottom.
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, java_colors);
    }
}
